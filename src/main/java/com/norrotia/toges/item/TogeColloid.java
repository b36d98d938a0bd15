/*
 * A single-stack food item, backed by TogesFoods.TOGE_COLLOID, that eats over 32 ticks with the
 * eat animation and uses one sound for both sound hooks. Use starts through ItemUtils.m_150959_,
 * and when consumption finishes the eater's glow flag is flipped if it implements ITogeGlowEntity
 * before the parent finishing logic runs. The tooltip gets a gray description line.
 */
package com.norrotia.toges.item;

import com.norrotia.toges.entity.ITogeGlowEntity;
import com.norrotia.toges.init.TogesFoods;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class TogeColloid extends Item {

    public TogeColloid() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41489_(TogesFoods.TOGE_COLLOID));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public SoundEvent m_6023_() {
        // Both sound hooks return the same event, so the two sounds match.
        return SoundEvents.f_11912_;
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11912_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Hands the start of use to the shared helper rather than starting use here.
        return ItemUtils.m_150959_(world, player, hand);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // Only entities implementing ITogeGlowEntity are affected; for anything else this step
        // does nothing.
        if (entity instanceof ITogeGlowEntity glowEntity) {
            glowEntity.setTogeGlow(!glowEntity.isTogeGlow());
        }

        // Runs after the toggle, so the flag has already flipped when the parent applies its own
        // finishing logic, and its result is returned unchanged.
        return super.m_5922_(itemstack, world, entity);
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // Placed before the super call so the description is the first added line.
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemstack, world, tooltip, flag);
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
