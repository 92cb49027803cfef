/*
 * Adds a teleport charge count and a set of claimed advancement ids to class_3222 and exposes them
 * through PersistentPlayerData. Both are written to the NBT compound at the end of method_5652 and
 * read back at the end of method_5749, so the two hooks must use the same keys.
 */
package com.fenmevo.tpmod.mixin;

import com.mojang.authlib.GameProfile;
import com.fenmevo.tpmod.data.PersistentPlayerData;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1657 implements PersistentPlayerData {
	@Unique
	private int tpmod$teleportCharges;

	@Unique
	private final Set<String> tpmod$claimedAdvancements = new HashSet<>();

	public ServerPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
		super(world, pos, yaw, gameProfile);
	}

	@Inject(method = "method_5652", at = @At("TAIL"))
	private void tpmod$writeData(class_2487 nbt, CallbackInfo ci) {
		nbt.method_10569("teleport_charges", tpmod$teleportCharges);
		class_2499 claimed = new class_2499();
		for (String advancementId : tpmod$claimedAdvancements) {
			claimed.add(class_2519.method_23256(advancementId));
		}
		nbt.method_10566("claimed_advancements", claimed);
	}

	@Inject(method = "method_5749", at = @At("TAIL"))
	private void tpmod$readData(class_2487 nbt, CallbackInfo ci) {
		// A compound with no teleport_charges entry gives zero charges.
		tpmod$teleportCharges = nbt.method_10550("teleport_charges").orElse(0);
		// Clearing first stops ids from an earlier read from surviving when the new list lacks
		// them.
		tpmod$claimedAdvancements.clear();
		if (nbt.method_10545("claimed_advancements")) {
			class_2499 claimed = nbt.method_10554("claimed_advancements").orElse(new class_2499());
			for (int i = 0; i < claimed.size(); i++) {
				String value = claimed.method_10608(i).orElse(null);
				// Entries that give no string, or only a blank one, are dropped.
				if (value != null && !value.isBlank()) {
					tpmod$claimedAdvancements.add(value);
				}
			}
		}
	}

	@Override
	public int tpmod$getTeleportCharges() {
		return tpmod$teleportCharges;
	}

	@Override
	public void tpmod$setTeleportCharges(int charges) {
		// Negative input is clamped, so setting -3 stores 0.
		this.tpmod$teleportCharges = Math.max(0, charges);
	}

	@Override
	public Set<String> tpmod$getClaimedAdvancements() {
		return tpmod$claimedAdvancements;
	}
}
