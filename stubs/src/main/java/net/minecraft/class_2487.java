// Stands in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
	private final Map<String, Object> entries = new HashMap<>();

	public void method_10569(String key, int value) {
		entries.put(key, value);
	}

	public void method_10566(String key, class_2520 element) {
		entries.put(key, element);
	}

	public Optional<Integer> method_10550(String key) {
		return entries.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
	}

	public boolean method_10545(String key) {
		return entries.containsKey(key);
	}

	public Optional<class_2499> method_10554(String key) {
		return entries.get(key) instanceof class_2499 list ? Optional.of(list) : Optional.empty();
	}
}
