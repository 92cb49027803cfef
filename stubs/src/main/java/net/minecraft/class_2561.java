// Stands in for Minecraft's Text: a translatable key, in English where known.
package net.minecraft;

import java.util.*;

public class class_2561 {
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;
	private final Object[] args;

	private class_2561(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0]);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public String getString() {
		String format = LANGUAGE.get(key);
		// Unknown keys append the arguments; Minecraft shows just the key.
		return format != null ? String.format(format, args) : key + (args.length > 0 ? Arrays.toString(args) : "");
	}
}
