// Stand-in for the game's net.minecraft.client.particle.TextureSheetParticle (plain, not the game).
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/** A particle drawn with one sprite (a texture) of its sprite set. */
public abstract class TextureSheetParticle extends Particle {
    protected ResourceLocation f_108321_;

    protected TextureSheetParticle(Level level, double x, double y, double z, double dx, double dy, double dz) { super(level, x, y, z, dx, dy, dz); }

    /** setSpriteFromAge: the sprite for how far through its life it is. */
    public void m_108339_(SpriteSet sprites) { f_108321_ = sprites.m_5819_(f_107224_, f_107225_); }

    /** The sprite it shows now. */
    public ResourceLocation sprite() { return f_108321_; }
}
