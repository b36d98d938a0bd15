// Stand-in for the game's net.minecraft.client.particle.SpriteSet (plain, not the game).
package net.minecraft.client.particle;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** The sprites (textures) a particle type's description lists, in order. */
public record SpriteSet(List<ResourceLocation> sprites) {
    /** get: the sprite at age out of lifetime, first to last. */
    public ResourceLocation m_5819_(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / Math.max(lifetime, 1)); }
}
