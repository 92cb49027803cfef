// Stands in for Brigadier's ArgumentBuilder, also serving as a tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	public Predicate<S> requirement = source -> true;
	public Command<S> command;
	public SuggestionProvider<S> suggestionsProvider;

	public T then(ArgumentBuilder<S, ?> child) {
		children.add(child);
		return self();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return self();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return self();
	}

	// Whether the word fits this node; a fitting argument is put into the context.
	public abstract boolean accept(String word, CommandContext<S> context) throws CommandSyntaxException;

	@SuppressWarnings("unchecked")
	protected T self() {
		return (T) this;
	}
}
