// Stand-in for the game's net.minecraft.world.entity.OwnableEntity (plain, not the game).
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;

public interface OwnableEntity {
    @Nullable UUID m_21805_();
    @Nullable LivingEntity m_269323_();
}
