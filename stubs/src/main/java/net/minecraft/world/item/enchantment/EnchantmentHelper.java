// Stand-in for the game's net.minecraft.world.item.enchantment.EnchantmentHelper (plain, not the game).
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

/** Enchantment levels of stacks. The stand-in keeps them in the stack's tag as ints named by enchantment id ("minecraft:sharpness" = 3). */
public class EnchantmentHelper {
    private static int level(String enchantment, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_(enchantment);
    }

    /** getFireAspect: of the main-hand item. */
    public static int m_44914_(LivingEntity entity) { return level("minecraft:fire_aspect", entity.m_21205_()); }

    /** getKnockbackBonus: of the main-hand item. */
    public static int m_44894_(LivingEntity entity) { return level("minecraft:knockback", entity.m_21205_()); }

    /** getBlockEfficiency: efficiency of the main-hand item. */
    public static int m_44926_(LivingEntity entity) { return level("minecraft:efficiency", entity.m_21205_()); }

    /** getDamageBonus: sharpness, smite against the undead, bane of arthropods against arthropods. */
    public static float m_44833_(ItemStack stack, MobType type) {
        int sharpness = level("minecraft:sharpness", stack);
        float bonus = sharpness > 0 ? 0.5F * sharpness + 0.5F : 0;
        if (type == MobType.f_21641_) bonus += 2.5F * level("minecraft:smite", stack);
        if (type == MobType.f_21642_) bonus += 2.5F * level("minecraft:bane_of_arthropods", stack);
        return bonus;
    }
}
