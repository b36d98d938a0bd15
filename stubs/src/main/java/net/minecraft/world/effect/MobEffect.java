// Stand-in for the game's net.minecraft.world.effect.MobEffect (plain, not the game).
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** A status effect: regeneration heals and saturation feeds here; levitation acts in the holder's travel; the rest are only asked about (hasEffect). */
public class MobEffect {
    /** Whether the tick with this much time left acts: regeneration every 50 ticks, halved per amplifier level; saturation every tick. */
    public boolean m_6584_(int duration, int amplifier) {
        return this == MobEffects.f_19618_ || this == MobEffects.f_19605_ && duration % Math.max(1, 50 >> amplifier) == 0;
    }

    /** One acting tick: regeneration heals 1; saturation feeds a player one point a level. */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_ && entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
        // Feeds on both sides here; the game feeds on the server side only.
        if (this == MobEffects.f_19618_ && entity instanceof Player player) player.m_36324_().m_38707_(amplifier + 1, 1.0F);
    }
}
