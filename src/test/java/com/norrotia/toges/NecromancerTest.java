/*
 * Tests the necromancer mob, its bullet, its summons, its damage rules and its death, each in a
 * fresh TestGame flat level. The helpers below spawn mobs, put them on one scoreboard team, raise
 * stone walls and launch bullets. Each test then ticks the level until a condition holds and
 * checks health, targets and entity lists. Many assertions pin exact tick counts of an attack's
 * countdown, such as a shot at tick 13 of a 24-tick attack, so any change to the entity's timing
 * shows up here. One test changes static config fields and puts them back in a finally block,
 * because every test shares them.
 */
package com.norrotia.toges;

import static com.norrotia.toges.TestGame.all;
import static com.norrotia.toges.TestGame.player;
import static com.norrotia.toges.TestGame.tickUntil;
import static com.norrotia.toges.TestGame.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrotia.toges.config.OtherMainConfig;
import com.norrotia.toges.entity.ArmoredSpiteEntity;
import com.norrotia.toges.entity.ChuckleVanguardEntity;
import com.norrotia.toges.entity.ChuckleskullEntity;
import com.norrotia.toges.entity.RotspiteEntity;
import com.norrotia.toges.entity.SigmaPigEntity;
import com.norrotia.toges.entity.projectile.TogeNecromancerBulletEntity;
import com.norrotia.toges.entity.toge.TogeNecromancerEntity;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesParticleTypes;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import org.junit.jupiter.api.Test;

class NecromancerTest {
	/**
	 * Places a mob of the given type at (x, 1, z) as a summoned spawn and passes the noAi flag to
	 * it. The tests pass false only for a necromancer that must pick and run its own attacks, and
	 * true for bystanders and for necromancers that only own bullets.
	 */
	private static <T extends Mob> T spawn(EntityType<T> type, ServerLevel level, int x, int z, boolean noAi) {
		T mob = type.m_262496_(level, new BlockPos(x, 1, z), MobSpawnType.MOB_SUMMONED);
		mob.m_21557_(noAi);
		return mob;
	}

	private static TogeNecromancerEntity necromancer(ServerLevel level, int x, int z, boolean noAi) {
		return spawn(TogesEntityType.TOGE_NECROMANCER.get(), level, x, z, noAi);
	}

	/**
	 * Creates a team named "necro" on the level's scoreboard and adds each member by its string
	 * id. The team is returned so a test can add more members later or compare a mob's team
	 * against it.
	 */
	private static PlayerTeam team(Level level, Entity... members) {
		PlayerTeam team = level.m_6188_().m_83492_("necro");
		for (Entity e : members) {
			level.m_6188_().m_6546_(e.m_20149_(), team);
		}
		return team;
	}

	/** Stone from y 1 to 3 across the floor at x, out of which nothing sees across. */
	private static void wall(ServerLevel level, int x) {
		// The wall is 3 blocks high and 33 blocks long, from z -16 to 16, which covers every z
		// used by the mobs in these tests.
		for (int y = 1; y <= 3; y++) {
			for (int z = -16; z <= 16; z++) {
				level.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_());
			}
		}
	}

	/**
	 * Returns the bullet already added to the level, so the next level tick moves it; the caller
	 * can still set a target before that tick.
	 */
	private static TogeNecromancerBulletEntity bullet(Level level, Entity owner, double x, double y, double z, Vec3 motion) {
		TogeNecromancerBulletEntity bullet = TogesEntityType.TOGE_NECROMANCER_BULLET.get().m_20615_(level);
		bullet.m_20343_(x, y, z);
		bullet.m_20256_(motion);
		bullet.m_5602_(owner);
		level.m_7967_(bullet);
		return bullet;
	}

	@Test
	void aShotFiresAtItsTargetAndStrikesEnemiesInTheAttackBoxAtTick13() {
		ServerLevel level = TestGame.flatLevel();
		TogeNecromancerEntity necro = necromancer(level, 0, 0, false);
		necro.setSpecialAttackCooldown(100000); // no summon in this run: every ranged attack is a shot
		ServerPlayer player = player(level, 8.5, 1, 0.5);
		necro.m_6710_(player);
		// Both rotspites stand 2 blocks in front of the necromancer, between it and the player, so
		// they are inside the attack box; only the ally shares the necromancer's team.
		RotspiteEntity enemy = spawn(TogesEntityType.ROTSPITE.get(), level, 2, 0, true);
		RotspiteEntity ally = spawn(TogesEntityType.ROTSPITE.get(), level, 2, -1, true);
		team(level, necro, ally);

		// The attack countdown begins at 24 on the first tick that the necromancer attacks.
		tickUntil(level, 100, () -> necro.getAttackTick() > 0);
		assertEquals(24, necro.getAttackTick());
		// Ticks 24 down to 14 pass with no bullet in the world and the enemy still at full health.
		tickUntil(level, 11, () -> necro.getAttackTick() == 14);
		assertTrue(all(level, TogeNecromancerBulletEntity.class).isEmpty());
		assertEquals(20, enemy.m_21223_());
		// This tick, from 14 to 13, fires the bullet and makes the box strike in the same step.
		level.tick();
		assertEquals(13, necro.getAttackTick());
		List<TogeNecromancerBulletEntity> volley = all(level, TogeNecromancerBulletEntity.class);
		assertEquals(1, volley.size());
		TogeNecromancerBulletEntity aimed = volley.get(0);
		assertSame(player, aimed.getTarget());
		assertSame(necro, aimed.m_19749_());
		// Unit vectors whose dot product is above 0.99 differ by less than about 8 degrees, so the
		// shot is aimed at the player's eye position.
		Vec3 toPlayer = player.m_20299_(1).m_82546_(aimed.m_20182_()).m_82541_();
		assertTrue(aimed.m_20184_().m_82541_().m_82526_(toPlayer) > 0.99, aimed.m_20184_() + " vs " + toPlayer);
		// The box strike: 15.9 doubled against a non-player, less the rotspite's 2 armor points.
		assertTrue(enemy.m_21224_());
		assertSame(necro, enemy.m_21188_());
		assertEquals(20, ally.m_21223_());

		// The bullet still has to cross the 8 blocks to the player, and the damage that lands is
		// credited to the necromancer.
		tickUntil(level, 12, () -> player.m_21223_() < 20);
		assertSame(necro, player.m_21188_());
	}

	@Test
	void aVolleyMayBeAFanOfThreeAndMayBeFollowedByASecondAtTick11() {
		// On this level seed the first volley is the fan, and a single bullet follows it.
		ServerLevel level = TestGame.flatLevel(35);
		TogeNecromancerEntity necro = necromancer(level, 0, 0, false);
		necro.setSpecialAttackCooldown(100000);
		ServerPlayer player = player(level, 8.5, 1, 0.5);
		necro.m_6710_(player);
		// The level seed set above makes the first volley the fan of three.
		tickUntil(level, 100, () -> necro.getAttackTick() == 13);
		List<TogeNecromancerBulletEntity> fan = all(level, TogeNecromancerBulletEntity.class);
		// Turned by -15, 0 and +15 degrees; only the middle one homes on the target.
		assertEquals(Arrays.asList(null, player, null), fan.stream().map(TogeNecromancerBulletEntity::getTarget).toList());
		// Heading in degrees taken from each bullet's motion as atan2(-x, z), so the two outer
		// bullets differ by 2 × 15 = 30 degrees.
		double[] yaw = fan.stream().mapToDouble(b -> Math.toDegrees(Math.atan2(-b.m_20184_().f_82479_, b.m_20184_().f_82481_))).toArray();
		assertEquals(30, yaw[2] - yaw[0], 1e-3);
		// At tick 12 there are still only the three fan bullets.
		level.tick();
		assertEquals(3, all(level, TogeNecromancerBulletEntity.class).size());
		// The tick to 11 adds the follow-up single bullet, which homes on the player.
		level.tick();
		assertSame(player, all(level, TogeNecromancerBulletEntity.class).get(3).getTarget());
	}

	@Test
	void aBulletHitsItsTargetThenBlastsTheLivingItSees() {
		ServerLevel level = TestGame.flatLevel();
		TogeNecromancerEntity necro = necromancer(level, -10, 0, true);
		ServerPlayer player = player(level, 5.5, 1, 0.5);
		// Health is raised to 40 so the player survives both hits; the expected value below starts
		// from 40.
		player.m_21051_(Attributes.f_22276_).m_22100_(40);
		player.m_21153_(40);
		// The two pigs stand on either side of the blast. The stone row at z -1 stands between the
		// blast point and the pig at z -2.
		SigmaPigEntity seen = spawn(TogesEntityType.SIGMA_PIG.get(), level, 4, 2, true);
		SigmaPigEntity hidden = spawn(TogesEntityType.SIGMA_PIG.get(), level, 4, -2, true);
		for (int x = 3; x <= 5; x++) {
			level.m_46597_(new BlockPos(x, 2, -1), Blocks.f_50069_.m_49966_());
		}
		TogeNecromancerBulletEntity bullet = bullet(level, necro, 0, 2, 0.5, Vec3.f_82478_);
		bullet.m_37251_(necro, 0, -90, 0, 1, 0);
		bullet.setTarget(player);

		// Ticks until the bullet is removed; it stops at x 4.0 on the player's side.
		tickUntil(level, 10, bullet::m_213877_);
		assertEquals(4.0, bullet.m_20185_(), 1e-6);
		// Direct: 15 halved for a player plus a tenth of 40; blast: 7.5 over the distance plus 4.
		float blast = 7.5F / Math.max(1, bullet.m_20270_(player)) + 4;
		assertEquals(40 - 11.5F - blast, player.m_21223_(), 1e-3);
		assertTrue(player.m_20184_().f_82479_ > 0, "pushed away");
		// The seen pig loses 15 divided by its distance from the bullet; the hidden pig keeps all
		// 15.
		assertEquals(15 - 15F / bullet.m_20270_(seen), seen.m_21223_(), 1e-3);
		assertEquals(15, hidden.m_21223_());

		// A block in its path stops a bullet before its target.
		level.m_46597_(new BlockPos(2, 2, 0), Blocks.f_50069_.m_49966_());
		float health = player.m_21223_();
		// Starting at x -1 and moving 1 block a tick, the bullet stops at x 1.0, just short of the
		// stone at x 2, and deals no damage.
		TogeNecromancerBulletEntity blocked = bullet(level, necro, -1, 2, 0.5, new Vec3(1, 0, 0));
		blocked.setTarget(player);
		tickUntil(level, 5, blocked::m_213877_);
		assertEquals(1.0, blocked.m_20185_(), 1e-6);
		assertEquals(health, player.m_21223_());
	}

	@Test
	void aSavedBulletKeepsItsTargetAndLifeAndLives120Ticks() {
		ServerLevel level = TestGame.flatLevel();
		TogeNecromancerEntity necro = necromancer(level, -14, 0, true);
		ServerPlayer player = player(level, 0.5, 1, 0.5);
		RotspiteEntity bystander = spawn(TogesEntityType.ROTSPITE.get(), level, -6, 0, true);
		TogeNecromancerBulletEntity bullet = bullet(level, necro, -12, 2, 0.5, new Vec3(0.5, 0, 0));
		bullet.setTarget(player);
		// Five ticks in flight give the bullet a life of 5 before it is saved.
		ticks(level, 5);
		// Saving, removing the original and then loading into a new entity checks that the life
		// counter and the target both survive the tag.
		CompoundTag saved = bullet.m_20240_(new CompoundTag());
		bullet.m_146870_();
		TogeNecromancerBulletEntity loaded = TogesEntityType.TOGE_NECROMANCER_BULLET.get().m_20615_(level);
		loaded.m_20258_(saved);
		level.m_7967_(loaded);
		assertEquals(5, loaded.life);
		assertSame(player, loaded.getTarget());
		tickUntil(level, 30, loaded::m_213877_);
		assertEquals(20, bystander.m_21223_());
		assertTrue(player.m_21223_() < 20);

		// A bullet with no target, flying straight up in open air, shows how long a bullet lives.
		TogeNecromancerBulletEntity skyward = bullet(level, necro, 0, 20, 0, new Vec3(0, 0.5, 0));
		ticks(level, 100);
		TogeNecromancerBulletEntity reloaded = TogesEntityType.TOGE_NECROMANCER_BULLET.get().m_20615_(level);
		reloaded.m_20258_(skyward.m_20240_(new CompoundTag()));
		skyward.m_146870_();
		level.m_7967_(reloaded);
		// 100 ticks come from the saved tag, and 21 more pass before removal, so the lifetime ends
		// at about 120 ticks.
		assertEquals(100, reloaded.life);
		assertEquals(21, tickUntil(level, 30, reloaded::m_213877_));
	}

	@Test
	void onTheClientABulletKeepsTrailPointsForTwelveTicks() {
		Level client = Level.client(Level.f_46428_, 1L);
		TogeNecromancerBulletEntity bullet = TogesEntityType.TOGE_NECROMANCER_BULLET.get().m_20615_(client);
		bullet.m_20343_(0, 50, 0);
		bullet.m_20256_(new Vec3(0.5, 0, 0));
		client.m_7967_(bullet);
		// The bullet flies 20 ticks on a client level, where trail points are recorded.
		ticks(client, 20);
		List<TogeNecromancerBulletEntity.TrailPoint> trail = bullet.getTrailPoints();
		// Thirteen points are created at ticks 8 through 20, so points older than twelve ticks
		// before the newest are dropped.
		assertEquals(13, trail.size());
		assertEquals(8, trail.get(0).createdAt);
		TogeNecromancerBulletEntity.TrailPoint last = trail.get(12);
		assertEquals(20, last.createdAt);
		// The newest point sits 0.8 behind the bullet along its motion and 0.1875 above it.
		assertTrue(last.position.m_82554_(bullet.m_20182_().m_82520_(-0.8, 0.1875, 0)) < 1e-6, last.position.toString());
	}

	@Test
	void itTakesUpAnAllysFightAndSummonsFourArmoredSpites() {
		ServerLevel level = TestGame.flatLevel();
		// The wall at x 5 stands between the necromancer and the player at x 10.5, so the
		// necromancer has to take its target from a teammate.
		wall(level, 5);
		TogeNecromancerEntity necro = necromancer(level, 0, 0, false);
		ServerPlayer player = player(level, 10.5, 1, 0.5);
		ChuckleskullEntity fighter = spawn(TogesEntityType.CHUCKLESKULL.get(), level, -3, 3, true);
		ChuckleskullEntity idle = spawn(TogesEntityType.CHUCKLESKULL.get(), level, -3, -3, true);
		ChuckleskullEntity stranger = spawn(TogesEntityType.CHUCKLESKULL.get(), level, -4, 0, true);
		PlayerTeam team = team(level, necro, fighter, idle);
		// Only this teammate is fighting the player; the idle teammate and the stranger off the
		// team have no target.
		fighter.m_6710_(player);

		tickUntil(level, 600, () -> necro.getSpecialAttackTick() > 0);
		assertSame(player, necro.m_5448_());
		// A summon begins with a special-attack countdown of 25 and sets a cooldown of 240.
		assertEquals(25, necro.getSpecialAttackTick());
		assertEquals(240, necro.getSpecialAttackCooldown());
		Set<Entity> before = Set.copyOf(level.entities);
		// The minions appear after 14 ticks, when the countdown goes from 25 to 11.
		assertEquals(14, tickUntil(level, 20, () -> necro.getSpecialAttackTick() == 11));

		// Minions are the entities that were not in the snapshot taken before the summon.
		List<Mob> minions = level.entities.stream().filter(e -> !before.contains(e)).map(Mob.class::cast).toList();
		assertEquals(4, minions.size());
		List<Level.Particle> summonParticles = level.particles.stream().filter(p -> p.type() == TogesParticleTypes.TOGE_SUMMON.get()).toList();
		assertEquals(4, summonParticles.size());
		for (Mob minion : minions) {
			assertSame(ArmoredSpiteEntity.class, minion.getClass());
			assertSame(team, minion.m_5647_());
			assertSame(player, minion.m_5448_());
			// Each minion lands within 7 blocks of the necromancer on both x and z, with one
			// summon particle at its x and z.
			assertTrue(Math.abs(minion.m_20185_() - necro.m_20185_()) < 7 && Math.abs(minion.m_20189_() - necro.m_20189_()) < 7, minion.toString());
			assertTrue(summonParticles.stream().anyMatch(p -> p.x() == minion.m_20185_() && p.z() == minion.m_20189_()));
		}
		// The summoned spites, the idle teammate and the necromancer all take up the player as
		// target, but the stranger off the team does not.
		assertSame(player, idle.m_5448_());
		assertNull(stranger.m_5448_());
	}

	@Test
	void withTheQuotaFullItOnlyRestsAndAFullKindLeavesTheOther() {
		ServerLevel level = TestGame.flatLevel();
		level.gameTime = 14000; // night: the undead allies stay whole
		wall(level, 5);
		TogeNecromancerEntity necro = necromancer(level, 0, 0, false);
		ServerPlayer player = player(level, 10.5, 1, 0.5);
		necro.m_6710_(player);
		PlayerTeam team = team(level, necro);
		// Eight vanguards and eight armored spites on the team fill the quota for both kinds.
		for (int i = 0; i < 8; i++) {
			level.m_6188_().m_6546_(spawn(TogesEntityType.CHUCKLE_VANGUARD.get(), level, -12 + 2 * i, -10, true).m_20149_(), team);
			level.m_6188_().m_6546_(spawn(TogesEntityType.ARMORED_SPITE.get(), level, -12 + 2 * i, 10, true).m_20149_(), team);
		}
		// Minions off the team do not count toward the quota.
		spawn(TogesEntityType.CHUCKLE_VANGUARD.get(), level, -12, -12, true);

		// With the quota full, the special attack only sets a 120-tick rest, with no countdown and
		// no new mobs.
		tickUntil(level, 600, () -> necro.getSpecialAttackCooldown() > 0);
		assertEquals(120, necro.getSpecialAttackCooldown());
		assertEquals(0, necro.getSpecialAttackTick());
		assertEquals(9, all(level, ChuckleVanguardEntity.class).size());
		assertEquals(8, all(level, ArmoredSpiteEntity.class).size());

		// Once a vanguard is removed, its kind is below the quota again.
		all(level, ChuckleVanguardEntity.class).get(0).m_146870_();
		int waited = tickUntil(level, 800, () -> necro.getSpecialAttackTick() > 0);
		// The next summon waits out at least the 120-tick rest.
		assertTrue(waited >= 120, "waited " + waited);
		assertEquals(1, necro.getSpecialAttackUse());
		tickUntil(level, 20, () -> necro.getSpecialAttackTick() == 11);
		// Only vanguards come, 9 - 1 + 4 = 12, while the spites stay at 8 because their kind is
		// still full.
		assertEquals(12, all(level, ChuckleVanguardEntity.class).size());
		assertEquals(8, all(level, ArmoredSpiteEntity.class).size());
	}

	@Test
	void aBulletPassesItsOwnersAlliesUnlessTheyFightIt() {
		ServerLevel level = TestGame.flatLevel();
		TogeNecromancerEntity necro = necromancer(level, -12, 6, true);
		RotspiteEntity ally = spawn(TogesEntityType.ROTSPITE.get(), level, 3, 0, true);
		RotspiteEntity enemy = spawn(TogesEntityType.ROTSPITE.get(), level, 8, 0, true);
		RotspiteEntity allyByEnemy = spawn(TogesEntityType.ROTSPITE.get(), level, 8, 1, true);
		RotspiteEntity turncoat = spawn(TogesEntityType.ROTSPITE.get(), level, 3, -6, true);
		// The turncoat is on the team, but it targets the necromancer itself.
		team(level, necro, ally, allyByEnemy, turncoat);
		turncoat.m_6710_(necro);

		// Flying along z 0.5, the bullet passes the ally at x 3 and the ally beside the enemy, and
		// then hits the enemy at x 8.
		TogeNecromancerBulletEntity bullet = bullet(level, necro, 0, 2, 0.5, new Vec3(1, 0, 0));
		tickUntil(level, 12, bullet::m_213877_);
		assertEquals(20, ally.m_21223_());
		assertEquals(20, allyByEnemy.m_21223_());
		assertTrue(enemy.m_21223_() < 20);
		assertSame(necro, enemy.m_21188_());

		// A second bullet on the turncoat's line at z -5.5 does hit it, because the turncoat
		// fights the bullet's owner.
		TogeNecromancerBulletEntity second = bullet(level, necro, 0, 2, -5.5, new Vec3(1, 0, 0));
		tickUntil(level, 6, second::m_213877_);
		assertTrue(turncoat.m_21223_() < 20);
	}

	@Test
	void aPlayerHitsABulletBackAlongItsLookAndOwnsIt() {
		ServerLevel level = TestGame.flatLevel();
		TogeNecromancerEntity necro = necromancer(level, 0, 0, true);
		ServerPlayer player = player(level, 8.5, 1, 0.5);
		player.m_146922_(90);
		player.m_5616_(90); // head too: looking toward -x, at the necromancer
		TogeNecromancerBulletEntity bullet = bullet(level, necro, 6, 2.2, 0.5, new Vec3(1, 0, 0));

		// A hit credited to the necromancer is refused and leaves the bullet's motion unchanged.
		assertFalse(bullet.m_6469_(level.m_269111_().m_269333_(necro), 5));
		assertEquals(new Vec3(1, 0, 0), bullet.m_20184_());
		// A hit from the player is accepted; it turns the bullet to the player's look direction
		// and makes the player its owner.
		assertTrue(bullet.m_6469_(level.m_269111_().m_269333_(player), 1));
		assertTrue(bullet.m_20184_().m_82554_(player.m_20154_()) < 1e-6, bullet.m_20184_().toString());
		assertSame(player, bullet.m_19749_());

		// Sent back toward -x, the bullet strikes the necromancer and leaves the player unharmed.
		tickUntil(level, 10, bullet::m_213877_);
		assertEquals(20, player.m_21223_());
		assertSame(player, necro.m_21188_());
		// Hit and blast come from the player: each capped at 50, then 80% taken off by its armor.
		assertEquals(necro.m_21233_() - 10 - 10, necro.m_21223_(), 1e-3);
	}

	@Test
	void itTakesDamageByTheNecromancerConfigValues() {
		// Keeps the five static config values so the finally block can restore them for the other
		// tests.
		double[] kept = {OtherMainConfig.TOGENecromancerMaxHealth, OtherMainConfig.TOGENecromancerArmor, OtherMainConfig.TOGENecromancerDamageCap,
				OtherMainConfig.TOGENecromancerAttackByPlayerMinDamage, OtherMainConfig.TOGENecromancerAttackByPlayerMultiplier};
		OtherMainConfig.TOGENecromancerMaxHealth = 600;
		OtherMainConfig.TOGENecromancerArmor = 0;
		OtherMainConfig.TOGENecromancerDamageCap = 30;
		OtherMainConfig.TOGENecromancerAttackByPlayerMinDamage = 12;
		OtherMainConfig.TOGENecromancerAttackByPlayerMultiplier = 2;
		try {
			ServerLevel level = TestGame.flatLevel();
			TogeNecromancerEntity necro = necromancer(level, 0, 0, true);
			ServerPlayer player = player(level, 1.5, 1, 0.5);
			ChuckleVanguardEntity vanguard = spawn(TogesEntityType.CHUCKLE_VANGUARD.get(), level, -1, 0, true);
			// An attack of 100 exceeds the cap of 30 set above, so the cap applies.
			vanguard.m_21051_(Attributes.f_22281_).m_22100_(100);
			assertEquals(600, necro.m_21223_());

			// What is left after the rules, less 12% for its 3 armor points (0 from the config, 3 from the helmet).
			assertTrue(vanguard.m_7327_(necro));
			assertEquals(600 - 30 * 0.88F, necro.m_21223_(), 1e-3); // 100 cut to the cap 30
			assertEquals(3, necro.m_21230_());
			// Losses add up: 30 from the vanguard, then 12, then 30, so 42 and 72 are running
			// totals.
			assertTrue(necro.m_6469_(level.m_269111_().m_269333_(player), 1));
			assertEquals(600 - 42 * 0.88F, necro.m_21223_(), 1e-3); // 1 doubled, raised to the minimum 12
			assertTrue(necro.m_6469_(level.m_269111_().m_269333_(player), 20));
			assertEquals(600 - 72 * 0.88F, necro.m_21223_(), 1e-3); // 20 doubled, cut to the cap 30
		} finally {
			OtherMainConfig.TOGENecromancerMaxHealth = kept[0];
			OtherMainConfig.TOGENecromancerArmor = kept[1];
			OtherMainConfig.TOGENecromancerDamageCap = kept[2];
			OtherMainConfig.TOGENecromancerAttackByPlayerMinDamage = kept[3];
			OtherMainConfig.TOGENecromancerAttackByPlayerMultiplier = kept[4];
		}
	}

	@Test
	void afterItsFortyTickDeathItBecomesAGlowingSigmaPig() {
		ServerLevel level = TestGame.flatLevel();
		TogeNecromancerEntity necro = necromancer(level, 3, 3, false);
		necro.m_6074_(); // as /kill does
		// After 39 ticks the necromancer is still in the level and no pig exists yet.
		ticks(level, 39);
		assertTrue(all(level, SigmaPigEntity.class).isEmpty());
		assertTrue(level.entities.contains(necro));
		// The fortieth tick removes the necromancer and puts a glowing sigma pig at its exact
		// position.
		level.tick();
		assertFalse(level.entities.contains(necro));
		SigmaPigEntity pig = all(level, SigmaPigEntity.class).get(0);
		assertEquals(necro.m_20182_(), pig.m_20182_());
		assertTrue(pig.isTogeGlow());
	}
}
