/*
 * Moves the source player into the target's world at position values read from the target, through
 * method_48105. Around the move, particle bursts built from BLACK_DUST and RED_DUST are spawned.
 * When allow_cross_dimension is false, a move between different worlds (compared by reference) is
 * refused, and the false return tells the caller nothing happened.
 */
package com.fenmevo.tpmod.manager;

import com.fenmevo.tpmod.config.ConfigManager;

import java.util.Set;

import net.minecraft.class_2390;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class TeleportManager {

    private static final class_2390 BLACK_DUST = new class_2390(0x000000, 1.0f);
    private static final class_2390 RED_DUST = new class_2390(0xFF0000, 1.0f);

    private TeleportManager() {
    }

    public static boolean teleportToPlayer(class_3222 source, class_3222 target) {
        if (source == null || target == null) {
            return false;
        }

        class_3218 targetWorld = target.method_51469();

        if (!ConfigManager.getConfig().allow_cross_dimension && source.method_51469() != targetWorld) {
            return false;
        }

        // Each burst reads the player's position when called, so the first marks the departure
        // point and the second the arrival point.
        spawnPortalBurst(source.method_51469(), source);

        source.method_48105(
                targetWorld,
                target.method_23317(),
                target.method_23318(),
                target.method_23321(),
                Set.of(),
                target.method_36454(),
                target.method_36455(),
                false
        );

        spawnPortalBurst(targetWorld, source);
        return true;
    }

    private static void spawnPortalBurst(class_3218 world, class_3222 player) {
        double x = player.method_23317();
        double y = player.method_23318() + 0.05;
        double z = player.method_23321();

        // Each call spawns its own count of particles with per-axis spread values and a final
        // speed value; the black set is twice the size of the red one.
        world.method_65096(BLACK_DUST, x, y, z, 20, 0.28, 0.02, 0.28, 0.01);
        world.method_65096(RED_DUST, x, y, z, 10, 0.22, 0.02, 0.22, 0.005);
    }
}
