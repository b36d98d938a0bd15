// Stand-in for the game's net.minecraft.core.particles.BlockParticleOption (plain, not the game).
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    /**
     * Unlike the game's class, no getter exposes it.
     */
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) { this.type = type; this.state = state; }

    public ParticleType<BlockParticleOption> m_6012_() { return type; }
}
