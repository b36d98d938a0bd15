// Stand-in for the game's net.minecraft.world.food.FoodData (plain, not the game).
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A player's hunger: food level (0..20) and saturation (at most the food level). */
public class FoodData {
    /**
     * This stub never ticks: no exhaustion, regeneration or starvation as in the game.
     */
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** eat: adds nutrition, and saturation of nutrition * modifier * 2. */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    /** Forge's eat, with the eater (whose food properties an item may vary). */
    public void eat(Item item, ItemStack stack, LivingEntity entity) {
        FoodProperties food = item.getFoodProperties(stack, entity);
        if (food != null) m_38707_(food.m_38744_(), food.m_38745_());
    }

    /** getFoodLevel. */
    public int m_38702_() { return foodLevel; }
    /** getSaturationLevel. */
    public float m_38722_() { return saturationLevel; }
    /** needsFood. */
    public boolean m_38721_() { return foodLevel < 20; }
    /** setFoodLevel. */
    public void m_38705_(int level) { foodLevel = level; }
}
