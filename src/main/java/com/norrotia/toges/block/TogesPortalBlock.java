package com.norrotia.toges.block;

import com.norrotia.toges.init.TogesDimensions;
import com.norrotia.toges.world.teleporter.TogesPortalShape;
import com.norrotia.toges.world.teleporter.TogesWorldTeleporter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The portal between the overworld and the Toges dimension, lit in a frame found by
 * TogesPortalShape.
 */
@Mod.EventBusSubscriber(modid = "toges")
public class TogesPortalBlock extends NetherPortalBlock {
	/**
	 * Takes no arguments, because every property of the portal is fixed here.
	 */
	public TogesPortalBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(-1.0F));
	}

	/**
	 * A change beside the portal (in its plane or above and below) removes it unless the shape
	 * there is still a complete lit frame.
	 */
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		Direction.Axis axis = direction.m_122434_();
		// When the change lies on the horizontal axis that is not the portal's own, it comes from
		// in front of or behind the plane. Such a change never removes the portal.
		boolean across = axis != state.m_61143_(f_54904_) && axis.m_122479_();
		// A portal neighbour keeps this block as it is. Any other neighbour makes the whole frame
		// be checked again. When the frame fails, this block becomes the default state of
		// Blocks.f_50016_. Its own neighbours then fail in turn, so the removal spreads block by
		// block.
		return across || neighborState.m_60713_(this) || new TogesPortalShape(level, pos, state.m_61143_(f_54904_)).isComplete() ? state : Blocks.f_50016_.m_49966_();
	}

	/**
	 * An entity inside travels to the other side: from the Toges dimension to the overworld, from
	 * anywhere else to the Toges dimension. The portal cooldown keeps it from going straight back.
	 */
	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
		// Runs only on the server, and all three entity checks must pass first.
		if (level instanceof ServerLevel serverLevel && !entity.m_20159_() && !entity.m_20160_() && entity.m_6072_()) {
			// m_20091_ is called on both paths: when the entity stays put here, and just before it
			// changes dimension.
			if (entity.m_20092_()) {
				entity.m_20091_();
				return;
			}
			// TOGES leads to Level.f_46428_, and every other level leads to TOGES. A portal built
			// in a third dimension therefore also goes to TOGES.
			ServerLevel destination = serverLevel.m_7654_().m_129880_(TogesDimensions.TOGES.equals(level.m_46472_()) ? Level.f_46428_ : TogesDimensions.TOGES);
			// A null destination skips both the trip and the m_20091_ call.
			if (destination != null) {
				entity.m_20091_();
				entity.changeDimension(destination, new TogesWorldTeleporter(serverLevel, pos));
			}
		}
	}

	/**
	 * Flint and steel used on a frame block lights the empty frame beside the clicked face,
	 * instead of setting a fire there.
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// A null face would give no neighbour to search from, so it is ruled out before the offset
		// below.
		if (event.getItemStack().m_150930_(Items.f_42409_) && event.getFace() != null && event.getLevel().m_8055_(event.getPos()).m_60713_(Blocks.f_220864_)) {
			// The search starts at the block beside the clicked face, with Direction.Axis.X passed
			// in.
			TogesPortalShape.findEmptyPortalShape(event.getLevel(), event.getPos().m_121945_(event.getFace()), Direction.Axis.X).ifPresent(shape -> {
				shape.createPortalBlocks();
				// The event is cancelled only when a frame was found, so a failed search falls
				// through to normal item use.
				event.setCanceled(true);
				event.setCancellationResult(InteractionResult.SUCCESS);
			});
		}
	}
}
