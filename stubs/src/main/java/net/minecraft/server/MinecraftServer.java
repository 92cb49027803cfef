// Stands in for Minecraft's dedicated server, run from console lines.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class MinecraftServer {
	private final class_3324 playerManager = new class_3324();
	private final class_2989 advancementLoader = new class_2989();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final Map<String, class_3218> worlds = new HashMap<>();
	private final Map<String, class_2487> savedData = new HashMap<>();
	private final Map<String, Map<class_8779, class_167>> savedProgress = new HashMap<>();
	private int joins;

	public static void main(String[] args) throws Exception {
		MinecraftServer server = start();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = console.readLine(); line != null; line = console.readLine()) {
			server.run(line);
		}
	}

	// Loads each mod's English text and runs its main entrypoints, then has the commands registered.
	@SuppressWarnings("unchecked")
	public static MinecraftServer start() throws Exception {
		for (JsonObject mod : FabricLoader.getInstance().getMods()) {
			InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (lang != null) {
				class_2561.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
			}
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints != null && entrypoints.has("main")) {
				for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
					((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
				}
			}
		}
		MinecraftServer server = new MinecraftServer();
		// The registry access argument is null in this stub, whereas Fabric API passes command
		// callbacks a real registry access object on the server.
		CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, null, class_2170.class_5364.DEDICATED);
		return server;
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public class_2989 method_3851() {
		return advancementLoader;
	}

	public void run(String line) {
		String[] words = line.split(" ");
		switch (words[0]) {
			case "join" -> join(words[1]);
			case "leave" -> leave(playerManager.method_14566(words[1]));
			case "advancement" -> advancementLoader.method_12893().add(
					new class_8779(class_2960.method_60654(words[1]), Set.of(Arrays.copyOfRange(words, 2, words.length))));
			case "grant" -> grant(words[1], words[2], words[3]);
			case "world" -> {
				class_3222 player = playerManager.method_14566(words[1]);
				player.method_48105(world(words[2]), player.method_23317(), player.method_23318(), player.method_23321(), Set.of(),
						player.method_36454(), player.method_36455(), false);
				System.out.println(words[1] + " is now in " + words[2]);
			}
			case "suggest" -> command(line, playerManager.method_14566(words[1]), true);
			default -> command(line, playerManager.method_14566(words[0]), false);
		}
	}

	private class_3218 world(String name) {
		// Any unknown name gets a new world here, while the real server has only its loaded
		// dimensions.
		return worlds.computeIfAbsent(name, class_3218::new);
	}

	private void join(String name) {
		joins++;
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		// Position and yaw scale with the join count, e.g. the second join lands at 32, 64, -16
		// with yaw 90; the real server uses saved or spawn positions.
		class_3222 player = new class_3222(world("minecraft:overworld"), new class_2338(16 * joins, 64, -8 * joins), 45f * joins,
				new GameProfile(id, name), savedProgress.computeIfAbsent(name, key -> new HashMap<>()));
		if (savedData.containsKey(name)) {
			player.method_5749(savedData.get(name));
		}
		playerManager.method_14571().add(player);
		System.out.println(name + " joined");
		// The packet sender argument is null in this stub, while Fabric API gives join listeners a
		// working sender.
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
	}

	private void leave(class_3222 player) {
		class_2487 nbt = new class_2487();
		player.method_5652(nbt);
		savedData.put(player.method_7334().getName(), nbt);
		playerManager.method_14571().remove(player);
		System.out.println(player.method_7334().getName() + " left");
	}

	// An offline player's grant is only recorded, through its tracker's progress lookup, for the tracker of its next join.
	private void grant(String name, String id, String criterion) {
		class_8779 advancement = advancementLoader.method_12893().stream()
				.filter(entry -> entry.comp_1919().equals(class_2960.method_60654(id))).findFirst().orElseThrow();
		class_3222 player = playerManager.method_14566(name);
		boolean granted = player != null ? player.method_14236().method_12878(advancement, criterion)
				: new class_2985(null, savedProgress.computeIfAbsent(name, key -> new HashMap<>())).method_12882(advancement).obtain(criterion);
		System.out.println(name + (granted ? " was granted " : " already had or lacks ") + id + " " + criterion);
	}

	private void command(String line, class_3222 player, boolean suggest) {
		class_2168 source = new class_2168(this, player);
		String input = line.substring(line.indexOf('/') + 1);
		try {
			if (suggest) {
				System.out.println("[" + source.method_9214() + "] suggestions: "
						+ String.join(", ", dispatcher.getCompletionSuggestions(input, source).join().getList()));
			} else {
				dispatcher.execute(input, source);
			}
		} catch (CommandSyntaxException exception) {
			System.out.println("[" + source.method_9214() + "] " + exception.getMessage());
		}
	}
}
