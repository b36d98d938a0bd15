/*
 * Exercises the Rotspite, Chuckleskull and Chuckle Vanguard in fresh flat levels: their start
 * state, sunlight, targets, hits and effects, eating, the "Normal" name, alliances, skull drops
 * and the Vanguard's shield. Entities come in through spawn, which runs natural spawn setup, or
 * through add, which only places them. reloaded saves an entity to a tag and reads it into a new
 * one, to check what persists. Animation states are checked on client copies from seen, which
 * change only as the level ticks.
 */
package com.norrotia.toges;

import static com.norrotia.toges.TestGame.all;
import static com.norrotia.toges.TestGame.player;
import static com.norrotia.toges.TestGame.seen;
import static com.norrotia.toges.TestGame.tickUntil;
import static com.norrotia.toges.TestGame.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrotia.toges.entity.ChuckleVanguardEntity;
import com.norrotia.toges.entity.ChuckleskullEntity;
import com.norrotia.toges.entity.RotspiteEntity;
import com.norrotia.toges.entity.projectile.TogeNecromancerBulletEntity;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesItems;
import com.norrotia.toges.init.TogesSoundEvents;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class UndeadTest {
	/**
	 * AbstractVillager cannot be created directly, so an anonymous subclass supplies m_142606_
	 * returning null; the type only serves as something to hunt.
	 */
	private static final EntityType<AbstractVillager> VILLAGER = EntityType.Builder.<AbstractVillager>m_20704_((t, l) -> new AbstractVillager(t, l) {
		public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
			return null;
		}
	}, MobCategory.MISC).m_20712_("villager");
	private static final EntityType<IronGolem> IRON_GOLEM = EntityType.Builder.<IronGolem>m_20704_(IronGolem::new, MobCategory.MISC).m_20712_("iron_golem");
	private static final EntityType<Turtle> TURTLE = EntityType.Builder.<Turtle>m_20704_(Turtle::new, MobCategory.CREATURE).m_20712_("turtle");
	private static final EntityType<Creeper> CREEPER = EntityType.Builder.<Creeper>m_20704_(Creeper::new, MobCategory.MONSTER).m_20712_("creeper");

	/**
	 * The NATURAL reason, unlike add, runs each mob's spawn setup, such as the Chuckleskull's held
	 * item and the Vanguard's shield.
	 */
	private static <T extends Mob> T spawn(ServerLevel level, RegistryObject<EntityType<T>> type, int x, int z) {
		return type.get().m_262496_(level, new BlockPos(x, 1, z), MobSpawnType.NATURAL);
	}

	/**
	 * Places the entity at y = 1 on the floor without any spawn setup.
	 */
	private static <T extends Entity> T add(ServerLevel level, EntityType<T> type, double x, double z) {
		T e = type.m_20615_(level);
		e.m_6034_(x, 1, z);
		level.m_7967_(e);
		return e;
	}

	private static boolean played(ServerLevel level, SoundEvent sound) {
		return level.sounds.stream().anyMatch(s -> s.sound() == sound);
	}

	/**
	 * Box height from top to bottom, used to compare baby and Normal sizes.
	 */
	private static double height(Entity e) {
		return e.m_20191_().f_82292_ - e.m_20191_().f_82289_;
	}

	/**
	 * The copy reads the saved tag in the same level but is not added to it.
	 */
	private static <T extends Entity> T reloaded(T entity) {
		@SuppressWarnings("unchecked")
		T copy = (T) entity.m_6095_().m_20615_(entity.m_9236_());
		copy.m_20258_(entity.m_20240_(new CompoundTag()));
		return copy;
	}

	// Rotspite

	@Test
	void aSpawnedRotspitePlaysItsStartStateAndPeacefulRemovesItWithTheChuckleskulls() {
		ServerLevel level = TestGame.flatLevel();
		RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 0, 0);
		ChuckleskullEntity chuckleskull = spawn(level, TogesEntityType.CHUCKLESKULL, 3, 0);
		RotspiteEntity client = seen(level, rotspite);
		// After 19 ticks the start state still runs; the 20th stops it.
		ticks(level, 19);
		assertTrue(client.startAnimationState.m_216984_());
		level.tick();
		assertFalse(client.startAnimationState.m_216984_());
		// On PEACEFUL the next tick removes both.
		level.difficulty = Difficulty.PEACEFUL;
		level.tick();
		assertFalse(level.entities.contains(rotspite));
		assertFalse(level.entities.contains(chuckleskull));
	}

	@Test
	void aBabyRotspiteIsStillABabyAfterSaveAndLoad() {
		RotspiteEntity baby = spawn(TestGame.flatLevel(), TogesEntityType.ROTSPITE, 0, 0);
		baby.m_6863_(true);
		// After m_6863_(true) the loaded copy must report a baby and keep the same box height.
		RotspiteEntity loaded = reloaded(baby);
		assertTrue(loaded.m_6162_());
		assertEquals(height(baby), height(loaded), 1e-4);
	}

	@Test
	void inDaylightUnderOpenSkyABareHeadedChuckleskullCatchesFireButNotARotspiteOrAVanguard() {
		ServerLevel level = TestGame.flatLevel();
		ChuckleskullEntity chuckleskull = spawn(level, TogesEntityType.CHUCKLESKULL, 0, 0);
		ChuckleskullEntity helmeted = spawn(level, TogesEntityType.CHUCKLESKULL, 0, 3);
		// The helmet is what keeps this one from burning when the bare one does, one tick in.
		helmeted.m_8061_(EquipmentSlot.HEAD, new ItemStack(TogesItems.TOGE_HELMET.get()));
		RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 3, 0);
		ChuckleVanguardEntity vanguard = spawn(level, TogesEntityType.CHUCKLE_VANGUARD, -3, 0);
		level.tick();
		assertTrue(chuckleskull.m_6060_());
		assertFalse(helmeted.m_6060_());
		assertFalse(rotspite.m_6060_());
		assertFalse(vanguard.m_6060_());
	}

	@Test
	void aRotspiteWalksToAPlayerAndHitsItBlindingItByTheLocalDifficulty() {
		ServerLevel level = TestGame.flatLevel();
		level.difficulty = Difficulty.HARD;
		ServerPlayer player = player(level, 6, 1, 0);
		RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 0, 0);
		RotspiteEntity client = seen(level, rotspite);
		// Waits for the first hit to land.
		tickUntil(level, 200, () -> player.m_21223_() < 20);
		assertSame(player, rotspite.m_5448_());
		// Hard: 3 x 0.75 = 2.25 points, so 2 x 20 ticks.
		assertEquals(40, player.m_21124_(MobEffects.f_19610_).m_19557_());
		// The attack state is on when the hit lands, stays on for 8 more ticks and stops on the
		// 9th.
		assertTrue(client.attackAnimationState.m_216984_());
		ticks(level, 8);
		assertTrue(client.attackAnimationState.m_216984_());
		level.tick();
		assertFalse(client.attackAnimationState.m_216984_());
	}

	@Test
	void anArmedRotspitesHitDoesNotBlind() {
		ServerLevel level = TestGame.flatLevel();
		level.difficulty = Difficulty.HARD;
		ServerPlayer player = player(level, 6, 1, 0);
		RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 0, 0);
		rotspite.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
		tickUntil(level, 200, () -> player.m_21223_() < 20);
		assertFalse(player.m_21023_(MobEffects.f_19610_));
	}

	@Test
	void aRotspiteHuntsVillagersIronGolemsAndBabyTurtlesButNotGrownTurtles() {
		// TURTLE appears twice: index 2 is made a baby and hunted, index 3 stays grown and must be
		// left alone.
		List<EntityType<? extends LivingEntity>> types = List.of(VILLAGER, IRON_GOLEM, TURTLE, TURTLE);
		for (int i = 0; i < types.size(); i++) {
			ServerLevel level = TestGame.flatLevel();
			RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 0, 0);
			LivingEntity prey = add(level, types.get(i), 5, 0);
			if (i == 2)
				((Turtle) prey).m_6863_(true);
			// Each case has its own level and 60 ticks to pick a target.
			ticks(level, 60);
			assertSame(i < 3 ? prey : null, rotspite.m_5448_(), prey.toString());
		}
	}

	@Test
	void aRotspiteWalksToFoodTakesItInHandAndEatsIt() {
		ServerLevel level = TestGame.flatLevel();
		RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 0, 0);
		rotspite.m_21153_(10);
		ItemEntity carrots = new ItemEntity(level, 6, 1, 0, new ItemStack(Items.f_42619_, 2));
		level.m_7967_(carrots);
		// The Rotspite walks 6 blocks to the carrots and takes the whole stack of 2, removing the
		// item entity.
		tickUntil(level, 100, () -> !rotspite.m_21205_().m_41619_());
		assertTrue(carrots.m_213877_());
		assertEquals(2, rotspite.m_21205_().m_41613_());
		tickUntil(level, 40, () -> rotspite.m_21223_() > 10);
		// One carrot heals 3, from 10 to 13, leaving 1 in hand.
		assertEquals(13, rotspite.m_21223_(), 1e-4);
		assertEquals(1, rotspite.m_21205_().m_41613_());
		assertTrue(played(level, SoundEvents.f_12321_));
	}

	@Test
	void aRotspiteWithAnArmedHandTakesFoodInItsOtherHand() {
		ServerLevel level = TestGame.flatLevel();
		RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 0, 0);
		rotspite.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
		rotspite.m_21153_(10);
		// Armed, it heads for food only as it starts, not each tick; it takes what lies at its feet.
		level.m_7967_(new ItemEntity(level, 1.2, 1, 0.5, new ItemStack(Items.f_42620_)));
		// The food goes to the off hand while the sword stays in the main hand.
		tickUntil(level, 100, () -> !rotspite.m_21206_().m_41619_());
		assertSame(Items.f_42425_, rotspite.m_21205_().m_41720_());
		tickUntil(level, 40, () -> rotspite.m_21223_() > 10);
		// This item heals 1, from 10 to 11, and none is left.
		assertEquals(11, rotspite.m_21223_(), 1e-4);
		assertTrue(rotspite.m_21206_().m_41619_());
	}

	@Test
	void namedNormalARotspiteGrowsAndAnyOtherNameUndoesIt() {
		ServerLevel level = TestGame.flatLevel();
		RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 0, 0);
		ChuckleskullEntity chuckleskull = spawn(level, TogesEntityType.CHUCKLESKULL, 3, 0);
		// Only the exact name "Normal" counts: it makes the Rotspite 1.95 tall with eye height
		// 1.74, while "Normal Rot" returns it to 1.5 and 0.24.
		rotspite.m_6593_(Component.m_237113_("Normal"));
		chuckleskull.m_6593_(Component.m_237113_("Normal"));
		assertEquals(1.95, height(rotspite), 1e-4);
		assertEquals(1.74F, rotspite.m_20192_());
		assertTrue(chuckleskull.isNormal());
		// The Normal state and its size survive save and load.
		RotspiteEntity loaded = reloaded(rotspite);
		assertTrue(loaded.isNormal());
		assertEquals(1.95, height(loaded), 1e-4);
		rotspite.m_6593_(Component.m_237113_("Normal Rot"));
		// Clearing the Chuckleskull's name with null also clears isNormal.
		chuckleskull.m_6593_(null);
		assertEquals(1.5, height(rotspite), 1e-4);
		assertEquals(0.24F, rotspite.m_20192_());
		assertFalse(chuckleskull.isNormal());
	}

	// Allies

	@Test
	void aChuckleskullJoinsTheFightOfItsRotspiteAlly() {
		ServerLevel level = TestGame.flatLevel();
		RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 0, 0);
		ChuckleskullEntity chuckleskull = spawn(level, TogesEntityType.CHUCKLESKULL, -6, 0);
		AbstractVillager villager = add(level, VILLAGER, 4, 0);
		// The Chuckleskull starts 10 blocks from the villager and ends up on the same target as
		// the Rotspite.
		tickUntil(level, 200, () -> chuckleskull.m_5448_() != null);
		assertSame(villager, rotspite.m_5448_());
		assertSame(villager, chuckleskull.m_5448_());
	}

	@Test
	void aTeamBreaksTheAlliance() {
		ServerLevel level = TestGame.flatLevel();
		RotspiteEntity rotspite = spawn(level, TogesEntityType.ROTSPITE, 0, 0);
		ChuckleskullEntity chuckleskull = spawn(level, TogesEntityType.CHUCKLESKULL, -6, 0);
		add(level, VILLAGER, 4, 0);
		// Only the Rotspite joins team "rot"; for 100 ticks the Rotspite finds a target while the
		// Chuckleskull stays without one.
		level.m_6188_().m_6546_(rotspite.m_20149_(), level.m_6188_().m_83492_("rot"));
		ticks(level, 100);
		assertTrue(rotspite.m_5448_() != null);
		assertNull(chuckleskull.m_5448_());
	}

	// Chuckleskull

	@Test
	void aChuckleskullShootsArrowsThatMakeItsTargetLevitate() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = player(level, 10, 1, 0);
		ChuckleskullEntity chuckleskull = spawn(level, TogesEntityType.CHUCKLESKULL, 0, 0);
		// Spawn setup puts Items.f_42411_ in its main hand.
		assertSame(Items.f_42411_, chuckleskull.m_21205_().m_41720_());
		tickUntil(level, 200, () -> player.m_21223_() < 20);
		// The hit leaves the player an effect lasting 10 ticks.
		assertEquals(10, player.m_21124_(MobEffects.f_19620_).m_19557_());
		tickUntil(level, 400, () -> played(level, TogesSoundEvents.CHUCKLESKULL_AMBIENT));
	}

	@Test
	void killedByAChargedCreeperOneChuckleskullDropsItsSkull() {
		ServerLevel level = TestGame.flatLevel();
		// Two Chuckleskulls, one block either side of where the creeper goes.
		ChuckleskullEntity first = spawn(level, TogesEntityType.CHUCKLESKULL, 1, 0), second = spawn(level, TogesEntityType.CHUCKLESKULL, -1, 0);
		Creeper creeper = add(level, CREEPER, 0.5, 2);
		// The creeper is charged by writing "powered" into its own saved tag and loading it back.
		CompoundTag tag = creeper.m_20240_(new CompoundTag());
		tag.m_128379_("powered", true);
		creeper.m_20258_(tag);
		// An explosion of power 6.0 sourced from the creeper kills both, yet only one skull drops.
		level.m_254849_(creeper, creeper.m_20185_(), creeper.m_20186_(), creeper.m_20189_(), 6.0F, Level.ExplosionInteraction.MOB);
		assertFalse(first.m_6084_());
		assertFalse(second.m_6084_());
		assertEquals(1, all(level, ItemEntity.class).stream().filter(i -> i.m_32055_().m_41720_() == TogesItems.CHUCKLESKULL_SKULL.get()).count());
		assertTrue(played(level, SoundEvents.f_12424_));
	}

	// Chuckle Vanguard

	@Test
	void aVanguardSpawnsShieldedAndBareHandedAndFightsInMelee() {
		ServerLevel level = TestGame.flatLevel();
		ServerPlayer player = player(level, 5, 1, 0);
		ChuckleVanguardEntity vanguard = spawn(level, TogesEntityType.CHUCKLE_VANGUARD, 0, 0);
		ChuckleVanguardEntity client = seen(level, vanguard);
		// Spawned with an empty main hand and its shield up.
		assertTrue(vanguard.m_21205_().m_41619_());
		assertTrue(vanguard.isShield());
		// At reach the swing waits out its cooldown: the attack state starts 10 ticks before the hit.
		tickUntil(level, 200, () -> client.attackAnimationState.m_216984_());
		assertEquals(20, player.m_21223_());
		// The hit lands exactly 10 ticks after the attack state starts, and the state is still on
		// then.
		assertEquals(10, tickUntil(level, 20, () -> player.m_21223_() < 20));
		assertTrue(client.attackAnimationState.m_216984_());
	}

	private static ChuckleVanguardEntity vanguardFacingSouth(ServerLevel level) {
		ChuckleVanguardEntity vanguard = spawn(level, TogesEntityType.CHUCKLE_VANGUARD, 0, 0);
		// Rotation 0 on body and head puts +z in front and -z behind, as the shield tests need.
		vanguard.m_146922_(0);
		vanguard.m_5616_(0);
		return vanguard;
	}

	@Test
	void theShieldBlocksTheFirstHitFromInFrontThenBreaks() {
		ServerLevel level = TestGame.flatLevel();
		ChuckleVanguardEntity vanguard = vanguardFacingSouth(level);
		ServerPlayer player = player(level, 0.5, 1, 2);
		// One hit from 1.5 blocks in front leaves health at 24, breaks the shield with its sound
		// and 20 particles, and the broken state survives save and load.
		player.m_5706_(vanguard);
		assertEquals(24, vanguard.m_21223_());
		assertFalse(vanguard.isShield());
		assertTrue(played(level, SoundEvents.f_12347_));
		assertEquals(20, level.particles.stream().filter(p -> p.type().m_6012_() == ParticleTypes.f_123794_).count());
		assertFalse(reloaded(vanguard).isShield());
		// The second hit meets no shield and lands.
		player.m_5706_(vanguard);
		assertTrue(vanguard.m_21223_() < 24);
	}

	@Test
	void aHitFromBehindAPiercingArrowAndAShieldBypassingHitPassTheShield() {
		ServerLevel level = TestGame.flatLevel();
		ChuckleVanguardEntity vanguard = vanguardFacingSouth(level);
		vanguard.m_21557_(true);
		// A hit from -z, behind, lands and leaves the shield up.
		player(level, 0.5, 1, -1.5).m_5706_(vanguard);
		float health = vanguard.m_21223_();
		assertTrue(health < 24);
		ticks(level, 10);
		ServerPlayer player = player(level, 0.5, 1, 6);
		Arrow arrow = new Arrow(level, player);
		CompoundTag tag = arrow.m_20240_(new CompoundTag());
		// Pierce level 1 is set through the saved tag; fired toward -z at speed 2 from in front,
		// the arrow hurts the Vanguard and the shield stays up.
		tag.m_128405_("PierceLevel", 1);
		arrow.m_20258_(tag);
		arrow.m_6686_(0, 0, -1, 2.0F, 0);
		level.m_7967_(arrow);
		ticks(level, 10);
		assertTrue(vanguard.m_21223_() < health);
		assertTrue(vanguard.isShield());

		// A necromancer's bullet (here one a player hit back) hits by indirect magic, which the game's bypasses_shield tag lists (through bypasses_armor).
		TogeNecromancerBulletEntity bullet = TogesEntityType.TOGE_NECROMANCER_BULLET.get().m_20615_(level);
		health = vanguard.m_21223_();
		// Set at z = 4 in front, moving toward -z with the player as owner; tickUntil waits up to
		// 10 ticks for it to be removed.
		bullet.m_20343_(0.5, 2, 4);
		bullet.m_20256_(new Vec3(0, 0, -1));
		bullet.m_5602_(player);
		level.m_7967_(bullet);
		tickUntil(level, 10, bullet::m_213877_);
		assertTrue(vanguard.m_21223_() < health);
		assertTrue(vanguard.isShield());
	}
}
