// Stand-in for the game's net.minecraft.core.particles.ParticleType (plain, not the game).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /** overrideLimiter: shown even past the particle limit (no limit here). */
    protected ParticleType(boolean overrideLimiter) {}
}
