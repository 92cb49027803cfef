/*
 * Declares an array-backed Fabric event carrying a player and an advancement; its invoker calls
 * each registered listener in order with the same arguments.
 */
package com.fenmevo.tpmod.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

public final class PortalTpAdvancementEvents {

    @FunctionalInterface
    public interface AdvancementGranted {
        void onAdvancementGranted(class_3222 player, class_8779 advancement);
    }

    /**
     * Listener exceptions are not caught here, so a throwing listener stops the rest for that
     * call.
     */
    public static final Event<AdvancementGranted> ADVANCEMENT_GRANTED = EventFactory.createArrayBacked(AdvancementGranted.class,
            listeners -> (player, advancement) -> {
                for (AdvancementGranted listener : listeners) {
                    listener.onAdvancementGranted(player, advancement);
                }
            });

    private PortalTpAdvancementEvents() {
    }
}
