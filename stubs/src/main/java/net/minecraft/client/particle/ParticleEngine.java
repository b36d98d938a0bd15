// Stand-in for the game's net.minecraft.client.particle.ParticleEngine (plain, not the game).
package net.minecraft.client.particle;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.json.JsonFormat;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** The client's particles: a provider per particle type, the live particles, ticked until they end. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** register: a provider made from the sprites that particles/<name>.json of the type lists (each a textures/particle/ png). */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        // The game fills a type's sprite set later, when resources load. This stub reads the
        // description and every listed png from the classpath at once and throws
        // IllegalStateException if one is missing or unreadable.
        Config description = JsonFormat.minimalInstance().createParser().parse(read(id.m_135827_(), "particles/" + id.m_135815_() + ".json", "texture list for particle " + id));
        List<ResourceLocation> sprites = new ArrayList<>();
        for (Object name : description.<List<?>>get("textures")) {
            ResourceLocation sprite = new ResourceLocation(name.toString());
            ResourceLocation texture = new ResourceLocation(sprite.m_135827_(), "textures/particle/" + sprite.m_135815_() + ".png");
            read(texture.m_135827_(), texture.m_135815_(), "texture " + texture);
            sprites.add(texture);
        }
        providers.put(type, registration.create(new SpriteSet(sprites)));
    }

    private static String read(String namespace, String path, String what) {
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/" + path)) {
            if (in == null) throw new IllegalStateException("Missing " + what);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable " + what, e);
        }
    }

    /** The type's provider makes the particle in the level (none without a provider) and it joins the live ones. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends ParticleOptions> Particle createParticle(T options, Level level, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, dx, dy, dz);
        // A new particle joins the live list at once, while the game queues it and adds it on its
        // next tick.
        if (particle != null) particles.add(particle);
        return particle;
    }

    /** tick. */
    public void m_107388_() {
        particles.forEach(Particle::m_5989_);
        particles.removeIf(p -> !p.m_107276_());
    }
}
