// Stands in for Minecraft's DustParticleEffect.
package net.minecraft;

public record class_2390(int color, float scale) {
	public String toString() {
		return String.format("dust #%06X %.1f", color, scale);
	}
}
