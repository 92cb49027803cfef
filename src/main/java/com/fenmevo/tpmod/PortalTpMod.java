/*
 * Mod entry point that loads the JSON config, hooks both chat commands into command registration
 * and registers the advancement listeners, then logs one line.
 */
package com.fenmevo.tpmod;

import com.fenmevo.tpmod.command.CommandBalance;
import com.fenmevo.tpmod.command.CommandTep;
import com.fenmevo.tpmod.config.ConfigManager;
import com.fenmevo.tpmod.event.AdvancementListener;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortalTpMod implements ModInitializer {

    public static final String MOD_ID = "tpmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Loading first puts the file's values, or the defaults written on first run, in place
        // before any command or listener can read them.
        ConfigManager.load();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            CommandTep.register(dispatcher);
            CommandBalance.register(dispatcher);
        });

        AdvancementListener.register();
        LOGGER.info("PortalTP initialized");
    }
}
