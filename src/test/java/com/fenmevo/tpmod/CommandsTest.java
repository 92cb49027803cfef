/*
 * Types command lines into the shared server as players or the console, then checks the printed
 * chat, particle lines and charge counts. Each test writes its own config first and uses fresh
 * names, because the server and its players last for the whole run.
 */
package com.fenmevo.tpmod;

import static com.fenmevo.tpmod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmevo.tpmod.manager.ChargeManager;

import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class CommandsTest {
	@Test
	void balanceIsForPlayersOnly() throws Exception {
		config("{}");
		run("join hal");
		ChargeManager.addCharges(player("hal"), 3);
		// A player gets the balance line, but the console source is turned away with the
		// dispatcher's unknown-command error.
		assertEquals("[hal] You have 3 teleport charges\n[Server] Unknown or incomplete command\n", run("hal /tpbalance", "/tpbalance"));
	}

	@Test
	void tepTakesTheCostAndMovesToTheTarget() throws Exception {
		config("{\"cost_per_teleport\": 2}");
		run("join ida", "join jon", "world jon minecraft:the_nether");
		class_3222 ida = player("ida");
		class_3222 jon = player("jon");
		ChargeManager.addCharges(ida, 5);
		String departure = String.format("minecraft:overworld: 20 dust #000000 1.0 at %.2f", ida.method_23317());
		String printed = run("ida /tep jon");
		// 5 charges minus a cost of 2 leaves 3.
		assertEquals(3, ChargeManager.getCharges(ida));
		assertSame(jon.method_51469(), ida.method_51469());
		assertEquals(jon.method_36454(), ida.method_36454());
		// The departure check stops at x, so the departure's y and z are not pinned.
		assertTrue(printed.startsWith(departure), printed);
		assertTrue(printed.endsWith(String.format("minecraft:the_nether: 10 dust #FF0000 1.0 at %.2f %.2f %.2f%n[ida] Teleported to jon%n",
				jon.method_23317(), jon.method_23318() + 0.05, jon.method_23321())), printed);
	}

	@Test
	void failedTepRefundsAndTooFewChargesTakeNothing() throws Exception {
		config("{\"cost_per_teleport\": 2, \"allow_cross_dimension\": false}");
		run("join kim", "join lou", "world lou minecraft:the_nether");
		class_3222 kim = player("kim");
		ChargeManager.addCharges(kim, 3);
		assertEquals("[kim] No player was found\n[kim] Teleport failed\n[kim] Teleport failed\n", run("kim /tep nobody", "kim /tep KIM", "kim /tep lou"));
		assertTrue(ChargeManager.consumeTeleportCost(kim));
		// The three failures leave all 3 charges, so the direct consume takes 2 and leaves 1,
		// which is below the cost of 2.
		assertEquals("[kim] You don't have enough teleport charges\n", run("kim /tep lou"));
		assertEquals(1, ChargeManager.getCharges(kim));
	}

	@Test
	void suggestionsNameEveryOtherOnlinePlayer() {
		run("join Max", "join ned");
		String names = run("suggest max /tep ").split(": ")[1];
		assertTrue(names.contains("ned") && !names.contains("Max"), names);
	}
}
