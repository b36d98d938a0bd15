package com.norrotia.toges;

import static com.norrotia.toges.TestGame.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrotia.toges.block.TogesPortalBlock;
import com.norrotia.toges.init.TogesBlocks;
import com.norrotia.toges.init.TogesDimensions;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.world.teleporter.TogesWorldTeleporter;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The portal in the stand-in server: lit by flint and steel, travelled by entities inside it, broken with its frame. */
class PortalTest {
	// Each test works in its own region (600 blocks apart, beyond the 128-block portal search) of the server's two levels.
	private static final ServerLevel OVERWORLD = TestGame.GAME.server.m_129783_();
	private static final ServerLevel TOGES = TestGame.GAME.server.m_129880_(TogesDimensions.TOGES);

	/** Lays a frame around an inside of w by h blocks whose lowest corner is at inside, lying along axis. */
	private static void frame(ServerLevel level, BlockPos inside, Direction.Axis axis, int w, int h) {
		Direction along = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
		// i runs from -1 to w and j from -1 to h, so the ring lies one block outside the inside
		// and leaves the inside untouched.
		for (int i = -1; i <= w; i++) {
			for (int j = -1; j <= h; j++) {
				if (i == -1 || i == w || j == -1 || j == h) {
					level.m_46597_(inside.m_5484_(along, i).m_5484_(Direction.UP, j), Blocks.f_220864_.m_49966_());
				}
			}
		}
	}

	/** The player uses what it holds on the given face of the block, as the game does on a right click. */
	private static InteractionResult click(ServerPlayer player, ItemStack held, BlockPos pos, Direction face) {
		// The stack goes in the main hand first, because the use acts on the held item.
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		return player.f_8941_.m_7179_(player, player.m_9236_(), held, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
	}

	private static InteractionResult light(ServerLevel level, BlockPos frameBlock, Direction face) {
		// The player stands one block above the frame block and three blocks toward -z of it.
		return click(player(level, frameBlock.m_123341_() + 0.5, frameBlock.m_123342_() + 1, frameBlock.m_123343_() - 3), new ItemStack(Items.f_42409_), frameBlock, face);
	}

	/** The portal blocks in the box between a and b. */
	private static Map<BlockPos, BlockState> portals(ServerLevel level, BlockPos a, BlockPos b) {
		Map<BlockPos, BlockState> found = new HashMap<>();
		for (BlockPos p : BlockPos.m_121940_(a, b)) {
			if (level.m_8055_(p).m_60713_(TogesBlocks.TOGES_PORTAL_BLOCK.get())) {
				found.put(p.m_7949_(), level.m_8055_(p));
			}
		}
		return found;
	}

	/** Asserts that exactly the w by h inside at corner is lit along axis, with the portal's point of interest on each block. */
	private static void assertLit(ServerLevel level, BlockPos corner, Direction.Axis axis, int w, int h) {
		Direction along = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
		// The search reaches 3 blocks past the inside on every side, so a stray lit block nearby
		// also breaks the count.
		Map<BlockPos, BlockState> lit = portals(level, corner.m_7918_(-3, -3, -3), corner.m_5484_(along, w).m_7918_(3, h + 3, 3));
		assertEquals(w * h, lit.size());
		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				BlockPos p = corner.m_5484_(along, i).m_5484_(Direction.UP, j);
				assertEquals(axis, lit.get(p).m_61143_(TogesPortalBlock.f_54904_), p.toString());
				assertSame(TogesWorldTeleporter.poi, level.m_8904_().m_27177_(p).orElseThrow());
			}
		}
	}

	/** Where the entity is, to within the game's float rounding of the place along the portal. */
	private static void assertAt(Entity entity, ServerLevel level, double x, double y, double z) {
		assertSame(level, entity.m_9236_());
		assertTrue(level.entities.contains(entity));
		assertEquals(x, entity.m_20185_(), 1e-3);
		assertEquals(y, entity.m_20186_(), 1e-3);
		assertEquals(z, entity.m_20189_(), 1e-3);
	}

	@Test
	void flintAndSteelOnAFrameBlockLightsTheInsideWithAPointOfInterestEach() {
		BlockPos inside = new BlockPos(1000, 70, 1000);
		frame(OVERWORLD, inside, Direction.Axis.X, 2, 3);
		// Clicking the top of the bottom frame block lights the opening above it.
		assertEquals(InteractionResult.SUCCESS, light(OVERWORLD, inside.m_7495_(), Direction.UP));
		assertLit(OVERWORLD, inside, Direction.Axis.X, 2, 3);
	}

	@Test
	void anOpenOrTooSmallOrLitFrameOrAnotherItemLightsNothing() {
		BlockPos open = new BlockPos(2200, 70, 1000);
		frame(OVERWORLD, open, Direction.Axis.X, 3, 3);
		// In "open" one top frame block is removed, and in "gap" one side block at x 3.
		OVERWORLD.m_46597_(open.m_7918_(1, 3, 0), Blocks.f_50016_.m_49966_());
		BlockPos gap = open.m_7918_(10, 0, 0);
		frame(OVERWORLD, gap, Direction.Axis.X, 3, 3);
		OVERWORLD.m_46597_(gap.m_7918_(3, 1, 0), Blocks.f_50016_.m_49966_());
		BlockPos narrow = open.m_7918_(20, 0, 0);
		// "narrow" is 1 wide and "low" is 1 high; both are too small to light.
		frame(OVERWORLD, narrow, Direction.Axis.X, 1, 3);
		BlockPos low = open.m_7918_(30, 0, 0);
		frame(OVERWORLD, low, Direction.Axis.X, 3, 1);
		for (BlockPos inside : new BlockPos[] {open, gap, narrow, low}) {
			assertEquals(InteractionResult.PASS, light(OVERWORLD, inside.m_7495_(), Direction.UP), inside.toString());
		}
		BlockPos hand = open.m_7918_(40, 0, 0);
		frame(OVERWORLD, hand, Direction.Axis.X, 2, 3);
		ServerPlayer player = player(OVERWORLD, hand.m_123341_(), hand.m_123342_(), hand.m_123343_() - 3);
		// An item other than flint and steel passes.
		assertEquals(InteractionResult.PASS, click(player, new ItemStack(Items.f_42415_), hand.m_7495_(), Direction.UP));
		// The side face of the bottom frame looks out of the frame, not into it.
		assertEquals(InteractionResult.PASS, light(OVERWORLD, hand.m_7495_(), Direction.NORTH));
		// Only a frame block lights it: a stone block facing into the opening does not.
		OVERWORLD.m_46597_(hand.m_7918_(0, 0, -1), Blocks.f_50069_.m_49966_());
		assertEquals(InteractionResult.PASS, light(OVERWORLD, hand.m_7918_(0, 0, -1), Direction.SOUTH));
		OVERWORLD.m_46597_(hand.m_7918_(0, 0, -1), Blocks.f_50016_.m_49966_());
		assertEquals(0, portals(OVERWORLD, open.m_7918_(-2, -2, -2), open.m_7918_(45, 5, 2)).size());
		// A failed light leaves no point of interest behind.
		assertTrue(OVERWORLD.m_8904_().m_27186_(h -> true, p -> true, open, 64, PoiManager.Occupancy.ANY).isEmpty());

		assertEquals(InteractionResult.SUCCESS, light(OVERWORLD, hand.m_7495_(), Direction.UP));
		// Lighting an already lit frame again passes.
		assertEquals(InteractionResult.PASS, light(OVERWORLD, hand.m_7495_(), Direction.UP));
		assertLit(OVERWORLD, hand, Direction.Axis.X, 2, 3);
	}

	@Test
	void aPlayerInThePortalGoesToTheTogesLevelIntoAPortalBuiltAtTheSamePlace() {
		BlockPos inside = new BlockPos(2800, 70, 1000);
		frame(OVERWORLD, inside, Direction.Axis.X, 2, 3);
		light(OVERWORLD, inside.m_7495_(), Direction.UP);
		ServerPlayer player = player(OVERWORLD, inside.m_123341_() + 0.5, inside.m_123342_(), inside.m_123343_() + 0.3);
		player.m_146922_(30);
		player.m_146926_(10);
		// A single tick is enough for the trip.
		OVERWORLD.tick();

		assertFalse(OVERWORLD.entities.contains(player));
		// (0.5 - 0.3) / 1.4 of the free width along the opening and 0.2 before its middle, as it stood.
		assertAt(player, TOGES, inside.m_123341_() + 0.5, inside.m_123342_(), inside.m_123343_() + 0.3);
		assertEquals(30, player.m_146908_());
		assertEquals(10, player.m_146909_());
		// The new portal: 2 by 3 along x from the block the player stood in, in a frame on a floor.
		assertLit(TOGES, inside, Direction.Axis.X, 2, 3);
		// Frame blocks are checked at both sides, the top, and the floor under the portal.
		for (BlockPos p : new BlockPos[] {inside.m_7918_(-1, 0, 0), inside.m_7918_(2, 2, 0), inside.m_7918_(0, 3, 0), inside.m_7918_(1, -1, 1), inside.m_7918_(-1, -1, -1)}) {
			assertTrue(TOGES.m_8055_(p).m_60713_(Blocks.f_220864_), p.toString());
		}
		// It arrives on portal cooldown and stays.
		TOGES.tick();
		assertSame(TOGES, player.m_9236_());
	}

	@Test
	void fromAPortalAlongZTheArrivalTurnsAQuarterIntoTheNewPortalAlongX() {
		BlockPos inside = new BlockPos(3400, 70, 1000);
		frame(OVERWORLD, inside, Direction.Axis.Z, 2, 3);
		// Lit from the underside of its top: the shape drops from the clicked air down to the bottom row.
		light(OVERWORLD, inside.m_7918_(0, 3, 1), Direction.DOWN);
		assertLit(OVERWORLD, inside, Direction.Axis.Z, 2, 3);
		ServerPlayer player = player(OVERWORLD, inside.m_123341_() + 0.5, inside.m_123342_(), inside.m_123343_() + 1.0);
		player.m_146922_(30);
		player.m_20334_(0.1, 0, 0.05);
		OVERWORLD.tick();

		// It moved by its velocity to 0.75 of the free 1.4 along the opening, 0.1 across it, then went through.
		assertAt(player, TOGES, inside.m_123341_() + 0.3 + 0.75, inside.m_123342_(), inside.m_123343_() + 1 + 0.6);
		// Yaw 30 turned a quarter: 30 + 90 gives 120.
		assertEquals(120, player.m_146908_());
		// (0.1, 0, 0.05) turned to (0.05, 0, -0.1), then slowed by the rest of the tick's travel.
		Vec3 v = player.m_20184_();
		assertTrue(v.f_82479_ > 0.04, v.toString());
		assertEquals(-2 * v.f_82479_, v.f_82481_, 1e-6);
		assertLit(TOGES, inside.m_7918_(0, 0, 1), Direction.Axis.X, 2, 3);
	}

	@Test
	void aSecondTripReusesThePortalBuiltByTheFirstAndTheWayBackFindsTheLitOne() {
		BlockPos inside = new BlockPos(4000, 70, 1000);
		frame(OVERWORLD, inside, Direction.Axis.X, 2, 3);
		light(OVERWORLD, inside.m_7495_(), Direction.UP);
		ServerPlayer first = player(OVERWORLD, inside.m_123341_() + 1, inside.m_123342_(), inside.m_123343_() + 0.5);
		OVERWORLD.tick();
		// The player stood in the second column, so the built portal starts one block over.
		BlockPos built = inside.m_7918_(1, 0, 0);
		assertAt(first, TOGES, built.m_123341_() + 1, built.m_123342_(), built.m_123343_() + 0.5);
		// This snapshot shows that the pig's trip builds nothing.
		Map<BlockPos, BlockState> togesBlocks = Map.copyOf(TOGES.blocks);

		// A pig stepping in at the left edge comes out as a copy at the left edge of the portal built before.
		Entity pig = TogesEntityType.SIGMA_PIG.get().m_20615_(OVERWORLD);
		pig.m_6034_(inside.m_123341_() + 0.45, inside.m_123342_(), inside.m_123343_() + 0.5);
		OVERWORLD.m_7967_(pig);
		OVERWORLD.tick();
		// The pig itself is removed; its copy has the same type and UUID.
		assertTrue(pig.m_213877_());
		Entity copy = TOGES.entities.stream().filter(e -> e.m_6095_() == pig.m_6095_() && e.m_20148_().equals(pig.m_20148_())).findFirst().orElseThrow();
		assertTrue(Math.abs(copy.m_20185_() - built.m_123341_() - 0.45) < 0.1, copy.toString());
		assertEquals(togesBlocks, TOGES.blocks);

		// Back from the right edge, close to the front: the lit portal is found, and the arrival is moved off the wall before it.
		OVERWORLD.m_46597_(inside.m_7918_(1, 0, 1), Blocks.f_50069_.m_49966_());
		Map<BlockPos, BlockState> overworldBlocks = Map.copyOf(OVERWORLD.blocks);
		ServerPlayer back = player(TOGES, built.m_123341_() + 1.4, built.m_123342_(), built.m_123343_() + 0.9);
		TOGES.tick();
		// Starting at z 0.9, the arrival lands at z 0.65, moved back from the stone placed at z
		// +1.
		assertAt(back, OVERWORLD, inside.m_123341_() + 1.4, inside.m_123342_(), inside.m_123343_() + 0.65);
		// No new portal is built on the way back.
		assertEquals(overworldBlocks, OVERWORLD.blocks);
	}

	@Test
	void removingAFrameBlockTakesThePortalOutWhileABlockInFrontDoesNot() {
		BlockPos inside = new BlockPos(4600, 70, 1000);
		frame(OVERWORLD, inside, Direction.Axis.X, 3, 3);
		light(OVERWORLD, inside.m_7495_(), Direction.UP);
		// A block put in front of the opening and taken away again leaves it lit.
		OVERWORLD.m_46597_(inside.m_7918_(1, 1, 1), Blocks.f_50069_.m_49966_());
		OVERWORLD.m_46597_(inside.m_7918_(1, 1, 1), Blocks.f_50016_.m_49966_());
		assertLit(OVERWORLD, inside, Direction.Axis.X, 3, 3);

		// Removing one side frame block takes out every portal block and its point of interest.
		OVERWORLD.m_46597_(inside.m_7918_(3, 1, 0), Blocks.f_50016_.m_49966_());
		assertEquals(0, portals(OVERWORLD, inside.m_7918_(-2, -2, -2), inside.m_7918_(5, 5, 2)).size());
		assertTrue(OVERWORLD.m_8904_().m_27186_(h -> true, p -> true, inside, 16, PoiManager.Occupancy.ANY).isEmpty());
	}
}
