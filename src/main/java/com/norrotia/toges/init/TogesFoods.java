/*
 * Holds the toge colloid's food profile: builder values 8 and 1.2, the m_38765_ flag, and two
 * effects applied with chance 1.0. The first lasts 3600 ticks at amplifier 2 and the second 10
 * ticks at amplifier 0.
 */
package com.norrotia.toges.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class TogesFoods {
    public static final FoodProperties TOGE_COLLOID = new FoodProperties.Builder()
            .m_38760_(8)
            .m_38758_(1.2f)
            .m_38765_()
            .m_38762_(new MobEffectInstance(MobEffects.f_19598_, 3600, 2), 1.0f)
            .m_38762_(new MobEffectInstance(MobEffects.f_19618_, 10, 0), 1.0f)
            .m_38767_();
}
