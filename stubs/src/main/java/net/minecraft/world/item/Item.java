// Stand-in for the game's net.minecraft.world.item.Item (plain, not the game).
package net.minecraft.world.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of item: stack size, durability, rarity, food, and the use hooks that subclasses override. */
public class Item implements ItemLike {
    private final int maxStackSize, maxDamage;
    private final Rarity rarity;
    private final boolean fireResistant;
    @Nullable private final FoodProperties food;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        rarity = properties.rarity;
        fireResistant = properties.fireResistant;
        food = properties.food;
    }

    /** asItem. */
    @Override public Item m_5456_() { return this; }
    /** getMaxDamage. */
    public int m_41462_() { return maxDamage; }
    /** canBeDepleted. */
    public boolean m_41465_() { return maxDamage > 0; }
    /** isEdible. */
    public boolean m_41472_() { return food != null; }
    /** getFoodProperties. */
    @Nullable public FoodProperties m_41473_() { return food; }

    /** getDescriptionId: item.namespace.path from the item's registry name. */
    public String m_5524_() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key == null ? "item.unregistered" : "item." + key.m_135827_() + "." + key.m_135815_();
    }

    /** getDefaultInstance. */
    public ItemStack m_7968_() { return new ItemStack(this); }

    /** use: food starts being eaten when the player can eat it. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(food.m_38747_())) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /** useOn: used on a block; plain items do nothing there. */
    public InteractionResult m_6225_(UseOnContext ctx) { return InteractionResult.PASS; }

    /** finishUsingItem: food is eaten by the user. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    /** releaseUsing: called when the user lets go before the use finished. */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    /** getUseDuration in ticks; 0 for items that are not held in use. */
    public int m_8105_(ItemStack stack) { return m_41472_() ? (food.m_38748_() ? 16 : 32) : 0; }

    /** getUseAnimation. */
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }

    /** getDrinkingSound. */
    public SoundEvent m_6023_() { return SoundEvents.f_11911_; }

    /** getEatingSound. */
    public SoundEvent m_6061_() { return SoundEvents.f_11912_; }

    /** isValidRepairItem. */
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }

    /** getEnchantmentValue. */
    public int m_6473_() { return 0; }

    /** appendHoverText: adds tooltip lines. */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    // Forge's IForgeItem hooks.

    @Nullable public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) { return m_41473_(); }

    /** True when the stack goes in that slot (an Equipable's slot, else the main hand). */
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) {
        Equipable e = Equipable.m_269088_(stack);
        return (e != null ? e.m_40402_() : EquipmentSlot.MAINHAND) == slot;
    }

    /** The armor texture path, or null for the material's default. */
    @Nullable public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }

    /** Gold armor calms piglins. */
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        // Any material named gold counts; the game's default compares with the gold material
        // itself.
        return this instanceof ArmorItem a && "gold".equals(a.m_40401_().m_6082_());
    }

    /** Leather boots walk on powdered snow. */
    public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) {
        // Any leather-named boots count; the game's default asks for leather boots only.
        return this instanceof ArmorItem a && a.m_266204_() == ArmorItem.Type.BOOTS && "leather".equals(a.m_40401_().m_6082_());
    }

    /** Only axes disable shields, and the stand-in has no axe items. */
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) { return false; }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        @Nullable FoodProperties food;

        /** stacksTo. */
        public Properties m_41487_(int size) {
            // The game throws RuntimeException here; callers catching that still catch this
            // IllegalStateException.
            if (maxDamage > 0) throw new IllegalStateException("Unable to have damage AND stack.");
            maxStackSize = size;
            return this;
        }

        /** durability: damageable items do not stack. */
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; }

        /** defaultDurability: durability unless one is set. */
        public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; }

        /** rarity. */
        public Properties m_41497_(Rarity r) { rarity = r; return this; }

        /** fireResistant. */
        public Properties m_41486_() { fireResistant = true; return this; }

        /** food. */
        public Properties m_41489_(FoodProperties f) { food = f; return this; }
    }
}
