/*
 * A brush item that, on use, swings the hand and flips the glow flag of an entity the player
 * targets within a reach of 3.00, if that entity implements ITogeGlowEntity. It also accepts the
 * letter item as a repair material and puts a gray description line at the top of its tooltip.
 */
package com.norrotia.toges.item;

import com.norrotia.toges.entity.ITogeGlowEntity;
import com.norrotia.toges.init.TogesItems;
import com.norrotia.toges.util.Main;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TogeBrush extends BrushItem {

    public TogeBrush() {
        // The chained properties pass 1, 800 and EPIC rarity.
        super(new Item.Properties().m_41487_(1).m_41503_(800).m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean m_6832_(ItemStack itemstack, ItemStack repair) {
        // The letter item is checked first; any other stack is passed on to the inherited repair
        // rule.
        return repair.m_150930_(TogesItems.TOGES_LETTER.get()) || super.m_6832_(itemstack, repair);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The swing happens before the lookup, so the hand swings even when nothing is targeted.
        player.m_6674_(hand);
        // If the lookup returns null, the method skips the toggle and still returns the stack.
        if (Main.getTargetedEntity(player, 3.00) != null) {
            Entity entity = Main.getTargetedEntity(player, 3.00);
            if (entity instanceof ITogeGlowEntity glowEntity) {
                // Writes back the inverse of the current value, so each use on the same entity
                // alternates the glow on and off.
                glowEntity.setTogeGlow(!glowEntity.isTogeGlow());
            }
        }

        // The same held stack is wrapped in the result whether or not a toggle happened.
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public int m_6473_() {
        return 15;
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // Added before the super call, so this line sits above any lines the parent adds.
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemstack, world, tooltip, flag);
    }

    public MutableComponent getDisplayName() {
        // The translation key is the item's m_5524_() result with ".desc" appended.
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
