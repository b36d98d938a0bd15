// Stand-in for the game's net.minecraft.world.effect.MobEffect (plain, not the game).
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** A status effect; the ones the entity code only asks about (hasEffect) act through their holder. */
public class MobEffect {
    /** Whether the tick with this much time left acts: regeneration every 50 ticks, halved per amplifier level. */
    public boolean m_6584_(int duration, int amplifier) {
        return this == MobEffects.f_19605_ && duration % Math.max(1, 50 >> amplifier) == 0;
    }

    /** One acting tick: regeneration heals 1. */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_ && entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
    }
}
