// Stands in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.Map;
import java.util.Set;

public class class_3222 extends class_1657 {
	private final class_2985 advancementTracker;

	public class_3222(class_3218 world, class_2338 pos, float yaw, GameProfile profile, Map<class_8779, class_167> progress) {
		super(world, pos, yaw, profile);
		this.advancementTracker = new class_2985(this, progress);
	}

	public class_3218 method_51469() {
		return (class_3218) world;
	}

	public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		return true;
	}

	public class_2985 method_14236() {
		return advancementTracker;
	}

	/**
	 * Both NBT methods are empty here; Minecraft writes and reads the player's saved data.
	 */
	public void method_5652(class_2487 nbt) {
	}

	public void method_5749(class_2487 nbt) {
	}
}
