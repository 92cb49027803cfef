/*
 * Keeps one static PortalTpConfig read from tpmod.json in the loader's config directory. load
 * writes a default file when none exists and otherwise parses the file with Gson. On any exception
 * it falls back to defaults. Parsed values pass through sanitized, so each integer setting is at
 * least 1, and callers fetch the current object through getConfig when they need it.
 */
package com.fenmevo.tpmod.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenmevo.tpmod.PortalTpMod;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("tpmod.json");

    /**
     * Starts as defaults so getConfig returns usable values even before load runs.
     */
    private static PortalTpConfig config = PortalTpConfig.defaults();

    private ConfigManager() {
    }

    public static void load() {
        try {
            if (Files.notExists(CONFIG_PATH)) {
                saveDefaults();
                return;
            }

            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                PortalTpConfig parsed = GSON.fromJson(reader, PortalTpConfig.class);
                // Gson yields null for an empty file; defaults are used, but unlike a missing file
                // nothing is written back.
                if (parsed == null) {
                    config = PortalTpConfig.defaults();
                } else {
                    config = parsed.sanitized();
                }
            }
        } catch (Exception exception) {
            PortalTpMod.LOGGER.error("Failed to load config, using defaults", exception);
            config = PortalTpConfig.defaults();
        }
    }

    private static void saveDefaults() throws IOException {
        config = PortalTpConfig.defaults();
        Files.createDirectories(CONFIG_PATH.getParent());
        try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(config, writer);
        }
    }

    public static PortalTpConfig getConfig() {
        return config;
    }

    public static final class PortalTpConfig {
        public int charges_per_advancement = 1;
        public int cost_per_teleport = 1;
        public int max_charges = 100;
        public boolean allow_cross_dimension = true;

        public static PortalTpConfig defaults() {
            return new PortalTpConfig();
        }

        /**
         * Builds a fresh copy, e.g. cost_per_teleport 0 and max_charges -5 become 1 and 1, while
         * allow_cross_dimension is copied unchanged.
         */
        public PortalTpConfig sanitized() {
            PortalTpConfig out = new PortalTpConfig();
            out.charges_per_advancement = Math.max(1, this.charges_per_advancement);
            out.cost_per_teleport = Math.max(1, this.cost_per_teleport);
            out.max_charges = Math.max(1, this.max_charges);
            out.allow_cross_dimension = this.allow_cross_dimension;
            return out;
        }
    }
}
