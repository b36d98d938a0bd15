// Stand-in for the game's net.minecraft.world.item.ShieldItem (plain, not the game).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A shield: worn in the off hand and held up (in use) to block. */
public class ShieldItem extends Item implements Equipable {
    /**
     * No planks repair it here, unlike the game.
     */
    public ShieldItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }

    @Override public int m_8105_(ItemStack stack) { return 72000; }

    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }

    @Override public EquipmentSlot m_40402_() { return EquipmentSlot.OFFHAND; }
}
