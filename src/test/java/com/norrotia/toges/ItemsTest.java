/*
 * Exercises the mod's items in flat server levels: the Toge brush and Toge colloid switching a
 * mob's glow, the Sigma Pig boots, the Toge helmet's damage cap, repair materials, tooltips, and
 * head items placed as skull blocks. Helpers place a player at a set position and facing with a
 * stack in the main hand. Use in air and use on a block go through the player's f_8941_, and the
 * resulting state is checked on the entities, blocks and recorded level sounds. Each test builds
 * its own levels, so no mob or block carries over between them.
 */
package com.norrotia.toges;

import static com.norrotia.toges.TestGame.player;
import static com.norrotia.toges.TestGame.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrotia.toges.block.BaseBlock.ABaseBlock;
import com.norrotia.toges.config.OtherMainConfig;
import com.norrotia.toges.entity.AlphaCowEntity;
import com.norrotia.toges.entity.SigmaPigEntity;
import com.norrotia.toges.init.TogesBlockEntities;
import com.norrotia.toges.init.TogesBlocks;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesItems;
import com.norrotia.toges.init.TogesSoundEvents;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ItemsTest {
	/** A player standing at (x, 1, z), turned to yaw and pitch, holding stack. */
	private static ServerPlayer facing(ServerLevel level, double x, double z, float yaw, float pitch, ItemStack stack) {
		// The same yaw and pitch go to both calls after placement. Yaw 0 looks along +z, as the
		// brush tests use, and 180 looks the other way.
		ServerPlayer player = player(level, x, 1, z);
		player.m_7678_(x, 1, z, yaw, pitch);
		player.m_5616_(yaw);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		return player;
	}

	private static InteractionResult use(ServerPlayer player) {
		// A use in the air with whatever the main hand holds, returning the game's interaction
		// result.
		return player.f_8941_.m_6261_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND);
	}

	private static InteractionResult useOn(ServerPlayer player, BlockPos pos, Direction face) {
		// The hit lands at the centre of pos on the given face and is not marked as inside the
		// block.
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
		return player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND, hit);
	}

	/**
	 * The pig spawns at (0, 1, z), so z sets its distance along the +z ray from a player at z 0.5.
	 */
	private static SigmaPigEntity pig(ServerLevel level, int z) {
		return (SigmaPigEntity) TogesEntityType.SIGMA_PIG.get().m_262496_(level, new BlockPos(0, 1, z), MobSpawnType.SPAWN_EGG);
	}

	private static List<Level.Sound> soundsOf(Level level, Object sound) {
		// Matches sounds by identity, so the argument must be the same object the level recorded.
		return level.sounds.stream().filter(s -> s.sound() == sound).toList();
	}

	@Test
	void brushingAGlowingMobInReachSwitchesItsGlow() {
		ServerLevel level = TestGame.flatLevel();
		SigmaPigEntity pig = pig(level, 2);
		// Looking south (+z) and 30 degrees down, the ray from the eyes passes through the pig.
		ServerPlayer player = facing(level, 0.5, 0.5, 0, 30, new ItemStack(TogesItems.TOGE_BRUSH.get()));

		// The brush reports CONSUME, and the first use switches the glow on.
		assertEquals(InteractionResult.CONSUME, use(player));
		assertTrue(pig.isTogeGlow());
		assertTrue(player.f_20911_, "the player swings");
		assertFalse(player.m_6117_(), "the brush is not held in use");
		// A second use switches the same pig back, so each use toggles the glow.
		use(player);
		assertFalse(pig.isTogeGlow());

		// Close enough that the eyes are inside the pig's padded box, the pig is still the one brushed.
		ServerLevel close = TestGame.flatLevel();
		SigmaPigEntity near = pig(close, 0);
		// The pig's centre is only half a block ahead of the player at z 0.5, which puts the eyes
		// inside its padded box.
		near.m_6034_(0.5, 1, 1);
		use(facing(close, 0.5, 0.5, 0, 30, new ItemStack(TogesItems.TOGE_BRUSH.get())));
		assertTrue(near.isTogeGlow());
	}

	@Test
	void aNonGlowingMobOnTheRayShieldsTheGlowingOneBehindIt() {
		ServerLevel level = TestGame.flatLevel();
		AlphaCowEntity cow = (AlphaCowEntity) TogesEntityType.ALPHA_COW.get().m_262496_(level, new BlockPos(0, 1, 1), MobSpawnType.SPAWN_EGG);
		SigmaPigEntity pig = pig(level, 2);
		ServerPlayer player = facing(level, 0.5, 0.5, 0, 30, new ItemStack(TogesItems.TOGE_BRUSH.get()));

		// The cow at z 1 stands between the player and the pig at z 2. The use still returns
		// CONSUME but leaves the pig unchanged, and the cow stays alive.
		assertEquals(InteractionResult.CONSUME, use(player));
		assertFalse(pig.isTogeGlow());
		assertTrue(cow.m_6084_());
	}

	@Test
	void theBrushSwitchesNothingOffTheRayOrBeyondThreeBlocks() {
		ServerLevel level = TestGame.flatLevel();
		SigmaPigEntity far = pig(level, 4);
		ServerPlayer player = facing(level, 0.5, 0.5, 0, 30, new ItemStack(TogesItems.TOGE_BRUSH.get()));
		assertEquals(InteractionResult.CONSUME, use(player));
		assertFalse(far.isTogeGlow(), "its padded box starts 3.05 blocks out along the ray");

		ServerLevel other = TestGame.flatLevel();
		SigmaPigEntity behind = pig(other, 2);
		// Yaw 180 faces away from the pig at z 2, so the ray never reaches it.
		ServerPlayer away = facing(other, 0.5, 0.5, 180, 30, new ItemStack(TogesItems.TOGE_BRUSH.get()));
		assertEquals(InteractionResult.CONSUME, use(away));
		assertFalse(behind.isTogeGlow());
	}

	@Test
	void eatingTheColloidFeedsTheEaterAndGivesItsEffects() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = facing(level, 0.5, 0.5, 0, 0, new ItemStack(TogesItems.TOGE_COLLOID.get()));
		// The food level starts at 10 and ends at 18, so eating adds 8. The saturation message
		// relies on that 8 too.
		player.m_36324_().m_38705_(10);

		assertEquals(InteractionResult.CONSUME, use(player));
		// The eater is still using the item after 31 ticks with no effect yet. The single extra
		// tick below completes the eating.
		ticks(level, 31);
		assertTrue(player.m_6117_());
		assertFalse(player.m_21023_(MobEffects.f_19598_));
		level.tick();

		assertFalse(player.m_6117_());
		assertTrue(player.m_21205_().m_41619_(), "the one-item stack is eaten up");
		assertEquals(18, player.m_36324_().m_38702_());
		assertEquals(18.0F, player.m_36324_().m_38722_(), 1.0E-4, "5 + 8 * 1.2 * 2, capped at the food level");
		MobEffectInstance haste = player.m_21124_(MobEffects.f_19598_);
		// The effect is checked for an amplifier of 2 and a duration of 3600 ticks, and the second
		// effect for a duration of 10.
		assertEquals(2, haste.m_19564_());
		assertEquals(3600, haste.m_19557_());
		assertEquals(10, player.m_21124_(MobEffects.f_19618_).m_19557_());
		// Exactly one sound is recorded that is the same object the colloid's m_6061_ returns.
		assertEquals(1, soundsOf(level, TogesItems.TOGE_COLLOID.get().m_6061_()).size());
	}

	@Test
	void aFullPlayerCanEatTheColloidAndAGlowingEaterSwitchesItsGlow() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = facing(level, 0.5, 0.5, 0, 0, new ItemStack(TogesItems.TOGE_COLLOID.get()));
		// The food level is full at 20, yet the use still starts eating.
		assertEquals(20, player.m_36324_().m_38702_());
		assertEquals(InteractionResult.CONSUME, use(player));
		assertTrue(player.m_6117_());

		SigmaPigEntity pig = pig(level, 4);
		// A mob can eat the colloid as well. After 32 ticks of use the pig glows and carries the
		// same effect.
		pig.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(TogesItems.TOGE_COLLOID.get()));
		pig.m_6672_(InteractionHand.MAIN_HAND);
		ticks(level, 32);
		assertTrue(pig.isTogeGlow());
		assertTrue(pig.m_21023_(MobEffects.f_19598_));
	}

	@Test
	void tooltipsAddTheDescriptionLine() {
		assertEquals(List.of("Toge Brush", "Brush a Toge creature to switch its glow."),
				new ItemStack(TogesItems.TOGE_BRUSH.get()).m_41651_(null, () -> false).stream().map(Component::getString).toList());
		assertEquals(List.of("Toge Colloid", "Eating it switches the eater's glow."),
				new ItemStack(TogesItems.TOGE_COLLOID.get()).m_41651_(null, () -> false).stream().map(Component::getString).toList());
	}

	@Test
	void wornSigmaPigBootsGiveTheirArmorForTheFeet() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = facing(level, 0.5, 0.5, 0, 0, new ItemStack(TogesItems.SIGMA_PIG_ARMOR_BOOTS.get()));
		// Using the boots in the air puts them in the feet slot and empties the hand.
		assertEquals(InteractionResult.SUCCESS, use(player));
		ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
		assertSame(TogesItems.SIGMA_PIG_ARMOR_BOOTS.get(), boots.m_41720_());
		assertTrue(player.m_21205_().m_41619_());
		level.tick();

		// After one level tick the worn boots give an armor value of 3 plus the two attribute
		// values below. The boots also have a maximum damage of 175.
		assertEquals(3, player.m_21230_());
		assertEquals(1.0, player.m_21133_(Attributes.f_22285_), 1.0E-6);
		assertEquals(0.05, player.m_21133_(Attributes.f_22278_), 1.0E-6);
		assertEquals(175, boots.m_41776_());
		// With a null type argument the boots return the main layer texture, and that file exists
		// in the mod's assets.
		String texture = boots.m_41720_().getArmorTexture(boots, player, EquipmentSlot.FEET, null);
		assertEquals("toges:textures/models/armor/sigma_pig_armor_layer_main.png", texture);
		assertNotNull(ItemsTest.class.getResource("/assets/toges/textures/models/armor/sigma_pig_armor_layer_main.png"));
	}

	@Test
	void sigmaPigBootsWalkOnPowderedSnow() {
		ServerLevel level = TestGame.flatLevel();
		// Each player stands on one of the two powder snow blocks, one with the boots and one
		// without, both starting at y 2.
		level.m_46597_(new BlockPos(0, 1, 0), Blocks.f_152499_.m_49966_());
		level.m_46597_(new BlockPos(3, 1, 0), Blocks.f_152499_.m_49966_());
		ServerPlayer booted = player(level, 0.5, 1, 0.5);
		booted.m_8061_(EquipmentSlot.FEET, new ItemStack(TogesItems.SIGMA_PIG_ARMOR_BOOTS.get()));
		booted.m_6034_(0.5, 2, 0.5);
		ServerPlayer bare = player(level, 3.5, 1, 0.5);
		bare.m_6034_(3.5, 2, 0.5);
		ticks(level, 20);

		// After 20 ticks the booted player still stands at y 2 on top of the snow, while the bare
		// one has dropped to y 1.
		assertEquals(2.0, booted.m_20186_(), 1.0E-6);
		assertTrue(booted.m_20096_());
		assertEquals(1.0, bare.m_20186_(), 1.0E-6, "sinks through to the stone floor");
	}

	@Test
	void eachPieceIsRepairedWithItsMaterial() {
		ItemStack letter = new ItemStack(TogesItems.TOGES_LETTER.get()), shard = new ItemStack(Items.f_220216_);
		ItemStack brush = new ItemStack(TogesItems.TOGE_BRUSH.get()), boots = new ItemStack(TogesItems.SIGMA_PIG_ARMOR_BOOTS.get());
		ItemStack helmet = new ItemStack(TogesItems.TOGE_HELMET.get());
		// The brush and helmet repair with the Toges letter and the boots with the other material,
		// and neither accepts the other's material.
		assertTrue(brush.m_41720_().m_6832_(brush, letter));
		assertFalse(brush.m_41720_().m_6832_(brush, shard));
		assertTrue(boots.m_41720_().m_6832_(boots, shard));
		assertFalse(boots.m_41720_().m_6832_(boots, letter));
		assertTrue(helmet.m_41720_().m_6832_(helmet, letter));
	}

	/** A player wearing the Toge helmet (put on by using it), with 100 health. */
	private static ServerPlayer helmeted(ServerLevel level) {
		// The helmet is put on by using it. Maximum health is raised before health is set to 100,
		// so a hit of 80 cannot kill.
		ServerPlayer player = facing(level, 0.5, 0.5, 0, 0, new ItemStack(TogesItems.TOGE_HELMET.get()));
		use(player);
		player.m_21051_(Attributes.f_22276_).m_22100_(100);
		player.m_21153_(100);
		return player;
	}

	@Test
	void theTogeHelmetCapsEachHitItsWearerTakes() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = helmeted(level);
		assertSame(TogesItems.TOGE_HELMET.get(), player.m_6844_(EquipmentSlot.HEAD).m_41720_());
		// The helmet's 0.88 factor is then applied to the capped amount, so health ends at 100 -
		// 0.88 * cap whatever the configured cap is.
		assertTrue(player.m_6469_(level.m_269111_().m_269264_(), 80));
		// The cap applies before armor: the helmet's 3 points take 12% off the capped hit.
		assertEquals(100 - OtherMainConfig.TOGEHelmetDamageCap * 0.88, player.m_21223_(), 1.0E-3);
	}

	@Test
	void aHitBelowTheCapOrOnABareHeadIsNotCapped() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = helmeted(level);
		player.m_6469_(level.m_269111_().m_269264_(), 10);
		// A hit of 10, below the cap, is only cut by the armor: 100 - 8.8 = 91.2.
		assertEquals(100 - 10 * 0.88, player.m_21223_(), 1.0E-3);

		ServerPlayer bare = player(level, 3.5, 1, 0.5);
		bare.m_21051_(Attributes.f_22276_).m_22100_(100);
		bare.m_21153_(100);
		bare.m_6469_(level.m_269111_().m_269264_(), 80);
		// With no helmet and no armor the full 80 lands: 100 - 80 = 20.
		assertEquals(20, bare.m_21223_(), 1.0E-3);
	}

	@Test
	void headItemsPlaceFloorAndWallSkullsWithTheirBlockEntity() {
		ServerLevel level = TestGame.flatLevel();
		// The player holds two heads, so placing one leaves one in the stack.
		ServerPlayer player = facing(level, 0.5, 3.5, 0, 0, new ItemStack(TogesItems.TOGE_HEAD.get(), 2));
		// Clicking the top face of (0, 0, 0) places the floor skull above it at (0, 1, 0).
		assertEquals(InteractionResult.CONSUME, useOn(player, new BlockPos(0, 0, 0), Direction.UP));
		BlockPos floor = new BlockPos(0, 1, 0);
		assertSame(TogesBlocks.TOGE_HEAD.get(), level.m_8055_(floor).m_60734_());
		assertEquals(1, player.m_21205_().m_41613_());

		level.m_46597_(new BlockPos(2, 1, 0), Blocks.f_50069_.m_49966_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TogesItems.CHUCKLESKULL_SKULL.get()));
		// Clicking the east face of the block at (2, 1, 0) places the wall skull at (3, 1, 0),
		// facing east, and uses up the single skull.
		assertEquals(InteractionResult.CONSUME, useOn(player, new BlockPos(2, 1, 0), Direction.EAST));
		BlockState wall = level.m_8055_(new BlockPos(3, 1, 0));
		assertSame(TogesBlocks.CHUCKLESKULL_WALL_SKULL.get(), wall.m_60734_());
		assertEquals(Direction.EAST, wall.m_61143_(BlockStateProperties.f_61374_));
		assertTrue(player.m_21205_().m_41619_());

		// Both placed skulls, floor and wall, get the same shared skull block entity type.
		for (BlockPos pos : List.of(floor, new BlockPos(3, 1, 0))) {
			BlockEntity entity = level.m_7702_(pos);
			assertInstanceOf(ABaseBlock.ABaseSkullBlockEntity.class, entity);
			assertSame(TogesBlockEntities.ABASE_SKULL_BLOCK.get(), entity.m_58903_());
		}
	}

	@Test
	void aNoteBlockUnderAHeadPlaysThatHeadsSound() {
		ServerLevel level = TestGame.flatLevel();
		BlockPos toge = new BlockPos(0, 1, 0), chuckle = new BlockPos(2, 1, 0);
		for (BlockPos pos : List.of(toge, chuckle)) level.m_46597_(pos, Blocks.f_50065_.m_49966_());
		ServerPlayer player = facing(level, 0.5, 3.5, 0, 0, new ItemStack(TogesItems.TOGE_HEAD.get()));
		// While this flag is set, the clicks below place each head on top of its note block
		// instead of playing it. It is cleared before the playing clicks.
		player.m_20260_(true);
		useOn(player, toge, Direction.UP);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TogesItems.CHUCKLESKULL_SKULL.get()));
		useOn(player, chuckle, Direction.UP);
		assertTrue(level.m_8055_(chuckle.m_7494_()).m_60713_(TogesBlocks.CHUCKLESKULL_SKULL.get()));
		player.m_20260_(false);

		// Clicking each note block's north face plays the sound of the head above it. The Toge
		// sound has volume 3 and is centred on the top face of (0, 1, 0).
		for (BlockPos pos : List.of(toge, chuckle)) assertEquals(InteractionResult.CONSUME, useOn(player, pos, Direction.NORTH));
		List<Level.Sound> togeSounds = soundsOf(level, TogesSoundEvents.TOGE_START);
		assertEquals(1, togeSounds.size());
		assertEquals(3.0F, togeSounds.get(0).volume());
		assertEquals(new Vec3(0.5, 1.5, 0.5), new Vec3(togeSounds.get(0).x(), togeSounds.get(0).y(), togeSounds.get(0).z()));
		assertEquals(1, soundsOf(level, TogesSoundEvents.CHUCKLESKULL_AMBIENT).size());
		// Neither note block plays a note sound of its own.
		assertTrue(level.sounds.stream().noneMatch(s -> s.sound().m_11660_().m_135815_().contains("note_block")), "no note of its own");
	}

	@Test
	void aPistonDestroysTheHeadInFrontOfIt() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = facing(level, 0.5, -3.5, 0, 0, new ItemStack(TogesItems.TOGE_HEAD.get()));
		BlockPos piston = new BlockPos(0, 1, 0), head = new BlockPos(0, 1, 1);
		// The head goes on top of (0, 0, 1), so it sits at (0, 1, 1) with a block entity.
		useOn(player, head.m_7495_(), Direction.UP);
		assertNotNull(level.m_7702_(head));
		// The piston at (0, 1, 0) faces south toward the head.
		level.m_46597_(piston, Blocks.f_50039_.m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.SOUTH));

		// Placing this block beside the piston sets off the push checked below.
		level.m_46597_(new BlockPos(-1, 1, 0), Blocks.f_50330_.m_49966_());
		assertTrue(level.m_8055_(head).m_60713_(Blocks.f_50040_), "the piston's head took its place");
		assertNull(level.m_7702_(head));
		// The block south of the head's old spot stays air, so the head was broken rather than
		// moved.
		assertTrue(level.m_8055_(head.m_121945_(Direction.SOUTH)).m_60795_(), "not pushed on");
	}
}
