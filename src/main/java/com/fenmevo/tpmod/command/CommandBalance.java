/*
 * Registers a "tpbalance" command with no arguments that replies to the caller with their stored
 * charge count.
 */
package com.fenmevo.tpmod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.fenmevo.tpmod.manager.ChargeManager;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class CommandBalance {

    private CommandBalance() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Only sources whose entity is a class_3222 may run it; the count fills the argument of
        // the "message.balance" key, and the command returns 1.
        dispatcher.register(class_2170.method_9247("tpbalance")
                .requires(source -> source.method_9228() instanceof class_3222)
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_9207();
                    int charges = ChargeManager.getCharges(player);
                    player.method_7353(class_2561.method_43469("message.balance", charges), false);
                    return 1;
                }));
    }
}
