/*
 * Per-player charge count and set of claimed advancement ids; ChargeManager casts player objects
 * to this type.
 */
package com.fenmevo.tpmod.data;

import java.util.Set;

public interface PersistentPlayerData {

    int tpmod$getTeleportCharges();

    void tpmod$setTeleportCharges(int charges);

    Set<String> tpmod$getClaimedAdvancements();
}
