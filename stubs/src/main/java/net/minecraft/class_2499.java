// Stands in for Minecraft's NbtList.
package net.minecraft;

import java.util.ArrayList;
import java.util.Optional;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
	public Optional<String> method_10608(int index) {
		return get(index) instanceof class_2519 string ? Optional.of(string.value()) : Optional.empty();
	}
}
