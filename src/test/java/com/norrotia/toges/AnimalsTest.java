/*
 * Drives the mod's animals on flat test levels and checks what they visibly do: breeding,
 * following a lure, the glow flag's sync and save, and the wild wolf fetching meat. It also covers
 * the wolf's hunting and its type-based damage, and taming with its effects on health, damage,
 * sitting, feeding and item swapping. The helpers spawn mobs, place a player with something in
 * hand, and replay a right click the way the game resolves it; breed and tamed build on them. Most
 * tests start from a fresh level, so no mob or item carries over.
 */
package com.norrotia.toges;

import static com.norrotia.toges.TestGame.all;
import static com.norrotia.toges.TestGame.player;
import static com.norrotia.toges.TestGame.seen;
import static com.norrotia.toges.TestGame.tickUntil;
import static com.norrotia.toges.TestGame.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrotia.toges.entity.AlphaCowEntity;
import com.norrotia.toges.entity.ChadWolfEntity;
import com.norrotia.toges.entity.ChuckleskullEntity;
import com.norrotia.toges.entity.RotspiteEntity;
import com.norrotia.toges.entity.SigmaPigEntity;
import com.norrotia.toges.init.TogesEntityType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class AnimalsTest {
	/** A meat like beef (nutrition 3): the wolf's food. */
	private static final Item MEAT = new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38757_().m_38767_()));

	/**
	 * Spawns the mob as a spawn egg would, one block up on the flat floor.
	 */
	private static <T extends Mob> T spawn(EntityType<T> type, ServerLevel level, int x, int z) {
		return type.m_262496_(level, new BlockPos(x, 1, z), MobSpawnType.SPAWN_EGG);
	}

	/** A player on the floor with the stack in the main hand (its second tick lands it). */
	private static ServerPlayer holding(ServerLevel level, double x, double z, ItemStack held) {
		ServerPlayer player = player(level, x, 1, z);
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		ticks(level, 2);
		return player;
	}

	/** A right click on the entity as the game handles it: interactAt, then, unless that used the click, interact. */
	private static InteractionResult click(ServerPlayer player, Entity entity) {
		// The hit point (0, 0.5, 0) is relative to the entity, half a block up.
		InteractionResult result = entity.m_7111_(player, new Vec3(0.0, 0.5, 0.0), InteractionHand.MAIN_HAND);
		return result.m_19077_() ? result : entity.m_6096_(player, InteractionHand.MAIN_HAND);
	}

	/** Two animals of the type fed by a player fall in love and breed; returns the baby. */
	private static <T extends Animal> Animal breed(EntityType<T> type, Item food) {
		ServerLevel level = TestGame.flatLevel();
		T a = spawn(type, level, 0, 0);
		T b = spawn(type, level, 3, 0);
		ServerPlayer player = holding(level, 1, 4, new ItemStack(food, 5));
		assertEquals(InteractionResult.SUCCESS, click(player, a));
		assertEquals(InteractionResult.SUCCESS, click(player, b));
		// Waits up to 300 ticks for any Animal in the level to be a baby. The spawned parents are
		// adults, so the first baby found is the offspring.
		tickUntil(level, 300, () -> all(level, Animal.class).stream().anyMatch(Animal::m_6162_));
		return all(level, Animal.class).stream().filter(Animal::m_6162_).findFirst().orElseThrow();
	}

	@Test
	void twoSigmaPigsFedByAPlayerBreedASigmaPiglet() {
		assertInstanceOf(SigmaPigEntity.class, breed(TogesEntityType.SIGMA_PIG.get(), Items.f_42619_));
	}

	@Test
	void twoAlphaCowsFedWheatBreedAnAlphaCalf() {
		assertInstanceOf(AlphaCowEntity.class, breed(TogesEntityType.ALPHA_COW.get(), Items.f_42405_));
	}

	@Test
	void aSigmaPigFollowsAPlayerHoldingACarrotOnAStickOrItsFood() {
		// Each lure gets a fresh level and pig, so a pig left near the player from the previous
		// round cannot pass the check.
		for (Item lure : List.of(Items.f_42684_, Items.f_42620_)) {
			ServerLevel level = TestGame.flatLevel();
			SigmaPigEntity pig = spawn(TogesEntityType.SIGMA_PIG.get(), level, 0, 0);
			// The player stands 7.5 blocks east; the pig has up to 80 ticks to come within 3.
			ServerPlayer player = holding(level, 7.5, 0.5, new ItemStack(lure));
			tickUntil(level, 80, () -> pig.m_20270_(player) < 3.0F);
		}
	}

	@Test
	void theGlowFlagReachesTheClientAndSurvivesSaveAndLoad() {
		ServerLevel level = TestGame.flatLevel();
		SigmaPigEntity pig = spawn(TogesEntityType.SIGMA_PIG.get(), level, 0, 0);
		SigmaPigEntity seen = seen(level, pig);
		// The flag is set on the server. One tick later the client-side copy must show it, and a
		// save to a tag followed by a load into a fresh pig must keep it.
		pig.setTogeGlow(true);
		level.tick();
		assertTrue(seen.isTogeGlow());

		CompoundTag saved = pig.m_20240_(new CompoundTag());
		SigmaPigEntity loaded = TogesEntityType.SIGMA_PIG.get().m_20615_(level);
		loaded.m_20258_(saved);
		assertTrue(loaded.isTogeGlow());
	}

	@Test
	void aWildChadWolfWalksToMeatPicksItUpAndEatsIt() {
		ServerLevel level = TestGame.flatLevel();
		ChadWolfEntity wolf = spawn(TogesEntityType.CHAD_WOLF.get(), level, 0, 0);
		// Health 20 leaves room to heal, so eating the 3-nutrition meat shows as 20 + 3 = 23.
		wolf.m_21153_(20.0F);
		ItemEntity meat = new ItemEntity(level, 7.5, 1.0, 0.5, new ItemStack(MEAT));
		level.m_7967_(meat);
		// Within 120 ticks the wolf must hold the meat, the item entity must be gone, and the wolf
		// must have moved past x 5 toward it.
		tickUntil(level, 120, () -> wolf.m_21205_().m_150930_(MEAT));
		assertTrue(meat.m_213877_());
		assertTrue(wolf.m_20185_() > 5.0);
		// Within 40 more ticks the held meat is used up. The level must also have recorded an
		// entity event of id 6 for this wolf and the checked sound.
		tickUntil(level, 40, () -> wolf.m_21205_().m_41619_());
		assertEquals(23.0F, wolf.m_21223_());
		assertTrue(level.events.stream().anyMatch(e -> e.entity() == wolf && Byte.valueOf((byte) 6).equals(e.what())));
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12321_));
	}

	@Test
	void onlyMeatIsFetchedAndOnlyByAWildWolf() {
		// The test uses two levels: the wild wolf gets only a non-meat item and the tame one only
		// meat, so each case is tested alone.
		ServerLevel level = TestGame.flatLevel();
		ChadWolfEntity wild = spawn(TogesEntityType.CHAD_WOLF.get(), level, 0, 0);
		ItemEntity carrot = new ItemEntity(level, 3.5, 1.0, 0.5, new ItemStack(Items.f_42619_));
		level.m_7967_(carrot);
		ServerLevel other = TestGame.flatLevel();
		ChadWolfEntity tame = spawn(TogesEntityType.CHAD_WOLF.get(), other, 0, 0);
		tame.m_7105_(true);
		ItemEntity meat = new ItemEntity(other, 3.5, 1.0, 0.5, new ItemStack(MEAT));
		other.m_7967_(meat);
		// After 100 ticks on each level, neither item has been picked up and both wolves' main
		// hands are empty.
		ticks(level, 100);
		ticks(other, 100);
		assertFalse(carrot.m_213877_());
		assertFalse(meat.m_213877_());
		assertTrue(wild.m_21205_().m_41619_() && tame.m_21205_().m_41619_());
	}

	@Test
	void aWildChadWolfHuntsASkeletonLeapingAtItAndBitingForFiveTimesItsDamage() {
		// The leap goal starts one tick in five while 2 to 4 blocks away: on this level seed it does before the bite.
		ServerLevel level = TestGame.flatLevel(2);
		level.gameTime = 13000; // night: the skeleton does not burn
		ChadWolfEntity wolf = spawn(TogesEntityType.CHAD_WOLF.get(), level, 0, 0);
		ChuckleskullEntity skeleton = TogesEntityType.CHUCKLESKULL.get().m_20615_(level);
		skeleton.m_7678_(5.5, 1.0, 0.5, 90.0F, 0.0F);
		level.m_7967_(skeleton);
		skeleton.m_21051_(Attributes.f_22276_).m_22100_(200.0);
		skeleton.m_21153_(200.0F);
		// Zeroed, like the raised max health above, so the 200 - 18 * 5 = 110 check below is
		// exact.
		skeleton.m_21051_(Attributes.f_22284_).m_22100_(0.0);
		double leap = 0;
		// Runs up to 200 ticks and stops at the first hit the skeleton takes.
		for (int i = 0; i < 200 && skeleton.m_21223_() == 200.0F; i++) {
			boolean grounded = wolf.m_20096_();
			Vec3 from = wolf.m_20182_();
			level.tick();
			// A tick that starts on the ground and ends rising faster than 0.3, before any hit,
			// counts as the leap; its horizontal travel in that one tick is kept.
			if (grounded && wolf.m_20184_().f_82480_ > 0.3 && skeleton.m_21223_() == 200.0F) {
				leap = Math.hypot(wolf.m_20185_() - from.f_82479_, wolf.m_20189_() - from.f_82481_);
			}
		}
		assertSame(skeleton, wolf.m_5448_());
		assertEquals(200.0F - 18.0F * 5, skeleton.m_21223_());
		// 0.8 toward the target plus 0.4 of its walking motion (a plain leap would be half that).
		assertTrue(leap > 0.75, "leap " + leap);
	}

	@Test
	void aChadWolfBitesPigsFiveTimesHarderAndTakesAFifthFromThemButNotFromZombies() {
		ServerLevel level = TestGame.flatLevel();
		SigmaPigEntity pig = spawn(TogesEntityType.SIGMA_PIG.get(), level, 2, 0);
		RotspiteEntity zombie = spawn(TogesEntityType.ROTSPITE.get(), level, -2, 0);
		for (LivingEntity target : List.of(pig, zombie)) {
			target.m_21051_(Attributes.f_22276_).m_22100_(200.0);
			target.m_21153_(200.0F);
			target.m_21051_(Attributes.f_22284_).m_22100_(0.0);
		}
		ChadWolfEntity wolf = spawn(TogesEntityType.CHAD_WOLF.get(), level, 0, 0);
		// These are direct attacks with no ticking. From 200 health the pig drops to 110 (18 times
		// 5) and the Rotspite to 182 (18 once).
		assertTrue(wolf.m_7327_(pig));
		assertTrue(wolf.m_7327_(zombie));
		assertEquals(110.0F, pig.m_21223_());
		assertEquals(182.0F, zombie.m_21223_());

		ChadWolfEntity other = spawn(TogesEntityType.CHAD_WOLF.get(), level, 0, 3);
		// Each wolf takes a 10-point mob attack. From the pig the wolf takes a fifth, 2, falling
		// from 30 to 28; from the Rotspite it takes all 10 and falls to 20.
		wolf.m_6469_(level.m_269111_().m_269333_(pig), 10.0F);
		other.m_6469_(level.m_269111_().m_269333_(zombie), 10.0F);
		assertEquals(28.0F, wolf.m_21223_());
		assertEquals(20.0F, other.m_21223_());
	}

	/** A wolf tamed by the player with bones (each tames one time in three). */
	private static ChadWolfEntity tamed(ServerLevel level, ServerPlayer player) {
		ChadWolfEntity wolf = spawn(TogesEntityType.CHAD_WOLF.get(), level, 0, 0);
		ItemStack held = player.m_21205_();
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42500_, 64));
		// Clicks until the wolf is tamed or the 64 bones run out, and every click must succeed,
		// whether it tames or not. The player's original stack is put back afterwards.
		while (!wolf.m_21824_() && !player.m_21205_().m_41619_()) {
			assertEquals(InteractionResult.SUCCESS, click(player, wolf));
		}
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		return wolf;
	}

	@Test
	void tamingWithBonesRaisesHealthAndDamageAndUntamingRestoresThem() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = holding(level, 1.5, 0.5, ItemStack.f_41583_);
		ChadWolfEntity wolf = tamed(level, player);
		assertSame(player, wolf.m_269323_());
		// Taming lifts max health to 50, filled, and the damage attribute to 24; untaming brings
		// them back to 30 and 18.
		assertEquals(50.0F, wolf.m_21233_());
		assertEquals(50.0F, wolf.m_21223_());
		assertEquals(24.0, wolf.m_21133_(Attributes.f_22281_));
		wolf.m_7105_(false);
		assertEquals(30.0F, wolf.m_21233_());
		assertEquals(18.0, wolf.m_21133_(Attributes.f_22281_));
	}

	@Test
	void theOwnersEmptyHandedClickStandsItsSittingWolfUpAndSitsItAgainButAStrangersDoesNot() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = holding(level, 1.5, 0.5, ItemStack.f_41583_);
		ChadWolfEntity wolf = tamed(level, player);
		// A newly tamed wolf must be in its sitting pose within 5 ticks.
		tickUntil(level, 5, wolf::m_21825_);
		ServerPlayer stranger = holding(level, -1.5, 0.5, ItemStack.f_41583_);
		// A stranger's click passes and the order to sit stands. The owner's click clears the
		// order at once, and the pose follows a tick later. A second owner click sits the wolf
		// again within a tick.
		assertEquals(InteractionResult.PASS, click(stranger, wolf));
		assertTrue(wolf.m_21827_());
		assertEquals(InteractionResult.SUCCESS, click(player, wolf));
		assertFalse(wolf.m_21827_());
		ticks(level, 1);
		assertFalse(wolf.m_21825_());
		assertEquals(InteractionResult.SUCCESS, click(player, wolf));
		tickUntil(level, 1, wolf::m_21825_);
	}

	@Test
	void theOwnerHandsItsWolfMeatWhichItEatsToHeal() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = holding(level, 1.5, 0.5, new ItemStack(MEAT, 5));
		ChadWolfEntity wolf = tamed(level, player);
		// The wolf is set to 40 of 50 health. The click moves one meat from the player's five into
		// the wolf's hand, and eating it within 40 ticks gives 40 + 3 = 43.
		wolf.m_21153_(40.0F);
		assertEquals(InteractionResult.SUCCESS, click(player, wolf));
		assertEquals(4, player.m_21205_().m_41613_());
		assertEquals(1, wolf.m_21205_().m_41613_());
		assertTrue(wolf.m_21205_().m_150930_(MEAT));
		tickUntil(level, 40, () -> wolf.m_21205_().m_41619_());
		assertEquals(43.0F, wolf.m_21223_());
	}

	@Test
	void theOwnerSwapsItemsWithItsWolfUnlessSneakingAndCreativeGivesACopy() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = holding(level, 1.5, 0.5, new ItemStack(Items.f_42415_));
		ChadWolfEntity wolf = tamed(level, player);
		// The owner hands the item over, and a sneaking click then changes nothing. A plain click
		// takes the item back and empties the wolf's hand.
		click(player, wolf);
		assertTrue(wolf.m_21205_().m_150930_(Items.f_42415_));
		assertTrue(player.m_21205_().m_41619_());
		player.m_20260_(true);
		click(player, wolf);
		assertTrue(player.m_21205_().m_41619_());
		player.m_20260_(false);
		click(player, wolf);
		assertTrue(player.m_21205_().m_150930_(Items.f_42415_));
		assertTrue(wolf.m_21205_().m_41619_());

		// With the creative flag in the player's abilities set, the click gives the wolf a
		// distinct copy while the player keeps its single item.
		player.m_150110_().f_35937_ = true;
		click(player, wolf);
		assertTrue(wolf.m_21205_().m_150930_(Items.f_42415_));
		assertEquals(1, player.m_21205_().m_41613_());
		assertTrue(player.m_21205_() != wolf.m_21205_());
	}

	@Test
	void aWildWolfIgnoresAHandedItem() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = holding(level, 1.5, 0.5, new ItemStack(Items.f_42415_));
		ChadWolfEntity wolf = spawn(TogesEntityType.CHAD_WOLF.get(), level, 0, 0);
		// An untamed wolf answers the click with PASS, and neither hand changes.
		assertEquals(InteractionResult.PASS, click(player, wolf));
		assertTrue(wolf.m_21205_().m_41619_());
		assertTrue(player.m_21205_().m_150930_(Items.f_42415_));
	}
}
