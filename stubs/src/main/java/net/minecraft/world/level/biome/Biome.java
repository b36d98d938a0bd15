// Stand-in for the game's net.minecraft.world.level.biome.Biome (plain, not the game).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A biome; known by its holder's key (climate and looks are not modelled). */
public class Biome {
    /**
     * Unknown ids make new biomes here; the game's codec rejects them.
     */
    private static final Map<ResourceLocation, Holder<Biome>> BY_NAME = new ConcurrentHashMap<>();
    /** A biome named by its id ("minecraft:plains"); one holder per id. */
    public static final Codec<Holder<Biome>> f_47432_ = Codec.STRING.xmap(
        id -> BY_NAME.computeIfAbsent(new ResourceLocation(id), l -> new Holder.Reference<>(ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("worldgen/biome")), l), new Biome())),
        h -> h.m_203543_().orElseThrow().m_135782_().toString());
}
