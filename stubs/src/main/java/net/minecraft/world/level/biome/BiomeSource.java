// Stand-in for the game's net.minecraft.world.level.biome.BiomeSource (plain, not the game).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import java.util.stream.Stream;
import net.minecraft.core.Holder;

/** Says which biome is where in a dimension. */
public abstract class BiomeSource {
    protected abstract Codec<? extends BiomeSource> m_5820_();
    protected abstract Stream<Holder<Biome>> m_274482_();
    public abstract Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler);

}
