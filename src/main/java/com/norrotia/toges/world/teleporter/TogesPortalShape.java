/*
 * Finds a rectangular opening bounded by FRAME blocks, fills it with Toges portal blocks, and
 * converts an entity's position in one opening into a spawn point at a destination rectangle. The
 * constructor measures a shape in one pass: calculateBottomLeft finds the lower corner,
 * calculateWidth counts empty cells along rightDir, and calculateHeight accepts rows bounded by
 * frame on both sides with a frame top, counting any portal blocks it passes. findPortalShape
 * tries the given axis, then the other one. getRelativePosition turns a position into fractions,
 * which createPortalInfo turns back into world coordinates before searching for a collision-free
 * spot.
 */
package com.norrotia.toges.world.teleporter;

import com.norrotia.toges.block.TogesPortalBlock;
import com.norrotia.toges.init.TogesBlocks;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TogesPortalShape {
	private static final int MIN_WIDTH = 2;
	public static final int MAX_WIDTH = 256;
	private static final int MIN_HEIGHT = 2;
	public static final int MAX_HEIGHT = 256;
	/**
	 * Only the block's identity is tested; the level and position arguments are ignored.
	 */
	private static final BlockBehaviour.StatePredicate FRAME = (state, levelReader, pos) ->
		state.m_60734_() == Blocks.f_220864_;
	/**
	 * Used for both entity dimensions; a larger entity skips the collision search and keeps the
	 * computed position.
	 */
	private static final float SAFE_TRAVEL_MAX_ENTITY_XY = 4.0F;
	private static final double SAFE_TRAVEL_MAX_VERTICAL_DELTA = 1.0D;
	private final LevelAccessor level;
	private final Direction.Axis axis;
	private final Direction rightDir;
	/**
	 * Incremented during the height scan; isComplete compares it with width times height.
	 */
	private int numPortalBlocks;
	@Nullable
	private BlockPos bottomLeft;
	private int height;
	private final int width;

	public static Optional<TogesPortalShape> findEmptyPortalShape(LevelAccessor levelAccessor, BlockPos blockPos, Direction.Axis axis) {
		// Keeps only a valid opening that holds no portal blocks yet.
		return findPortalShape(
			levelAccessor, blockPos, portalShape -> portalShape.isValid() && portalShape.numPortalBlocks == 0, axis
		);
	}

	public static Optional<TogesPortalShape> findPortalShape(
		LevelAccessor levelAccessor, BlockPos blockPos, Predicate<TogesPortalShape> predicate, Direction.Axis axis
	) {
		Optional<TogesPortalShape> optional = Optional.of(new TogesPortalShape(levelAccessor, blockPos, axis)).filter(predicate);
		if (optional.isPresent()) {
			return optional;
		} else {
			// Fallback axis, used only when the first shape fails the predicate.
			Direction.Axis axis2 = axis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;
			return Optional.of(new TogesPortalShape(levelAccessor, blockPos, axis2)).filter(predicate);
		}
	}

	public TogesPortalShape(LevelAccessor levelAccessor, BlockPos blockPos, Direction.Axis axis) {
		this.level = levelAccessor;
		this.axis = axis;
		this.rightDir = axis == Direction.Axis.X ? Direction.WEST : Direction.SOUTH;
		this.bottomLeft = this.calculateBottomLeft(blockPos);
		// With no corner found, a 1x1 placeholder is kept, and isValid rejects it because width is
		// below MIN_WIDTH.
		if (this.bottomLeft == null) {
			this.bottomLeft = blockPos;
			this.width = 1;
			this.height = 1;
		} else {
			this.width = this.calculateWidth();
			// Height is measured only for an accepted width; otherwise it stays 0 and isValid
			// fails.
			if (this.width > 0) {
				this.height = this.calculateHeight();
			}
		}
	}

	@Nullable
	private BlockPos calculateBottomLeft(BlockPos blockPos) {
		// Caps the downward walk at MAX_HEIGHT below the start and at the level's m_141937_ value.
		int minY = Math.max(this.level.m_141937_(), blockPos.m_123342_() - MAX_HEIGHT);

		// Drop down through empty blocks to the bottom of the opening
		while (blockPos.m_123342_() > minY && isEmpty(this.level.m_8055_(blockPos.m_7495_()))) {
			blockPos = blockPos.m_7495_();
		}

		Direction direction = this.rightDir.m_122424_();
		// The distance counts empty cells up to the frame, so the last empty cell is at distance
		// minus one. Example: two empty cells then frame gives 2, so the corner is 1 step away. A
		// distance of 0 gives -1 and therefore null.
		int offset = this.getDistanceUntilEdgeAboveFrame(blockPos, direction) - 1;
		return offset < 0 ? null : blockPos.m_5484_(direction, offset);
	}

	private int calculateWidth() {
		int distance = this.getDistanceUntilEdgeAboveFrame(this.bottomLeft, this.rightDir);
		return distance >= MIN_WIDTH && distance <= MAX_WIDTH ? distance : 0;
	}

	private int getDistanceUntilEdgeAboveFrame(BlockPos blockPos, Direction direction) {
		BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();

		// Each empty cell must sit on a frame block. The walk returns i at the first frame block,
		// so i equals the number of empty cells crossed. A non-frame obstacle, a gap in the floor,
		// or running past MAX_WIDTH gives 0. Example: empty, empty, empty, frame returns 3.
		for (int i = 0; i <= MAX_WIDTH; i++) {
			mutableBlockPos.m_122190_(blockPos).m_122175_(direction, i);
			BlockState blockState = this.level.m_8055_(mutableBlockPos);
			if (!isEmpty(blockState)) {
				if (FRAME.m_61035_(blockState, this.level, mutableBlockPos)) {
					return i;
				}
				break;
			}

			// m_122173_ moves the shared cursor itself, so the predicate receives the cell below;
			// the next iteration resets the cursor from blockPos.
			BlockState blockStateBelow = this.level.m_8055_(mutableBlockPos.m_122173_(Direction.DOWN));
			if (!FRAME.m_61035_(blockStateBelow, this.level, mutableBlockPos)) {
				break;
			}
		}

		return 0;
	}

	private int calculateHeight() {
		BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
		int distance = this.getDistanceUntilTop(mutableBlockPos);
		// Example: a 2-wide, 3-tall opening returns 3 from the scan and passes only if all 2 cells
		// at offset 3 are frame.
		return distance >= MIN_HEIGHT && distance <= MAX_HEIGHT && this.hasTopFrame(mutableBlockPos, distance) ? distance : 0;
	}

	private boolean hasTopFrame(BlockPos.MutableBlockPos mutableBlockPos, int topOffset) {
		for (int j = 0; j < this.width; j++) {
			BlockPos.MutableBlockPos framePos = mutableBlockPos.m_122190_(this.bottomLeft).m_122175_(Direction.UP, topOffset).m_122175_(this.rightDir, j);
			if (!FRAME.m_61035_(this.level.m_8055_(framePos), this.level, framePos)) {
				return false;
			}
		}

		return true;
	}

	private int getDistanceUntilTop(BlockPos.MutableBlockPos mutableBlockPos) {
		// A row counts only if the cells at -1 and at width along rightDir are frame and every
		// cell between is empty. The index of the first failing row is the height: for 3 open
		// rows, row 3 fails because it reaches the frame.
		for (int i = 0; i < MAX_HEIGHT; i++) {
			mutableBlockPos.m_122190_(this.bottomLeft).m_122175_(Direction.UP, i).m_122175_(this.rightDir, -1);
			if (!FRAME.m_61035_(this.level.m_8055_(mutableBlockPos), this.level, mutableBlockPos)) {
				return i;
			}

			mutableBlockPos.m_122190_(this.bottomLeft).m_122175_(Direction.UP, i).m_122175_(this.rightDir, this.width);
			if (!FRAME.m_61035_(this.level.m_8055_(mutableBlockPos), this.level, mutableBlockPos)) {
				return i;
			}

			for (int j = 0; j < this.width; j++) {
				mutableBlockPos.m_122190_(this.bottomLeft).m_122175_(Direction.UP, i).m_122175_(this.rightDir, j);
				BlockState blockState = this.level.m_8055_(mutableBlockPos);
				if (!isEmpty(blockState)) {
					return i;
				}

				if (blockState.m_60734_() == TogesBlocks.TOGES_PORTAL_BLOCK.get()) {
					this.numPortalBlocks++;
				}
			}
		}

		// Reached only if all MAX_HEIGHT rows pass.
		return MAX_HEIGHT;
	}

	private static boolean isEmpty(BlockState blockState) {
		// Portal blocks count as empty, so an already lit opening measures the same as an unlit
		// one.
		return blockState.m_60795_() || blockState.m_60734_() == TogesBlocks.TOGES_PORTAL_BLOCK.get();
	}

	public boolean isValid() {
		return this.bottomLeft != null && this.width >= MIN_WIDTH && this.width <= MAX_WIDTH && this.height >= MIN_HEIGHT && this.height <= MAX_HEIGHT;
	}

	public void createPortalBlocks() {
		BlockState blockState = TogesBlocks.TOGES_PORTAL_BLOCK.get().m_49966_().m_61124_(TogesPortalBlock.f_54904_, this.axis);
		// Spans bottomLeft to the cell height-1 up and width-1 along rightDir; call only after
		// isValid holds.
		BlockPos.m_121940_(this.bottomLeft, this.bottomLeft.m_5484_(Direction.UP, this.height - 1).m_5484_(this.rightDir, this.width - 1))
			.forEach(blockPos -> {
				this.level.m_7731_(blockPos, blockState, 18);
				// On a server level, each placed position is also passed to m_8904_ together with
				// TogesWorldTeleporter.poi.
				if (this.level instanceof ServerLevel serverLevel) {
					serverLevel.m_8904_().m_217919_(blockPos, TogesWorldTeleporter.poi);
				}
			});
	}

	public boolean isComplete() {
		// True only when every interior cell already holds a portal block.
		return this.isValid() && this.numPortalBlocks == this.width * this.height;
	}

	public static Vec3 getRelativePosition(BlockUtil.FoundRectangle foundRectangle, Direction.Axis axis, Vec3 vec3, EntityDimensions entityDimensions) {
		double freeWidth = (double)foundRectangle.f_124349_ - entityDimensions.f_20377_;
		double freeHeight = (double)foundRectangle.f_124350_ - entityDimensions.f_20378_;
		BlockPos blockPos = foundRectangle.f_124348_;
		double relativeX;
		// Gives a 0..1 fraction of the free width measured from the first spot where the entity
		// fits. With no room, 0.5 is used, which createPortalInfo turns into the centre of the
		// rectangle.
		if (freeWidth > 0.0) {
			float start = blockPos.m_123304_(axis) + entityDimensions.f_20377_ / 2.0F;
			relativeX = Mth.m_14008_(Mth.m_14112_(vec3.m_82507_(axis) - start, 0.0, freeWidth), 0.0, 1.0);
		} else {
			relativeX = 0.5;
		}

		double relativeY;
		// Gives a fraction of the free height above the rectangle's corner; 0 places the entity at
		// the bottom.
		if (freeHeight > 0.0) {
			Direction.Axis axis2 = Direction.Axis.Y;
			relativeY = Mth.m_14008_(Mth.m_14112_(vec3.m_82507_(axis2) - blockPos.m_123304_(axis2), 0.0, freeHeight), 0.0, 1.0);
		} else {
			relativeY = 0.0;
		}

		Direction.Axis axis3 = axis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;
		// Stays an absolute offset from the block centre across the portal, with no scaling.
		double relativeZ = vec3.m_82507_(axis3) - (blockPos.m_123304_(axis3) + 0.5);
		return new Vec3(relativeX, relativeY, relativeZ);
	}

	public static PortalInfo createPortalInfo(
		ServerLevel serverLevel, BlockUtil.FoundRectangle foundRectangle, Direction.Axis axis, Vec3 relativePos, Entity entity, Vec3 velocity, float yRot, float xRot
	) {
		BlockPos blockPos = foundRectangle.f_124348_;
		BlockState blockState = serverLevel.m_8055_(blockPos);
		// Falls back to X when the block at the corner has no axis property.
		Direction.Axis portalAxis = blockState.m_61145_(BlockStateProperties.f_61364_).orElse(Direction.Axis.X);
		double rectWidth = foundRectangle.f_124349_;
		double rectHeight = foundRectangle.f_124350_;
		EntityDimensions entityDimensions = entity.m_6972_(entity.m_20089_());
		int rotation = axis == portalAxis ? 0 : 90;
		// Portals on different axes turn the entity 90 degrees and rotate its velocity to match:
		// (1, 0, 2) becomes (2, 0, -1).
		Vec3 newVelocity = axis == portalAxis ? velocity : new Vec3(velocity.f_82481_, velocity.f_82480_, -velocity.f_82479_);
		// Reverses getRelativePosition. Example: a width of 3, an entity of 0.6 and a fraction of
		// 0.5 give 0.3 + 2.4 * 0.5 = 1.5, the centre of the opening.
		double offsetAlong = entityDimensions.f_20377_ / 2.0 + (rectWidth - entityDimensions.f_20377_) * relativePos.m_7096_();
		double offsetY = (rectHeight - entityDimensions.f_20378_) * relativePos.m_7098_();
		// The block centre plus the stored cross offset.
		double offsetAcross = 0.5 + relativePos.m_7094_();
		boolean alongX = portalAxis == Direction.Axis.X;
		Vec3 targetPos = new Vec3(blockPos.m_123341_() + (alongX ? offsetAlong : offsetAcross), blockPos.m_123342_() + offsetY, blockPos.m_123343_() + (alongX ? offsetAcross : offsetAlong));
		Vec3 safePos = findCollisionFreePosition(targetPos, serverLevel, entity, entityDimensions);
		return new PortalInfo(safePos, newVelocity, yRot + rotation, xRot);
	}

	private static Vec3 findCollisionFreePosition(Vec3 vec3, ServerLevel serverLevel, Entity entity, EntityDimensions entityDimensions) {
		// Both dimensions must be at most SAFE_TRAVEL_MAX_ENTITY_XY, or the position is returned
		// unadjusted.
		if (!(entityDimensions.f_20377_ > SAFE_TRAVEL_MAX_ENTITY_XY) && !(entityDimensions.f_20378_ > SAFE_TRAVEL_MAX_ENTITY_XY)) {
			double halfHeight = entityDimensions.f_20378_ / 2.0;
			Vec3 center = vec3.m_82520_(0.0, halfHeight, 0.0);
			VoxelShape voxelShape = Shapes.m_83064_(
				AABB.m_165882_(center, entityDimensions.f_20377_, 0.0, entityDimensions.f_20377_)
					.m_82363_(0.0, 1.0, 0.0)
					.m_82400_(1.0E-6)
			);
			// The search starts at the entity's centre, halfHeight above the feet.
			Optional<Vec3> optional = serverLevel.m_151418_(entity, voxelShape, center, entityDimensions.f_20377_, entityDimensions.f_20378_, entityDimensions.f_20377_);
			// Shifts the result back down by halfHeight so it is a foot position like vec3; if
			// nothing is found, vec3 is returned.
			Optional<Vec3> optional2 = optional.map(freePos -> freePos.m_82492_(0.0, halfHeight, 0.0));
			return optional2.orElse(vec3);
		} else {
			return vec3;
		}
	}
}
