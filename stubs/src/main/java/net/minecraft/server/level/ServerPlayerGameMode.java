// Stand-in for the game's net.minecraft.server.level.ServerPlayerGameMode (plain, not the game).
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** What a player does to the level: using the held item in the air or on a block. */
public class ServerPlayerGameMode {
    /**
     * useItemOn: Forge's right-click event first (a canceled one answers for the click); then the
     * block is used (not by a sneaking player with something in hand); if that did nothing, the stack is used on it.
     */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = ForgeHooks.onRightClickBlock(player, hand, hit.m_82425_(), hit);
        // Only cancellation counts; the game also honors the event's useBlock and useItem denials.
        if (event.isCanceled()) return event.getCancellationResult();
        boolean bypass = player.m_6144_() && !(player.m_21205_().m_41619_() && player.m_21206_().m_41619_());
        InteractionResult r = bypass ? InteractionResult.PASS : level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
        // No cooldown check, unlike the game.
        return r.m_19077_() || stack.m_41619_() ? r : stack.m_41661_(new UseOnContext(player, hand, hit));
    }

    /** useItem: a right-click in the air; an item on cooldown does nothing, else the stack's use, whose result goes in the hand. */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
        if (result.m_19095_() != stack) player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }
}
