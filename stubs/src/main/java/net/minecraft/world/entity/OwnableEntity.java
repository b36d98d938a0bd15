// Stand-in for the game's net.minecraft.world.entity.OwnableEntity (plain, not the game).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface OwnableEntity {
    @Nullable LivingEntity m_269323_();
}
