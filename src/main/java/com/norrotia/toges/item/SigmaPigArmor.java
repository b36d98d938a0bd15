/*
 * Defines an armor item whose material is built inline as an anonymous ArmorMaterial, with
 * per-slot numbers read from small arrays and fixed values for the rest. The nested Boots class
 * fixes the slot to boots, returns one texture path, and overrides the piglin and powdered-snow
 * hooks.
 */
package com.norrotia.toges.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public abstract class SigmaPigArmor extends ArmorItem {

    /**
     * Each constructor call creates its own anonymous material object, so every armor instance
     * carries a separate but identical material.
     */
    public SigmaPigArmor(Type type, Properties properties) {
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(Type type) {
                // The index comes from type.m_266308_().m_20749_() and must fall in 0 to 3, or the
                // array lookup throws; index 0 gives 7 * 25 = 175.
                return new int[]{7, 6, 5, 10}[type.m_266308_().m_20749_()] * 25;
            }

            @Override
            public int m_7366_(Type type) {
                // Uses the same index as the method above but with no multiplier, so index 2
                // yields 7.
                return new int[]{3, 5, 7, 2}[type.m_266308_().m_20749_()];
            }

            @Override
            public int m_6646_() { return 25; }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_11678_;
            }

            @Override
            public Ingredient m_6230_() {
                // The ingredient matches a single item stack of the listed item.
                return Ingredient.m_43927_(new ItemStack(Items.f_220216_));
            }

            @Override
            public String m_6082_() {
                return "sigma_pig_armor";
            }

            @Override
            public float m_6651_() {
                return 1.0F;
            }

            @Override
            public float m_6649_() {
                return 0.05F;
            }
        }, type, properties);
    }

    public static class Boots extends SigmaPigArmor {

        public Boots() {
            // Each Boots gets a fresh default Properties, so it has no custom stack or rarity
            // settings.
            super(Type.BOOTS, new Properties());
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            // The stack, entity, slot and layer arguments are ignored, so every call gets the same
            // path.
            return "toges:textures/models/armor/sigma_pig_armor_layer_main.png";
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
            return false;
        }

        @Override
        public boolean canWalkOnPowderedSnow(ItemStack itemstack, LivingEntity wearer) {
            // Returns true for any stack and wearer.
            return true;
        }
    }
}
