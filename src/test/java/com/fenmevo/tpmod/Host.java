/*
 * run() sends each line to the shared server in order and captures everything printed meanwhile.
 * config() overwrites config/tpmod.json and reloads it, so it must come before the commands it
 * should affect.
 */
package com.fenmevo.tpmod;

import com.fenmevo.tpmod.config.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

// One stand-in server for all tests, started as the host starts it; run() returns what the console lines print.
final class Host {
	static final MinecraftServer SERVER = start();

	private static MinecraftServer start() {
		try {
			return MinecraftServer.start();
		} catch (Exception exception) {
			// A static initializer cannot throw a checked exception, so the failure is wrapped.
			throw new IllegalStateException(exception);
		}
	}

	static String run(String... lines) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for (String line : lines) {
				SERVER.run(line);
			}
		} finally {
			// This is restored in finally, so a throwing line still leaves later output on the
			// real console.
			System.setOut(console);
		}
		return printed.toString();
	}

	static class_3222 player(String name) {
		return SERVER.method_3760().method_14566(name);
	}

	static void config(String json) throws IOException {
		Files.createDirectories(Path.of("config"));
		Files.writeString(Path.of("config", "tpmod.json"), json);
		ConfigManager.load();
	}
}
