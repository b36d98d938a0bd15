// Stand-in for the game's net.minecraft.client.particle.ParticleProvider (plain, not the game).
package net.minecraft.client.particle;

import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

/** Makes the client particle for a particle sent or added. */
public interface ParticleProvider<T extends ParticleOptions> {
    /** createParticle. */
    @Nullable Particle m_6966_(T options, Level level, double x, double y, double z, double dx, double dy, double dz);
}
