// Stands in for Minecraft's PlayerAdvancementTracker.
package net.minecraft;

import java.util.Map;

public class class_2985 {
	private final class_3222 field_13391;
	private final Map<class_8779, class_167> progress;

	public class_2985(class_3222 owner, Map<class_8779, class_167> progress) {
		this.field_13391 = owner;
		this.progress = progress;
	}

	public class_167 method_12882(class_8779 advancement) {
		return progress.computeIfAbsent(advancement, entry -> new class_167(entry.criteria()));
	}

	/**
	 * Only records the criterion, without Minecraft's rewards or announcement.
	 */
	public boolean method_12878(class_8779 advancement, String criterionName) {
		return method_12882(advancement).obtain(criterionName);
	}
}
