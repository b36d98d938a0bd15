/*
 * Drives Toge bosses through whole game situations in fresh flat levels: summoning with the
 * letter, the entrance, config-driven base attributes, targeting and melee, the damage rules,
 * shields, the boss bar and chat, death and what follows, breeding food and saving. Each test
 * places mobs with toge and mob, advances time with ticks or tickUntil, and reads results from the
 * level's recorded sounds, particles and events or from a client copy made by seen. Several tests
 * set OtherMainConfig statics before spawning or hitting, and bakeTheLoadedConfigAgain puts the
 * loaded values back after each test.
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

import com.norrotia.toges.config.OtherMainConfig;
import com.norrotia.toges.entity.ChuckleskullEntity;
import com.norrotia.toges.entity.RotspiteEntity;
import com.norrotia.toges.entity.SigmaPigEntity;
import com.norrotia.toges.entity.toge.TogeEntity;
import com.norrotia.toges.entity.toge.TogeNecromancerEntity;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesItems;
import com.norrotia.toges.init.TogesSoundEvents;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TogeTest {
	/**
	 * Vanilla pig and creeper types built here with the given ids, used as prey and as a charged
	 * killer.
	 */
	private static final EntityType<Pig> PIG = EntityType.Builder.<Pig>m_20704_(Pig::new, MobCategory.CREATURE).m_20712_("pig");
	private static final EntityType<Creeper> CREEPER = EntityType.Builder.<Creeper>m_20704_(Creeper::new, MobCategory.MONSTER).m_20712_("creeper");

	/**
	 * JUnit makes a new instance for each test, so each starts with its own flat level;
	 * aTogeTurnsOnWhoeverHurtsItOrAnAlly replaces it midway.
	 */
	private ServerLevel level = TestGame.flatLevel();

	@AfterEach
	void bakeTheLoadedConfigAgain() {
		// Tests write the statics directly; baking again copies the loaded config back into them
		// so the next test does not see those writes.
		OtherMainConfig.bakeCommonConfig();
	}

	/** Gives the player 1000 health, to outlast a Toge's hits. */
	private static ServerPlayer hardy(ServerPlayer player) {
		player.m_21051_(Attributes.f_22276_).m_22100_(1000);
		player.m_21153_(1000);
		return player;
	}

	private TogeEntity toge(int x, int z) {
		// Spawned as from a spawn egg at y = 1, on the floor, so the Toge runs its spawn setup of
		// equipment, health and entrance.
		return TogesEntityType.TOGE.get().m_262496_(level, new BlockPos(x, 1, z), MobSpawnType.SPAWN_EGG);
	}

	private <T extends Mob> T mob(EntityType<T> type, double x, double z, String team) {
		T mob = type.m_20615_(level);
		mob.m_6034_(x, 1, z);
		mob.m_21557_(true);
		// A null team leaves the mob off every team; otherwise its m_20149_ joins the named team.
		if (team != null)
			level.m_6188_().m_6546_(mob.m_20149_(), team(team));
		level.m_7967_(mob);
		return mob;
	}

	private PlayerTeam team(String name) {
		PlayerTeam team = level.m_6188_().m_83489_(name);
		// Looks the team up first so a name used in several calls, such as "undead", reuses one
		// team instead of creating a second.
		return team != null ? team : level.m_6188_().m_83492_(name);
	}

	/** A melee hit by the attacker (a player's too: the Toge only asks whether the attacker is a player). */
	private static boolean hit(LivingEntity target, LivingEntity by, float amount) {
		// Returns whether the hurt call accepted the damage, with by as the attacker of the
		// source.
		return target.m_6469_(target.m_269291_().m_269333_(by), amount);
	}

	/**
	 * Health before minus health after; it fails at once if the hurt was refused, so a blocked hit
	 * cannot pass as a loss of 0.
	 */
	private static float lossFrom(TogeEntity toge, Predicate<TogeEntity> hurt) {
		float before = toge.m_21223_();
		assertTrue(hurt.test(toge));
		return before - toge.m_21223_();
	}

	@Test
	void aPlayerSummonsAFightingTogeWithTheLetter() {
		ServerPlayer player = hardy(player(level, 0, 1, 0));
		Item letter = TogesItems.TOGES_LETTER.get();
		ItemStack stack = new ItemStack(letter);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		// The letter is held for 5 ticks and let go below; the summon is checked only after that
		// release.
		player.f_8941_.m_6261_(player, level, stack, InteractionHand.MAIN_HAND);
		ticks(level, 5);
		player.m_21253_();

		TogeEntity toge = all(level, TogeEntity.class).get(0);
		assertTrue(toge.isFight);
		assertEquals(1.0, toge.m_20186_());
		// The Toge stands at floor height within 8 blocks on x and on z of the player at the
		// origin.
		assertTrue(Math.abs(toge.m_20185_()) <= 8 && Math.abs(toge.m_20189_()) <= 8, toge.toString());
		assertTrue(stack.m_41619_());
		// Stats are looked up by the stat's string form; exactly one use is counted.
		assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(letter).toString()));

		// The 120-tick cooldown turns a second letter away until it has run.
		ItemStack second = new ItemStack(letter);
		player.m_21008_(InteractionHand.MAIN_HAND, second);
		assertEquals(InteractionResult.PASS, player.f_8941_.m_6261_(player, level, second, InteractionHand.MAIN_HAND));
		// 119 ticks leave the letter cooling down, and the 120th frees it so using starts again,
		// pinning the boundary exactly.
		ticks(level, 119);
		assertTrue(player.m_36335_().m_41519_(letter));
		ticks(level, 1);
		player.f_8941_.m_6261_(player, level, second, InteractionHand.MAIN_HAND);
		assertTrue(player.m_6117_());
	}

	@Test
	void aLetterLetGoBeforeFiveTicksStaysAndCreativeKeepsItAfterTheSummon() {
		ServerPlayer player = player(level, 0, 1, 0);
		Item letter = TogesItems.TOGES_LETTER.get();
		ItemStack stack = new ItemStack(letter);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		player.f_8941_.m_6261_(player, level, stack, InteractionHand.MAIN_HAND);
		// Four ticks are one short of five: no Toge, nothing taken from the stack, no cooldown and
		// no stat entry.
		ticks(level, 4);
		player.m_21253_();
		assertTrue(all(level, TogeEntity.class).isEmpty());
		assertEquals(1, stack.m_41613_());
		assertFalse(player.m_36335_().m_41519_(letter));
		assertNull(player.stats.get(Stats.f_12982_.m_12902_(letter).toString()));

		// With f_35937_ set, the creative case in the test name, the summon happens but the stack
		// count stays 1.
		player.m_150110_().f_35937_ = true;
		player.f_8941_.m_6261_(player, level, stack, InteractionHand.MAIN_HAND);
		ticks(level, 5);
		player.m_21253_();
		assertEquals(1, all(level, TogeEntity.class).size());
		assertEquals(1, stack.m_41613_());
	}

	@Test
	void aSpawnedTogePlaysItsFortyTickEntranceArmedAndAtFullHealth() {
		TogeEntity toge = toge(3, 3);
		// The client copy exists before the first tick, so that tick's sync starts
		// startAnimationState on it.
		TogeEntity seen = seen(level, toge);
		level.tick();
		assertTrue(seen.startAnimationState.m_216984_());
		// 39 after one tick means the entrance counts down from 40; after 39 more ticks the client
		// state has stopped.
		assertEquals(39, toge.getAnimTick());
		// Only the entrance sound at volume 5.0F matches.
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == TogesSoundEvents.TOGE_START && s.volume() == 5.0F));
		assertSame(TogesItems.TOGE_HELMET.get(), toge.m_6844_(EquipmentSlot.HEAD).m_41720_());
		assertSame(Items.f_42425_, toge.m_21205_().m_41720_());
		// The default 1024.5 is held to the max-health attribute's ceiling of 1024.
		assertEquals(1024.0F, toge.m_21233_());
		assertEquals(toge.m_21233_(), toge.m_21223_());
		ticks(level, 39);
		assertFalse(seen.startAnimationState.m_216984_());
	}

	@Test
	void theConfigGivesTheBaseAttributesOnlyWhileItIsSwitchedOn() {
		// The Toge reads these when it is made, so they are set before toge spawns it.
		OtherMainConfig.TOGEMaxHealth = 300;
		OtherMainConfig.TOGEMeleeDamage = 20;
		OtherMainConfig.TOGEArmor = 4;
		OtherMainConfig.TOGEMovementSpeed = 0.3;
		OtherMainConfig.TOGEAttackKnockback = 1.5;
		OtherMainConfig.TOGEKnockbackResistance = 0.5;
		TogeEntity toge = toge(0, 0);
		// Paired by index with the attributes array below.
		double[] fromConfig = {300, 20, 4, 0.3, 1.5, 0.5};
		Attribute[] attributes = {Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22284_, Attributes.f_22279_, Attributes.f_22282_, Attributes.f_22278_};
		for (int i = 0; i < attributes.length; i++)
			assertEquals(fromConfig[i], toge.m_21133_(attributes[i]), 1e-9, attributes[i].toString());
		// Health starts at the configured 300, not at 1024.
		assertEquals(300.0F, toge.m_21223_());

		// With the switch off the next Toge ignores the values above and gets its createAttributes
		// values; the after-each bake switches it back on.
		OtherMainConfig.BossBaseAttributeCanUseConfig = false;
		TogeEntity plain = toge(4, 0);
		double[] fromCreateAttributes = {1024, 15.9, 20.5, 0.25, 0.6, 1.0};
		for (int i = 0; i < attributes.length; i++)
			assertEquals(fromCreateAttributes[i], plain.m_21133_(attributes[i]), 1e-9, attributes[i].toString());
	}

	@Test
	void aTogeHuntsANearbyPlayerAndHitsHalfwayThroughItsSwing() {
		ServerPlayer player = player(level, 0, 1, 0);
		TogeEntity toge = toge(4, 0);
		TogeEntity seen = seen(level, toge);
		// Waits for the first swing to begin; its target must be the player 4 blocks away.
		tickUntil(level, 200, () -> toge.getAttackTick() > 0);
		assertSame(player, toge.m_5448_());
		assertTrue(toge.m_5912_());
		// Exactly one of the two attack animations plays for a swing, as the XOR requires.
		assertTrue(seen.attack1AnimationState.m_216984_() ^ seen.attack2AnimationState.m_216984_());
		// Ticking down to attack tick 11 leaves the player unhurt, and the next tick lands the
		// hit, fixing the moment damage is dealt.
		ticks(level, toge.getAttackTick() - 11);
		assertEquals(11, toge.getAttackTick());
		assertEquals(20.0F, player.m_21223_());
		level.tick();
		// Attack damage alone against a player of 20 max health.
		assertEquals(20.0F - 15.9F, player.m_21223_(), 1e-4);
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == TogesSoundEvents.TOGE_ATTACK));
		// The hit comes with exactly 15 particles of this type.
		assertEquals(15, level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123759_).count());
	}

	@Test
	void againstPreyTheHitDoublesAndAddsAShareOfMaxHealthWhileRotspitesAreNeverPrey() {
		TogeEntity toge = toge(0, 0);
		mob(TogesEntityType.ROTSPITE.get(), -2.5, 0.5, "undead");
		Pig pig = mob(PIG, 5.5, 0.5, null);
		pig.m_21051_(Attributes.f_22276_).m_22100_(100);
		pig.m_21153_(100);
		// At attack tick 10 the hit has already landed, by the timing shown in the previous test.
		tickUntil(level, 200, () -> toge.getAttackTick() == 10);
		// The nearer Rotspite on team undead is passed over and the pig is chosen.
		assertSame(pig, toge.m_5448_());
		// 15.9 * 2 + 100 * 10 / 100
		assertEquals(100.0F - 41.8F, pig.m_21223_(), 1e-3);
	}

	@Test
	void aTogeTurnsOnWhoeverHurtsItOrAnAlly() {
		level.gameTime = 13000; // night: the skeleton does not burn
		TogeEntity toge = toge(0, 0);
		ChuckleskullEntity ally = mob(TogesEntityType.CHUCKLESKULL.get(), 3.5, 0.5, null);
		RotspiteEntity enemy = mob(TogesEntityType.ROTSPITE.get(), 6.5, 0.5, "undead");
		// Twenty ticks show the Toge picks neither of these two as a target on its own.
		ticks(level, 20);
		assertNull(toge.m_5448_());
		// The Rotspite hits the Chuckleskull, and the Toge is expected to go after the Rotspite
		// within 100 ticks.
		hit(ally, enemy, 1);
		tickUntil(level, 100, () -> toge.m_5448_() == enemy);

		// A separate level, so the first Toge's target has no bearing on the direct-hit case.
		level = TestGame.flatLevel();
		TogeEntity other = toge(0, 0);
		RotspiteEntity attacker = mob(TogesEntityType.ROTSPITE.get(), 5.5, 0.5, "undead");
		level.tick();
		hit(other, attacker, 1);
		// One tick after being hit, the Toge targets its attacker.
		level.tick();
		assertSame(attacker, other.m_5448_());
	}

	@Test
	void hitsAreCappedPlayersAlwaysDoTheMinimumAndOthersWaitOutTheTenTickWindow() {
		ServerPlayer player = player(level, 12, 1, 12);
		// A non-player attacker placed far from the Toge and the player.
		RotspiteEntity rotspite = mob(TogesEntityType.ROTSPITE.get(), -12, -12, "undead");
		// Without resistance only the Toge's own zeroing keeps it from being pushed.
		OtherMainConfig.TOGEKnockbackResistance = 0;
		TogeEntity toge = toge(0, 0);
		// Armor 20.5 takes 80% off what is left after the player minimum (15) and the cap (50).
		assertEquals(10.0F, lossFrom(toge, t -> hit(t, player, 100)), 1e-4);
		// 4 is raised to the player minimum of 15 before armor, which leaves 3.
		assertEquals(3.0F, lossFrom(toge, t -> hit(t, player, 4)), 1e-4);
		assertEquals(Vec3.f_82478_, toge.m_20184_());
		float health = toge.m_21223_();
		// More than the last hit (15), so only the window keeps it out.
		assertFalse(hit(toge, rotspite, 40));
		// Ten ticks close the window, and ten heals of 0.01 add 0.1.
		ticks(level, 10);
		assertEquals(health + 0.1F, toge.m_21223_(), 1e-3);
		// 20 is under the cap, and armor leaves 4.
		assertEquals(4.0F, lossFrom(toge, t -> hit(t, rotspite, 20)), 1e-4);

		// Calling m_21153_ with 1 leaves health where the hits put it; the later tests use
		// setHealthTrue to set it.
		toge.m_21153_(1);
		assertEquals(health + 0.1F - 4.0F, toge.m_21223_(), 1e-3);
		// Each of the four sources is refused outright; hurtAboutTick is reset to 0 before each so
		// the window is not what turns it away.
		for (DamageSource immune : List.of(new DamageSource(DamageTypes.f_268585_, null, null, null), new DamageSource(DamageTypes.f_268469_, null, null, null),
				level.m_269111_().m_269036_(rotspite, rotspite), level.m_269111_().m_269387_())) {
			toge.hurtAboutTick = 0;
			assertFalse(toge.m_6469_(immune, 20), immune.toString());
		}
		assertEquals(health + 0.1F - 4.0F, toge.m_21223_(), 1e-3);

		// A cap below the player minimum wins, and the multiplier comes before the minimum.
		OtherMainConfig.TOGEDamageCap = 10;
		// 4 is raised to 15, capped to 10, and armor leaves 2.
		assertEquals(2.0F, lossFrom(toge, t -> hit(t, player, 4)), 1e-4);
		OtherMainConfig.TOGEDamageCap = 50;
		OtherMainConfig.TOGEAttackByPlayerMultiplier = 0.5;
		OtherMainConfig.TOGEAttackByPlayerMinDamage = 5;
		// 4 times 0.5 is 2, raised to the new minimum of 5, and armor leaves 1; 30 times 0.5 is
		// 15, under the cap, which leaves 3.
		assertEquals(1.0F, lossFrom(toge, t -> hit(t, player, 4)), 1e-4);
		assertEquals(3.0F, lossFrom(toge, t -> hit(t, player, 30)), 1e-4);
	}

	@Test
	void aRaisedShieldTakesOffWhatItsBlockEventBlocks() {
		ServerPlayer player = player(level, 0.5, 1, 3.5);
		TogeEntity toge = toge(0, 0);
		// Rotation 0 on body and head puts the player on +z in front, facing the raised off-hand
		// shield.
		toge.m_146922_(0);
		toge.m_5616_(0);
		toge.m_21008_(InteractionHand.OFF_HAND, new ItemStack(new ShieldItem(new Item.Properties())));
		toge.m_6672_(InteractionHand.OFF_HAND);
		float health = toge.m_21223_();
		// The blocked hit is refused with health unchanged, and the level records entity event 29
		// for this Toge.
		assertFalse(hit(toge, player, 20));
		assertEquals(health, toge.m_21223_());
		assertTrue(level.events.stream().anyMatch(e -> e.entity() == toge && Byte.valueOf((byte) 29).equals(e.what())));

		// The listener halves the blocked amount for this Toge only, so 10 of the 20 passes and
		// armor leaves 2.
		MinecraftForge.EVENT_BUS.addListener(ShieldBlockEvent.class, e -> {
			if (e.getEntity() == toge)
				e.setBlockedDamage(e.getBlockedDamage() / 2);
		});
		assertEquals(2.0F, lossFrom(toge, t -> hit(t, player, 20)), 1e-4);
	}

	@Test
	void watchersGetTheBossBarAndAnAngryTogeTalksToPlayersWithin64Blocks() {
		ServerPlayer near = hardy(player(level, 3, 1, 0));
		ServerPlayer far = player(level, 70, 1, 0);
		// The floor reaches only 16, so this block gives the far player ground at 70.
		level.m_46597_(new BlockPos(70, 0, 0), Blocks.f_50069_.m_49966_());
		TogeEntity toge = toge(0, 0);
		level.tick();
		ServerBossEvent bar = near.bossBars.iterator().next();
		// Both players watch the same single bar, even at 70 blocks.
		assertEquals(List.of(bar), List.copyOf(far.bossBars));

		// Only the player within 64 blocks gets the line, in chat and on the action bar alike.
		tickUntil(level, 200, () -> !near.chat.isEmpty());
		assertEquals("TOGE: Who dares disturb me?", near.chat.get(0).getString());
		assertEquals("TOGE: Who dares disturb me?", near.actionBar.get(0).getString());
		assertTrue(far.chat.isEmpty());
		// The second line comes on the 121st tick after the first, not before.
		ticks(level, 120);
		assertEquals(1, near.chat.size());
		level.tick();
		assertEquals("TOGE: You stand before the lord of all Toges.", near.chat.get(1).getString());

		// A player hit of 100 lowers health; that tick ends with event 67, and after
		// m_20225_(true) the next tick ends with 68.
		hit(toge, near, 100);
		level.tick();
		// The bar is set before the tick's 0.01 heal.
		assertEquals(toge.m_21223_() / toge.m_21233_(), bar.m_142717_(), 1e-4);
		assertTrue(bar.m_142717_() < 1);
		assertEquals((byte) 67, level.events.get(level.events.size() - 1).what());
		toge.m_20225_(true);
		level.tick();
		assertEquals((byte) 68, level.events.get(level.events.size() - 1).what());

		// At 600 blocks the far player leaves the bar while the near one keeps it.
		far.m_6034_(600, 1, 0);
		level.tick();
		assertTrue(far.bossBars.isEmpty());
		assertEquals(List.of(bar), List.copyOf(near.bossBars));
	}

	@Test
	void aFightingTogeRisesAsANecromancerOnItsTeamAfterTheDeathAnimation() {
		ServerPlayer player = hardy(player(level, 5, 1, 0));
		TogeEntity toge = toge(0, 0);
		// isFight decides the outcome: set here, the Toge rises as a necromancer, while the next
		// test's Toges without it become Sigma Pigs.
		toge.isFight = true;
		PlayerTeam bosses = team("bosses");
		level.m_6188_().m_6546_(toge.m_20149_(), bosses);
		// Health 3 so one player hit of 20, which armor brings to 4, kills it.
		toge.setHealthTrue(3);
		hit(toge, player, 20);
		assertTrue(toge.m_21224_());
		level.tick();
		// Counting from 40, nothing spawns through the 39th tick; the 40th removes the Toge and
		// adds the necromancer.
		assertEquals(39, toge.getAnimTick());
		ticks(level, 38);
		assertTrue(all(level, TogeNecromancerEntity.class).isEmpty());
		level.tick();
		assertTrue(toge.m_213877_());
		TogeNecromancerEntity necromancer = all(level, TogeNecromancerEntity.class).get(0);
		assertTrue(necromancer.isFight);
		assertEquals(necromancer.m_21233_(), necromancer.m_21223_());
		// The necromancer joins the Toge's team.
		assertSame(bosses, necromancer.m_5647_());
	}

	@Test
	void anyOtherTogeBecomesAGlowingSigmaPigAndAChargedCreeperTakesOneHead() {
		// Toges take no explosion damage (is_explosion), so the creeper's head drop comes through its melee kill.
		Creeper creeper = mob(CREEPER, 8, 8, null);
		CompoundTag charged = new CompoundTag();
		// The creeper is charged through its saved data with "powered" set.
		charged.m_128379_("powered", true);
		creeper.m_7378_(charged);
		TogeEntity toge = toge(0, 0);
		TogeEntity second = toge(-4, -4);
		for (TogeEntity dying : List.of(toge, second)) {
			dying.setHealthTrue(3);
			hit(dying, creeper, 20);
		}
		// Two Toges die to the same charged creeper, yet only one head drops.
		assertEquals(1, all(level, ItemEntity.class).stream().filter(i -> i.m_32055_().m_150930_(TogesItems.TOGE_HEAD.get())).count());
		// After the 40-tick death animation both are Sigma Pigs, the first glows, and no Toge is
		// left.
		ticks(level, 40);
		List<SigmaPigEntity> pigs = all(level, SigmaPigEntity.class);
		assertEquals(2, pigs.size());
		assertTrue(pigs.get(0).isTogeGlow());
		assertTrue(all(level, TogeEntity.class).isEmpty());
	}

	@Test
	void togesFedTheirBreedingItemExplodeInsteadOfBreeding() {
		ServerPlayer player = player(level, 0, 1, 4);
		player.m_150110_().f_35937_ = true;
		TogeEntity a = toge(-1, 0);
		TogeEntity b = toge(1, 0);
		for (TogeEntity toge : List.of(a, b)) {
			// A fresh stack for each Toge, since each feed is expected to return SUCCESS.
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_));
			assertEquals(InteractionResult.SUCCESS, toge.m_6096_(player, InteractionHand.MAIN_HAND));
		}
		// Waits for any explosion event, then expects one sourced from each Toge, all of radius 4
		// with interaction NONE, and both Toges still there in order with no young.
		tickUntil(level, 100, () -> level.events.stream().anyMatch(e -> e.what() instanceof Explosion));
		List<Explosion> explosions = level.events.stream().filter(e -> e.what() instanceof Explosion).map(e -> (Explosion) e.what()).toList();
		assertTrue(explosions.stream().anyMatch(e -> e.source == a) && explosions.stream().anyMatch(e -> e.source == b));
		assertTrue(explosions.stream().allMatch(e -> e.radius == 4.0F && e.interaction == Level.ExplosionInteraction.NONE));
		assertEquals(List.of(a, b), all(level, TogeEntity.class));
	}

	@Test
	void aSavedTogeLoadsWithItsCountersHealthGlowAndAnger() {
		ServerPlayer player = hardy(player(level, 3, 1, 0));
		TogeEntity toge = toge(0, 0);
		// Waits until m_6120_ is set so the anger goes into the tag.
		tickUntil(level, 100, () -> toge.m_6120_() != null);
		toge.startTick = 2;
		toge.talk = 5;
		toge.talkTick = 7;
		toge.hurtAboutTick = 3;
		toge.isFight = true;
		toge.setTogeGlow(false);
		toge.setHealthTrue(500);
		// The whole state is written to a new tag, which a new unplaced Toge reads back.
		CompoundTag tag = toge.m_20240_(new CompoundTag());

		TogeEntity loaded = TogesEntityType.TOGE.get().m_20615_(level);
		loaded.m_20258_(tag);
		// Compared as one list so a mismatch shows every field at once; newSpawn comes back as 1
		// though the test never set it.
		assertEquals(List.of(2, 5, 7, 3, 1, true, false, 500.0F, toge.getAnimTick(), toge.getAttackTick()),
				List.of(loaded.startTick, loaded.talk, loaded.talkTick, loaded.hurtAboutTick, loaded.newSpawn, loaded.isFight, loaded.isTogeGlow(),
						loaded.m_21223_(), loaded.getAnimTick(), loaded.getAttackTick()));
		assertEquals(toge.m_6784_(), loaded.m_6784_());
		assertEquals(player.m_20148_(), loaded.m_6120_());
		// The loaded Toge finds the player in the level by the saved id and targets it again.
		assertSame(player, loaded.m_5448_());
	}
}
