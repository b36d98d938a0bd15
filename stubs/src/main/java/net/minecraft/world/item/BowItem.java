// Stand-in for the game's net.minecraft.world.item.BowItem (plain, not the game).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A bow: held in use until let go. */
public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }

    /**
     * Draws even without arrows, unlike the game.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }

    @Override public int m_8105_(ItemStack stack) { return 72000; }

    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }
}
