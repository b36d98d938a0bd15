// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingUseTotemEvent (plain, not the game).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/** Posted when a totem would save a dying entity; canceling it stops the totem. */
public class LivingUseTotemEvent extends LivingEvent {
    /**
     * Forge's event also carries the source, totem and hand.
     */
    public LivingUseTotemEvent(LivingEntity entity) {
        super(entity);
    }
}
