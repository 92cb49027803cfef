/*
 * Checks the charge rules: the cap, the all-or-nothing teleport cost, survival across leaving and
 * rejoining, replacement when the player reads NBT, and one payment per completed advancement,
 * including ones finished while offline. setUp makes each advancement pay 2 and each teleport cost
 * 2, and caps charges at 5.
 */
package com.fenmevo.tpmod;

import static com.fenmevo.tpmod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmevo.tpmod.data.PersistentPlayerData;
import com.fenmevo.tpmod.manager.ChargeManager;

import java.util.Set;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerDataTest {
	@BeforeEach
	void setUp() throws Exception {
		config("{\"charges_per_advancement\": 2, \"cost_per_teleport\": 2, \"max_charges\": 5}");
	}

	@Test
	void chargesAreCappedAndConsumedOnlyWhenCovered() {
		run("join carol");
		class_3222 carol = player("carol");
		ChargeManager.addCharges(carol, 4);
		ChargeManager.addCharges(carol, 3);
		ChargeManager.addCharges(carol, -3);
		// The count goes to 4, then 4+3 is capped at 5, then the negative amount changes nothing,
		// so it stays 5.
		assertEquals(5, ChargeManager.getCharges(carol));
		assertTrue(ChargeManager.consumeTeleportCost(carol));
		assertTrue(ChargeManager.consumeTeleportCost(carol));
		// 5 pays 2 to reach 3, then pays 2 again to reach 1; a third cost of 2 is refused and
		// takes nothing.
		assertFalse(ChargeManager.consumeTeleportCost(carol));
		assertEquals(1, ChargeManager.getCharges(carol));
	}

	@Test
	void chargesAndClaimsSurviveLeavingAndReadingReplacesThem() {
		run("join dave");
		ChargeManager.claimAdvancement(player("dave"), new class_2960("tpmod", "kept"));
		run("leave dave", "join dave");
		class_3222 dave = player("dave");
		assertEquals(2, ChargeManager.getCharges(dave));
		assertTrue(ChargeManager.hasClaimed(dave, new class_2960("tpmod", "kept")));

		class_2499 claimed = new class_2499();
		claimed.add(class_2519.method_23256(" "));
		claimed.add(new class_2487());
		claimed.add(class_2519.method_23256("tpmod:new"));
		class_2487 nbt = new class_2487();
		nbt.method_10566("claimed_advancements", claimed);
		dave.method_5749(nbt);
		// The compound has no charge count, which gives 0 charges, and of the three list entries
		// only tpmod:new is kept as a claim.
		assertEquals(0, ChargeManager.getCharges(dave));
		assertEquals(Set.of("tpmod:new"), ((PersistentPlayerData) dave).tpmod$getClaimedAdvancements());
	}

	@Test
	void completingAnAdvancementPaysOnce() {
		run("join fay", "advancement tpmod:two a b", "grant fay tpmod:two a");
		assertEquals(0, ChargeManager.getCharges(player("fay")));
		// Granting b completes the advancement and pays 2; repeating it obtains nothing new, so
		// nothing more is paid.
		run("grant fay tpmod:two b", "grant fay tpmod:two b");
		assertEquals(2, ChargeManager.getCharges(player("fay")));
	}

	@Test
	void joinPaysAdvancementsCompletedWhileAway() {
		run("join gus", "leave gus", "advancement tpmod:away c", "grant gus tpmod:away c", "join gus");
		assertEquals(2, ChargeManager.getCharges(player("gus")));
		run("leave gus", "join gus");
		assertEquals(2, ChargeManager.getCharges(player("gus")));
	}
}
