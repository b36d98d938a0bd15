// Stand-in for the game's net.minecraft.world.food.FoodProperties (plain, not the game).
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import org.apache.commons.lang3.tuple.Pair;

/** What eating an item gives: nutrition, saturation, and effects each applied with its chance. */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean meat, canAlwaysEat, fastFood;
    private final List<Pair<MobEffectInstance, Float>> effects;

    private FoodProperties(Builder b) {
        nutrition = b.nutrition;
        saturationModifier = b.saturationModifier;
        meat = b.meat;
        canAlwaysEat = b.canAlwaysEat;
        // Always false here: this Builder lacks the game's fast(), so nothing sets it.
        fastFood = b.fastFood;
        effects = List.copyOf(b.effects);
    }

    /** getNutrition. */
    public int m_38744_() { return nutrition; }
    /** getSaturationModifier. */
    public float m_38745_() { return saturationModifier; }
    /** isMeat. */
    public boolean m_38746_() { return meat; }
    /** canAlwaysEat: edible even when full. */
    public boolean m_38747_() { return canAlwaysEat; }
    /** isFastFood. */
    public boolean m_38748_() { return fastFood; }
    /** getEffects: each effect with the chance (0..1) that eating gives it. */
    public List<Pair<MobEffectInstance, Float>> m_38749_() { return effects; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean meat, canAlwaysEat, fastFood;
        private final List<Pair<MobEffectInstance, Float>> effects = new ArrayList<>();

        /** nutrition. */
        public Builder m_38760_(int n) { nutrition = n; return this; }
        /** saturationMod. */
        public Builder m_38758_(float s) { saturationModifier = s; return this; }
        /** meat. */
        public Builder m_38757_() { meat = true; return this; }
        /** alwaysEat. */
        public Builder m_38765_() { canAlwaysEat = true; return this; }
        /** effect. */
        public Builder m_38762_(MobEffectInstance effect, float chance) { effects.add(Pair.of(effect, chance)); return this; }
        /** build. */
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
