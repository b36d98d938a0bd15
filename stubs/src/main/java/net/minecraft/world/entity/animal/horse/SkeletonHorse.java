// Stand-in for the game's net.minecraft.world.entity.animal.horse.SkeletonHorse (plain, not the game).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * This stub extends plain Animal; the game's class derives from AbstractHorse.
 */
public class SkeletonHorse extends Animal {
    public SkeletonHorse(EntityType<? extends SkeletonHorse> type, Level level) { super(type, level); }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return (AgeableMob) this.m_6095_().m_20615_(level); }
}
