// Stand-in for the game's net.minecraft.core.particles.ParticleOptions (plain, not the game).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
