/*
 * Reads and updates the charge count and claimed-id set that each player carries through
 * PersistentPlayerData. Additions are capped at max_charges. Spending needs at least
 * cost_per_teleport. An advancement id pays charges_per_advancement only when it first enters the
 * set.
 */
package com.fenmevo.tpmod.manager;

import com.fenmevo.tpmod.PortalTpMod;
import com.fenmevo.tpmod.config.ConfigManager;
import com.fenmevo.tpmod.data.PersistentPlayerData;

import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ChargeManager {

    private ChargeManager() {
    }

    public static int getCharges(class_3222 player) {
        return asData(player).tpmod$getTeleportCharges();
    }

    public static void addCharges(class_3222 player, int amount) {
        // Zero or negative amounts are ignored; spending goes through consumeTeleportCost instead.
        if (amount <= 0) {
            return;
        }

        ConfigManager.PortalTpConfig config = ConfigManager.getConfig();
        PersistentPlayerData data = asData(player);
        // With max_charges 100 and 99 stored, adding 5 gives 100; a count above a lowered cap is
        // cut down to it on the next addition.
        int clamped = Math.min(config.max_charges, data.tpmod$getTeleportCharges() + amount);
        data.tpmod$setTeleportCharges(clamped);
    }

    public static boolean consumeTeleportCost(class_3222 player) {
        ConfigManager.PortalTpConfig config = ConfigManager.getConfig();
        PersistentPlayerData data = asData(player);

        // A balance equal to the cost is enough: 1 charge at cost 1 becomes 0.
        if (data.tpmod$getTeleportCharges() < config.cost_per_teleport) {
            return false;
        }

        data.tpmod$setTeleportCharges(data.tpmod$getTeleportCharges() - config.cost_per_teleport);
        return true;
    }

    public static boolean hasClaimed(class_3222 player, class_2960 advancementId) {
        return asData(player).tpmod$getClaimedAdvancements().contains(advancementId.toString());
    }

    public static void claimAdvancement(class_3222 player, class_2960 advancementId) {
        PersistentPlayerData data = asData(player);
        Set<String> claimed = data.tpmod$getClaimedAdvancements();
        String key = advancementId.toString();

        // Set.add is false for an id already present, so repeated claims pay nothing.
        if (claimed.add(key)) {
            addCharges(player, ConfigManager.getConfig().charges_per_advancement);
            PortalTpMod.LOGGER.debug("Player {} claimed advancement {}", player.method_7334().getName(), key);
        }
    }

    private static PersistentPlayerData asData(class_3222 player) {
        return (PersistentPlayerData) player;
    }
}
