// Stands in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;

import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	/**
	 * Each word goes to the first child that accepts it; unlike Brigadier, other branches are not
	 * tried when a later word fails.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		ArgumentBuilder<S, ?> node = walk(input, context);
		if (node.command == null) {
			throw new CommandSyntaxException("Unknown or incomplete command");
		}
		return node.command.run(context);
	}

	/**
	 * Takes a raw string where Brigadier takes ParseResults.
	 */
	public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		for (ArgumentBuilder<S, ?> child : walk(input.substring(0, input.lastIndexOf(' ')), context).children) {
			if (child.suggestionsProvider != null && child.requirement.test(source)) {
				return child.suggestionsProvider.getSuggestions(context, new SuggestionsBuilder());
			}
		}
		return new SuggestionsBuilder().buildFuture();
	}

	private ArgumentBuilder<S, ?> walk(String input, CommandContext<S> context) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		for (String word : input.split(" ")) {
			ArgumentBuilder<S, ?> next = null;
			for (ArgumentBuilder<S, ?> child : node.children) {
				if (child.requirement.test(context.getSource()) && child.accept(word, context)) {
					next = child;
					break;
				}
			}
			if (next == null) {
				throw new CommandSyntaxException("Unknown or incomplete command");
			}
			node = next;
		}
		return node;
	}
}
