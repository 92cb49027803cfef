// Stands in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
	private final String name;

	public class_3218(String name) {
		this.name = name;
	}

	/**
	 * Prints rather than sending particles to players.
	 */
	public int method_65096(class_2390 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		System.out.printf("%s: %d %s at %.2f %.2f %.2f%n", name, count, effect, x, y, z);
		return count;
	}

	public String toString() {
		return name;
	}
}
