/*
 * Checks the client side against a server level wired to a client twin. It covers animation clips
 * picked by synced states and posed into model parts, the boss music track's start, hand-over and
 * stop, the summon particle, and the head block renderers. tick advances server and client in
 * step, and seen gives the client copy of a server entity. The client singleton, its sound manager
 * and its particle list are shared by every test, so each test restores them afterwards.
 */
package com.norrotia.toges;

import static com.norrotia.toges.TestGame.player;
import static com.norrotia.toges.TestGame.seen;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.norrotia.toges.client.model.AnimHumanoidModel;
import com.norrotia.toges.client.sound.BossMusicPlayer;
import com.norrotia.toges.client.sound.BossMusicSoundInstance;
import com.norrotia.toges.entity.ChuckleskullEntity;
import com.norrotia.toges.entity.RotspiteEntity;
import com.norrotia.toges.entity.toge.TogeEntity;
import com.norrotia.toges.entity.toge.TogeNecromancerEntity;
import com.norrotia.toges.init.TogesBlocks;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesParticleTypes;
import com.norrotia.toges.init.TogesSoundEvents;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInClient;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The client's part of the mod: animations from synced states, boss music, the summon particle, the heads. */
class ClientJobsTest {
	/**
	 * One client shared by all tests; DEG turns keyframe degrees into the radians the parts hold.
	 */
	private static final Minecraft MC = Minecraft.m_91087_();
	private static final float DEG = (float) Math.PI / 180;

	private final ServerLevel level = TestGame.flatLevel();
	/**
	 * A client-side level; the constructor makes it the server level's twin, so server entities
	 * get client copies there.
	 */
	private final Level client = Level.client(Level.f_46428_, 3L);
	private final SoundManager sounds = MC.m_91106_();

	ClientJobsTest() {
		level.twin = client;
		// Lays a 9 by 9 floor, from -4 to 4, under the client copies so they stand on blocks there
		// too.
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				client.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
	}

	@AfterEach
	void leaveTheClientAsFound() {
		// Drops the listener, restores full music volume, clears the tracked boss track, runs the
		// client once more and empties the particle list.
		MC.f_91074_ = null;
		MC.f_91066_.setSoundSourceVolume(SoundSource.MUSIC, 1);
		BossMusicPlayer.bossMusic = null;
		MC.m_91398_();
		MC.f_91061_.particles.clear();
	}

	private <T extends Entity> T add(EntityType<T> type, double x) {
		T entity = type.m_20615_(level);
		entity.m_6034_(x, 1, 0);
		level.m_7967_(entity);
		return entity;
	}

	/**
	 * Each step ticks the server first, then the client, so the client sees what the server just
	 * sent.
	 */
	private void tick(int n) {
		for (int i = 0; i < n; i++) {
			level.tick();
			client.tick();
		}
	}

	/**
	 * Looks up a named part under the root of the humanoid model used by the client entity's
	 * renderer; its fields hold what the last draw posed.
	 */
	private static ModelPart part(StandInClient game, Entity seen, String name) {
		return ((AnimHumanoidModel<?>) ((LivingEntityRenderer<?, ?>) game.renderer(seen)).m_7200_()).root().m_171324_(name);
	}

	@Test
	void aTogeSpawnedOnTheServerPlaysItsStartIdleAndWalkClipsOnTheClient() {
		StandInClient game = TestGame.GAME.startClient();
		TogeEntity toge = TogesEntityType.TOGE.get().m_262496_(level, new BlockPos(0, 1, 0), MobSpawnType.MOB_SUMMONED);
		TogeEntity seen = seen(level, toge);
		level.tick();
		game.draw(seen, 0);
		// START's first keyframe: every part 38 below its place.
		assertEquals(38, part(game, seen, "head").f_104201_, 1e-4);
		tick(38);
		game.draw(seen, 0.5F);
		// 1.875 s into IDLE (begun a tick after START, which rests after 1.5 s): its keyframe lowering the head 0.1.
		assertEquals(0.1, part(game, seen, "head").f_104201_, 1e-4);
		// A player's hit sets the limbs swinging: WALK at its first keyframe, the left leg forward 10 degrees.
		player(level, 0.5, 1, 2).m_5706_(toge);
		game.draw(seen, 0.5F);
		assertEquals(10 * DEG, part(game, seen, "left_leg").f_104203_, 1e-4);
	}

	@Test
	void aRotspiteRisesThroughItsStartClipAndNamedNormalHoldsTheNormalPose() {
		StandInClient game = TestGame.GAME.startClient();
		RotspiteEntity rotspite = TogesEntityType.ROTSPITE.get().m_262496_(level, new BlockPos(0, 1, 0), MobSpawnType.MOB_SUMMONED);
		RotspiteEntity seen = seen(level, rotspite);
		level.tick();
		// The ten paired ticks are the 0.5 s below, at 20 ticks a second.
		tick(10);
		game.draw(seen, 0);
		// 0.5 s into START: its keyframe with the head 5 up and 3 back.
		assertEquals(-5, part(game, seen, "head").f_104201_, 1e-4);
		assertEquals(-3, part(game, seen, "head").f_104202_, 1e-4);
		// The new name needs one tick to reach the client before the pose changes.
		rotspite.m_6593_(Component.m_237113_("Normal"));
		tick(1);
		game.draw(seen, 0);
		// NORMALBASE in place of START: the body held upside down.
		assertEquals(-180 * DEG, part(game, seen, "body").f_104203_, 1e-4);
	}

	@Test
	void stateZeroFromTheServerStopsEveryClipButIdle() {
		StandInClient game = TestGame.GAME.startClient();
		TogeNecromancerEntity necro = add(TogesEntityType.TOGE_NECROMANCER.get(), 0);
		TogeNecromancerEntity seen = seen(level, necro);
		// Gives 25 ticks of clip time with the summon state. Seven ticks and a half-tick draw make
		// 7.5 / 20 = 0.375 s.
		necro.setAnimTick(25);
		necro.setAnimationState("summon");
		tick(7);
		game.draw(seen, 0.5F);
		// 0.375 s into SUMMON: its keyframe bowing the body 87.5 degrees.
		assertEquals(87.5F * DEG, part(game, seen, "body").f_104203_, 1e-4);
		// Ticks until the server's clip counter runs out. After that only the idle clip runs on
		// the client, and the body is back at rest.
		while (necro.getAnimTick() > 0)
			tick(1);
		assertTrue(seen.getAllAnimations().stream().noneMatch(AnimationState::m_216984_));
		assertTrue(seen.idleAnimationState.m_216984_());
		game.draw(seen, 0);
		assertEquals(0, part(game, seen, "body").f_104203_, 1e-6);
	}

	@Test
	void eachNamedStateStartsOnlyItsOwnClipOnAClientSideEntity() {
		TogeEntity toge = TogesEntityType.TOGE.get().m_20615_(client);
		// Each entity lists its state names beside the clips they must start, in pairs.
		onlyOneRuns(toge::setAnimationState, "start", toge.startAnimationState, "attack1", toge.attack1AnimationState, "attack2", toge.attack2AnimationState, "dead", toge.deadAnimationState);
		TogeNecromancerEntity necro = TogesEntityType.TOGE_NECROMANCER.get().m_20615_(client);
		onlyOneRuns(necro::setAnimationState, "start", necro.startAnimationState, "shoot", necro.shootAnimationState, "summon", necro.summonAnimationState, "dead", necro.deadAnimationState);
		RotspiteEntity rotspite = TogesEntityType.ROTSPITE.get().m_20615_(client);
		onlyOneRuns(rotspite::setAnimationState, "start", rotspite.startAnimationState, "attack", rotspite.attackAnimationState);
		ChuckleskullEntity skull = TogesEntityType.CHUCKLESKULL.get().m_20615_(client);
		onlyOneRuns(skull::setAnimationState, "start", skull.startAnimationState, "attack", skull.attackAnimationState);
	}

	private static void onlyOneRuns(Consumer<String> set, Object... namesAndClips) {
		Map<String, AnimationState> clips = new LinkedHashMap<>();
		// Pairs each even slot (a name) with the next odd slot (its clip). Insertion order is
		// kept, so the states are set as listed.
		for (int i = 0; i < namesAndClips.length; i += 2)
			clips.put((String) namesAndClips[i], (AnimationState) namesAndClips[i + 1]);
		for (Map.Entry<String, AnimationState> named : clips.entrySet()) {
			set.accept(named.getKey());
			// After each name only its own clip may run, so setting a state must also stop the one
			// set before; the failure message is the name.
			for (AnimationState clip : clips.values())
				assertEquals(clip == named.getValue(), clip.m_216984_(), named.getKey());
		}
	}

	private void listener() {
		// A local player at (0, 1, 4) on the client level, made the client's player so the sound
		// code has a listener.
		LocalPlayer me = new LocalPlayer(client, "me");
		me.m_6034_(0, 1, 4);
		client.m_7967_(me);
		MC.f_91074_ = me;
	}

	@Test
	void event67OnAClientTogeStartsItsLoopingBossMusicInPlaceOfTheGameMusicUntilItDies() {
		listener();
		TogeEntity toge = add(TogesEntityType.TOGE.get(), 0);
		TogeEntity seen = seen(level, toge);
		// Music already playing, which the boss track must displace.
		SoundInstance gameMusic = new AbstractSoundInstance(SoundEvents.f_12320_, SoundSource.MUSIC, RandomSource.m_216327_()) {
		};
		MC.m_91397_().startPlaying(gameMusic);
		level.tick();
		// One server tick is enough for the track to exist, be bound to the client copy, and be
		// playing.
		BossMusicSoundInstance track = BossMusicPlayer.bossMusic;
		assertSame(seen, track.getBoss());
		assertSame(TogesSoundEvents.TOGE_MUSIC, track.getSoundEvent());
		assertTrue(sounds.m_120403_(track) && track.m_7775_());
		assertFalse(sounds.m_120403_(gameMusic));
		// After a hundred more ticks the looping track must still be playing.
		for (int i = 0; i < 100; i++) {
			level.tick();
			MC.m_91398_();
		}
		assertTrue(sounds.m_120403_(track));
		// Killing the Toge stops the track within one tick and clears the player's field.
		toge.m_6074_();
		level.tick();
		MC.m_91398_();
		assertFalse(sounds.m_120403_(track));
		assertNull(BossMusicPlayer.bossMusic);
	}

	@Test
	void musicVolumeZeroStopsTheNecromancersTrackAndStartsNoOther() {
		listener();
		seen(level, add(TogesEntityType.TOGE_NECROMANCER.get(), 0));
		level.tick();
		BossMusicSoundInstance track = BossMusicPlayer.bossMusic;
		assertTrue(sounds.m_120403_(track));
		// Volume goes to 0 after the track is on. Sounds started from here are sliced off the
		// started list to check that none is a boss track.
		MC.f_91066_.setSoundSourceVolume(SoundSource.MUSIC, 0);
		int before = sounds.started.size();
		for (int i = 0; i < 3; i++) {
			level.tick();
			MC.m_91398_();
		}
		assertFalse(sounds.m_120403_(track));
		assertTrue(sounds.started.subList(before, sounds.started.size()).stream().noneMatch(BossMusicSoundInstance.class::isInstance));
	}

	@Test
	void event68HandsTheTrackToASecondBossWithTheSameMusicOrElseStopsIt() {
		listener();
		// Two Toges stand at x 0 and 2; the first becomes the track's boss.
		TogeEntity first = add(TogesEntityType.TOGE.get(), 0), second = add(TogesEntityType.TOGE.get(), 2);
		TogeEntity seenFirst = seen(level, first), seenSecond = seen(level, second);
		level.tick();
		MC.m_91398_();
		BossMusicSoundInstance track = BossMusicPlayer.bossMusic;
		assertSame(seenFirst, track.getBoss());
		// After this call on the first boss, the same track instance moves to the second and keeps
		// playing. After the same call on the second, the track stops and the field empties.
		first.m_20225_(true);
		level.tick();
		MC.m_91398_();
		assertSame(track, BossMusicPlayer.bossMusic);
		assertSame(seenSecond, track.getBoss());
		assertTrue(sounds.m_120403_(track));
		second.m_20225_(true);
		level.tick();
		MC.m_91398_();
		assertNull(BossMusicPlayer.bossMusic);
		assertFalse(sounds.m_120403_(track));
	}

	@Test
	void theSummonParticleTheServerSendsIsMadeOnTheClientWithItsSprite() {
		TestGame.GAME.startClient();
		// With a count of 0 the client makes one particle at the exact point, with no scatter.
		level.m_8767_((SimpleParticleType) TogesParticleTypes.TOGE_SUMMON.get(), 1.5, 1, 2.5, 0, 0, 0, 0, 0);
		TextureSheetParticle made = (TextureSheetParticle) MC.f_91061_.particles.get(0);
		assertEquals(new ResourceLocation("toges", "textures/particle/toge_summon.png"), made.sprite());
		AABB box = made.m_107277_();
		// The particle's box has its bottom at y 1, with its x and z centred on the spawn point.
		assertEquals(new Vec3(1.5, 1, 2.5), new Vec3((box.f_82288_ + box.f_82291_) / 2, box.f_82289_, (box.f_82290_ + box.f_82293_) / 2));
	}

	@Test
	void theHeadBlocksDrawThroughTheSkullRendererWithTheirOwnModelsAndSkins() {
		StandInClient game = TestGame.GAME.startClient();
		BlockPos floor = new BlockPos(2, 1, 3), wall = new BlockPos(-3, 1, 3);
		// Places a floor Toge head in block (2, 1, 3) with rotation 4, and a Chuckleskull wall
		// skull facing south in block (-3, 1, 3).
		client.m_46597_(floor, TogesBlocks.TOGE_HEAD.get().m_49966_().m_61124_(BlockStateProperties.f_61390_, 4));
		client.m_46597_(wall, TogesBlocks.CHUCKLESKULL_WALL_SKULL.get().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
		BufferBuilder toge = drawn(game, floor, "toge"), skull = drawn(game, wall, "chuckleskull");
		// The Toge head (and its two ears) stands on its block; the Chuckleskull hangs a quarter up its wall.
		assertEquals(72, toge.vertices.size());
		assertArrayEquals(new double[] {2.25, 1, 3.25, 2.75, 1.75, 3.75}, bounds(toge), 1e-4);
		assertEquals(24, skull.vertices.size());
		assertArrayEquals(new double[] {-2.75, 1.25, 3, -2.25, 1.75, 3.5}, bounds(skull), 1e-4);
	}

	private BufferBuilder drawn(StandInClient game, BlockPos pos, String skin) {
		Map<RenderType, BufferBuilder> buffers = game.draw(client.m_7702_(pos)).buffers;
		// Exactly one render type must be used, textured with the given skin, and its buffer is
		// returned.
		assertEquals(List.of(new ResourceLocation("toges", "textures/entity/" + skin + ".png")), buffers.keySet().stream().map(t -> t.texture).toList());
		return buffers.values().iterator().next();
	}

	private static double[] bounds(BufferBuilder drawn) {
		// The box is ordered min x, y, z, then max x, y, z. It is seeded with the extremes so the
		// first vertex replaces them, and an empty buffer comes back unchanged.
		double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
		for (BufferBuilder.Vertex v : drawn.vertices) {
			double[] p = {v.x(), v.y(), v.z()};
			for (int i = 0; i < 3; i++) {
				box[i] = Math.min(box[i], p[i]);
				box[i + 3] = Math.max(box[i + 3], p[i]);
			}
		}
		return box;
	}
}
