/*
 * Hooks the return of method_12878, which takes an advancement and a criterion name and returns a
 * boolean, and fires PortalTpAdvancementEvents.ADVANCEMENT_GRANTED with the shadowed player field.
 * It fires only when that result is true and the progress from method_12882 reports method_740 as
 * true.
 */
package com.fenmevo.tpmod.mixin;

import com.fenmevo.tpmod.event.PortalTpAdvancementEvents;

import net.minecraft.class_167;
import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public abstract class PlayerAdvancementTrackerMixin {
	@Shadow
	@Final
	private class_3222 field_13391;

	@Shadow
	public abstract class_167 method_12882(class_8779 advancement);

	@Inject(method = "method_12878", at = @At("RETURN"))
	private void tpmod$onGrantCriterion(class_8779 advancement, String criterionName, CallbackInfoReturnable<Boolean> cir) {
		// A false result skips both the progress lookup and the event.
		if (!cir.getReturnValue()) {
			return;
		}

		// Only fire once the whole advancement is complete, not per criterion.
		class_167 progress = method_12882(advancement);
		if (progress.method_740()) {
			PortalTpAdvancementEvents.ADVANCEMENT_GRANTED.invoker().onAdvancementGranted(field_13391, advancement);
		}
	}

}
