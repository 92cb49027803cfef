// Stands in for Minecraft's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class class_1657 {
	protected class_1937 world;
	protected double x, y, z;
	protected float yaw, pitch;
	private final GameProfile profile;

	public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
		this.world = world;
		this.x = pos.x() + 0.5;
		this.y = pos.y();
		this.z = pos.z() + 0.5;
		this.yaw = yaw;
		this.profile = gameProfile;
	}

	public GameProfile method_7334() {
		return profile;
	}

	/**
	 * Prints "[name] text" to standard output instead of sending it to the client.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println("[" + profile.getName() + "] " + message.getString());
	}

	public UUID method_5667() {
		return profile.getId();
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}
}
