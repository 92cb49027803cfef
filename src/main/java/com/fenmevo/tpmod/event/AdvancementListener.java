/*
 * Turns advancements into charges in two ways. The custom grant event claims each advancement it
 * reports. On every join, each advancement the player's progress marks done is claimed if it is
 * not yet stored. Claiming keys on the id string, so reconnecting or a repeated grant pays nothing
 * extra.
 */
package com.fenmevo.tpmod.event;

import com.fenmevo.tpmod.PortalTpMod;
import com.fenmevo.tpmod.manager.ChargeManager;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

public final class AdvancementListener {

    private AdvancementListener() {
    }

    public static void register() {
        PortalTpAdvancementEvents.ADVANCEMENT_GRANTED.register((player, advancement) -> {
            if (player == null || advancement == null || advancement.comp_1919() == null) {
                return;
            }

            if (!ChargeManager.hasClaimed(player, advancement.comp_1919())) {
                ChargeManager.claimAdvancement(player, advancement.comp_1919());
            }
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            if (player == null) {
                return;
            }

            // Sync errors are logged with the player's name and swallowed, so they do not escape
            // the join callback.
            try {
                for (class_8779 entry : server.method_3851().method_12893()) {
                    if (player.method_14236().method_12882(entry).method_740()
                            && !ChargeManager.hasClaimed(player, entry.comp_1919())) {
                        ChargeManager.claimAdvancement(player, entry.comp_1919());
                    }
                }
            } catch (Exception exception) {
                PortalTpMod.LOGGER.error("Failed advancement sync for {}", player.method_7334().getName(), exception);
            }
        });
    }
}
