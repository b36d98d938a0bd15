package com.norrotia.toges;

import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInLoader;

/** The mod started once through the stand-in loader, as the game starts it, and fresh levels to run jobs in. */
public final class TestGame {
	/**
	 * Started once, when the class is first used, and shared by every test; the game directory
	 * comes from the toges.gameDir system property, else target/test-game.
	 */
	public static final StandInLoader GAME = StandInLoader.start(Path.of(System.getProperty("toges.gameDir", "target/test-game")));

	private TestGame() {
	}

	/** A new overworld-like server level (seed 1) with a stone floor at y = 0 from -16 to 16. */
	public static ServerLevel flatLevel() {
		return flatLevel(1L);
	}

	public static ServerLevel flatLevel(long seed) {
		ServerLevel level = new ServerLevel(GAME.server, Level.f_46428_, seed);
		// 33 by 33 blocks; anything placed beyond 16 on x or z has no floor under it.
		for (int x = -16; x <= 16; x++) {
			for (int z = -16; z <= 16; z++) {
				level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
			}
		}
		return level;
	}

	/** A player added to the level at (x, y, z). */
	public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level, "Steve");
		player.m_6034_(x, y, z);
		level.m_7967_(player);
		return player;
	}

	public static void ticks(Level level, int n) {
		for (int i = 0; i < n; i++) {
			level.tick();
		}
	}

	/** Ticks the level until done holds (at once if it already does), at most max times; returns how many ticks that took. */
	public static int tickUntil(Level level, int max, BooleanSupplier done) {
		int ticks = 0;
		while (!done.getAsBoolean()) {
			// Compared before the increment, so up to max ticks run and done is still checked
			// after the last one; needing one more fails. With max 20 and done after 10 ticks,
			// this returns 10.
			if (ticks++ == max) {
				fail("not within " + max + " ticks");
			}
			level.tick();
		}
		return ticks;
	}

	public static <T> List<T> all(Level level, Class<T> type) {
		return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
	}

	/** The client's copy of a server entity, in the level's client twin (made if missing): the level's ticks bring it the synced values and entity events. */
	public static <T extends Entity> T seen(ServerLevel level, T entity) {
		// The twin is made once per level and reused by every later call.
		if (level.twin == null) {
			level.twin = Level.client(Level.f_46428_, 2L);
		}
		@SuppressWarnings("unchecked") T copy = (T) entity.m_6095_().m_20615_(level.twin);
		copy.m_20234_(entity.m_19879_());
		copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		level.twin.m_7967_(copy);
		return copy;
	}
}
