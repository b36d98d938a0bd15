package com.norrotia.toges.world.teleporter;

import com.google.common.collect.ImmutableSet;
import com.norrotia.toges.init.TogesBlocks;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Takes an entity through a Toges portal: to the nearest portal around the same x and z in the
 * other level, or to a new one built there, keeping its place in the opening.
 */
@Mod.EventBusSubscriber(modid = "toges", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TogesWorldTeleporter implements ITeleporter {
	public static final DeferredRegister<PoiType> REGISTRY = DeferredRegister.create(ForgeRegistries.POI_TYPES, "toges");
	/**
	 * Every state of the portal block is a POI state, whatever its axis. The 0 and 1 are the
	 * ticket count and the valid range.
	 */
	public static final RegistryObject<PoiType> TOGES_PORTAL = REGISTRY.register("toges_portal", () -> new PoiType(ImmutableSet.copyOf(TogesBlocks.TOGES_PORTAL_BLOCK.get().m_49965_().m_61056_()), 0, 1));
	/**
	 * The portal's point of interest; set at common setup, after the POI type has registered.
	 */
	public static Holder<PoiType> poi;
	/**
	 * Read from the source level, so the entity's offset inside it can be mapped onto the exit
	 * opening.
	 */
	private final BlockUtil.FoundRectangle entry;
	private final Direction.Axis axis;

	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		poi = Holder.m_205709_(TOGES_PORTAL.get());
	}

	/**
	 * The opening the entity stands in, read now, before the entity leaves its level.
	 */
	public TogesWorldTeleporter(Level level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		// Falls back to X when the block at pos has no axis property.
		this.axis = state.m_61145_(BlockStateProperties.f_61364_).orElse(Direction.Axis.X);
		// The rectangle covers only blocks equal to this exact state, up to MAX_WIDTH along the
		// axis and MAX_HEIGHT upward.
		this.entry = BlockUtil.m_124334_(pos, this.axis, TogesPortalShape.MAX_WIDTH, Direction.Axis.Y, TogesPortalShape.MAX_HEIGHT, p -> level.m_8055_(p) == state);
	}

	@Override
	public PortalInfo getPortalInfo(Entity entity, ServerLevel destination, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
		// The search for an exit starts from the entity's current x, y and z, now used as a
		// position in the destination.
		BlockPos target = entity.m_20183_();
		BlockUtil.FoundRectangle exit = findPortal(destination, target).orElseGet(() -> makePortal(destination, target));
		// The entity's offset within the entry opening, applied to the exit so it keeps its place.
		Vec3 relative = TogesPortalShape.getRelativePosition(this.entry, this.axis, entity.m_20182_(), entity.m_6972_(entity.m_20089_()));
		return TogesPortalShape.createPortalInfo(destination, exit, this.axis, relative, entity, entity.m_20184_(), entity.m_146908_(), entity.m_146909_());
	}

	/**
	 * The portal of the nearest portal POI within 128 blocks, from the bottom of that column.
	 */
	private static Optional<BlockUtil.FoundRectangle> findPortal(ServerLevel level, BlockPos target) {
		// Any occupancy is accepted. The predicate checks the block again, so a POI left behind by
		// a broken portal is skipped.
		return level.m_8904_().m_27186_(poi::equals, p -> level.m_8055_(p).m_60713_(TogesBlocks.TOGES_PORTAL_BLOCK.get()), target, 128, PoiManager.Occupancy.ANY).map(found -> {
			BlockPos pos = found;
			// Walks down to the lowest portal block, so the rectangle starts at the bottom of the
			// opening.
			while (level.m_8055_(pos.m_7495_()).m_60713_(TogesBlocks.TOGES_PORTAL_BLOCK.get())) {
				pos = pos.m_7495_();
			}
			BlockState state = level.m_8055_(pos);
			// Reads the axis with no default, because the walk-down ends on a portal block.
			return BlockUtil.m_124334_(pos, state.m_61143_(BlockStateProperties.f_61364_), TogesPortalShape.MAX_WIDTH, Direction.Axis.Y, TogesPortalShape.MAX_HEIGHT, p -> level.m_8055_(p) == state);
		});
	}

	/**
	 * Builds a frame along x with a 2 wide, 3 high opening at the target (kept above the level's
	 * floor), clears the air on both sides, lays a floor under it and lights it.
	 */
	private static BlockUtil.FoundRectangle makePortal(ServerLevel level, BlockPos target) {
		// Kept at least one above the minimum build height, so the floor row at y - 1 stays inside
		// the level.
		BlockPos base = new BlockPos(target.m_123341_(), Math.max(target.m_123342_(), level.m_141937_() + 1), target.m_123343_());
		for (int x = -1; x <= 2; x++) {
			for (int y = -1; y <= 3; y++) {
				for (int z = -1; z <= 1; z++) {
					// Row y = -1 is the floor across the whole 4 x 3 footprint. At z = 0, the x =
					// -1 and x = 2 columns and row y = 3 form the frame. Every other spot is
					// cleared.
					boolean frame = y == -1 || z == 0 && (x == -1 || x == 2 || y == 3);
					// Flag 3 updates neighbours and sends the change to clients.
					level.m_7731_(base.m_7918_(x, y, z), (frame ? Blocks.f_220864_ : Blocks.f_50016_).m_49966_(), 3);
				}
			}
		}
		// Lights the portal only if a valid empty shape is found; the opening is returned either
		// way.
		TogesPortalShape.findEmptyPortalShape(level, base, Direction.Axis.X).ifPresent(TogesPortalShape::createPortalBlocks);
		// The opening is 2 wide and 3 high from base, matching the inner loop range x 0..1 and y
		// 0..2.
		return new BlockUtil.FoundRectangle(base, 2, 3);
	}
}
