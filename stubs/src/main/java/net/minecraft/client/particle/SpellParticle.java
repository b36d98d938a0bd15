// Stand-in for the game's net.minecraft.client.particle.SpellParticle (plain, not the game).
package net.minecraft.client.particle;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;

/** A spell swirl: rises slowly, runs through its sprites over a short life. */
public class SpellParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    SpellParticle(Level level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites) {
        super(level, x, y, z, dx, dy * 0.2, dz);
        this.sprites = sprites;
        f_107225_ = (int) (8.0F / (level.f_46441_.m_188501_() * 0.8F + 0.2F));
        m_108339_(sprites);
    }

    @Override public void m_5989_() {
        // The inherited tick only adds the motion each tick, without the gravity, friction and
        // collision of the game's particles.
        super.m_5989_();
        if (m_107276_()) m_108339_(sprites);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) { this.sprites = sprites; }

        public Particle m_6966_(SimpleParticleType type, Level level, double x, double y, double z, double dx, double dy, double dz) {
            return new SpellParticle(level, x, y, z, dx, dy, dz, sprites);
        }
    }
}
