/*
 * Checks that the loader recreates a deleted tpmod.json, floors counts at 1 and falls back to
 * defaults on bad content.
 */
package com.fenmevo.tpmod;

import static org.junit.jupiter.api.Assertions.*;

import com.fenmevo.tpmod.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigManagerTest {
	@Test
	void missingFileIsCreatedWithDefaultsAndCountsAreFlooredAtOne() throws Exception {
		Host.config("{\"max_charges\": 7}");
		Files.delete(Path.of("config", "tpmod.json"));
		ConfigManager.load();
		assertTrue(Files.exists(Path.of("config", "tpmod.json")));
		assertEquals(100, ConfigManager.getConfig().max_charges);
		// A cost of -5 is raised to 1, while the valid 7 is kept.
		Host.config("{\"cost_per_teleport\": -5, \"max_charges\": 7}");
		assertEquals(1, ConfigManager.getConfig().cost_per_teleport);
		assertEquals(7, ConfigManager.getConfig().max_charges);
	}

	@Test
	void emptyOrUnreadableFileLeavesDefaults() throws Exception {
		for (String content : new String[] {"", "{"}) {
			// Loading 7 first shows that a bad file resets max_charges to 100 rather than keeping
			// 7.
			Host.config("{\"max_charges\": 7}");
			Host.config(content);
			assertEquals(100, ConfigManager.getConfig().max_charges);
		}
	}
}
