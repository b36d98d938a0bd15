// Stand-in for the game's net.minecraft.core.particles.ParticleTypes (plain, not the game).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123759_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123760_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123771_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123783_ = new SimpleParticleType(false);
    /** Block pieces; the option carries the block state. */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false) {};
}
