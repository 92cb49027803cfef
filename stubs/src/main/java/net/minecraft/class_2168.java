// Stands in for Minecraft's ServerCommandSource; no player means the console.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
	private final MinecraftServer server;
	private final class_3222 player;

	public class_2168(MinecraftServer server, class_3222 player) {
		this.server = server;
		this.player = player;
	}

	public class_1657 method_9228() {
		return player;
	}

	public class_3222 method_9207() throws CommandSyntaxException {
		if (player == null) {
			throw new CommandSyntaxException("A player is required to run this command here");
		}
		return player;
	}

	public String method_9214() {
		return player == null ? "Server" : player.method_7334().getName();
	}

	public MinecraftServer method_9211() {
		return server;
	}
}
