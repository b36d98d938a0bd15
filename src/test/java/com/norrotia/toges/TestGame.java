package com.norrotia.toges;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInLoader;

/** The mod started once through the stand-in loader, as the game starts it, and fresh levels to run jobs in. */
public final class TestGame {
	public static final StandInLoader GAME = StandInLoader.start(Path.of(System.getProperty("toges.gameDir", "target/test-game")));

	private TestGame() {
	}

	/** A new overworld-like server level with a stone floor at y = 0 from -16 to 16. */
	public static ServerLevel flatLevel() {
		ServerLevel level = new ServerLevel(GAME.server, Level.f_46428_, 1L);
		for (int x = -16; x <= 16; x++) {
			for (int z = -16; z <= 16; z++) {
				level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
			}
		}
		return level;
	}
}
