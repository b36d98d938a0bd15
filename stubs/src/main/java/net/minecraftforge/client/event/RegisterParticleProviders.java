// Stand-in for Forge's net.minecraftforge.client.event.RegisterParticleProviders (plain, not Forge).
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

/** The client asks the mods (mod bus) for the providers of their particle types. */
public class RegisterParticleProviders extends Event {
    private final ParticleEngine engine;

    public RegisterParticleProviders(ParticleEngine engine) { this.engine = engine; }

    /** A provider made from the sprites of the type's particle description. */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) { engine.register(type, registration); }
}
