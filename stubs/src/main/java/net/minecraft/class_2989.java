// Stands in for Minecraft's ServerAdvancementLoader.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;

public class class_2989 {
	private final Collection<class_8779> advancements = new ArrayList<>();

	/**
	 * Starts empty here, unlike Minecraft, which returns every loaded advancement.
	 */
	public Collection<class_8779> method_12893() {
		return advancements;
	}
}
