/*
 * Implements the "tep" command, where a caller names another online player, pays the configured
 * cost in charges and is moved to that player. The cost is taken before any check, so each later
 * failure (unknown name, self target, refused move) refunds cost_per_teleport through addCharges.
 * Tab completion offers online names other than the caller's.
 */
package com.fenmevo.tpmod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.fenmevo.tpmod.config.ConfigManager;
import com.fenmevo.tpmod.manager.ChargeManager;
import com.fenmevo.tpmod.manager.TeleportManager;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class CommandTep {

    private CommandTep() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("tep")
                .requires(source -> source.method_9228() instanceof class_3222)
                .then(class_2170.method_9244("player", StringArgumentType.word())
                        .suggests((context, builder) -> suggestPlayers(context.getSource(), builder))
                        .executes(ctx -> execute(ctx.getSource(), StringArgumentType.getString(ctx, "player")))));
    }

    /**
     * The caller is skipped by a case-insensitive name match; every other online entry is offered.
     */
    private static CompletableFuture<Suggestions> suggestPlayers(class_2168 source, SuggestionsBuilder builder) {
        String selfName = source.method_9214();
        for (class_3222 player : source.method_9211().method_3760().method_14571()) {
            String targetName = player.method_7334().getName();
            if (!targetName.equalsIgnoreCase(selfName)) {
                builder.suggest(targetName);
            }
        }
        return builder.buildFuture();
    }

    private static int execute(class_2168 source, String targetName) throws CommandSyntaxException {
        class_3222 player = source.method_9207();

        // Charges leave here before the target is validated, which is why each failure branch
        // below must give the cost back.
        if (!ChargeManager.consumeTeleportCost(player)) {
            player.method_7353(class_2561.method_43471("message.no_charges"), false);
            return 0;
        }

        class_3222 target = source.method_9211().method_3760().method_14566(targetName);
        if (target == null) {
            player.method_7353(class_2561.method_43471("argument.player.notFound"), false);
            // The refund restores what was just taken, e.g. 5 charges at cost 2 drop to 3 and
            // return to 5.
            ChargeManager.addCharges(player, ConfigManager.getConfig().cost_per_teleport);
            return 0;
        }

        // Self-targeting is caught by comparing method_5667 of caller and target rather than by
        // name.
        if (player.method_5667().equals(target.method_5667())) {
            player.method_7353(class_2561.method_43471("commands.teleport.failed"), false);
            ChargeManager.addCharges(player, ConfigManager.getConfig().cost_per_teleport);
            return 0;
        }

        // False means TeleportManager got a null player or refused a cross-dimension move.
        if (!TeleportManager.teleportToPlayer(player, target)) {
            player.method_7353(class_2561.method_43471("commands.teleport.failed"), false);
            ChargeManager.addCharges(player, ConfigManager.getConfig().cost_per_teleport);
            return 0;
        }

        player.method_7353(class_2561.method_43469("message.teleported", target.method_7334().getName()), false);
        return 1;
    }
}
