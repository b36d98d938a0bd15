/*
 * Hands back the same biome holder for every coordinate and sampler, ignoring climate.
 */
package com.norrotia.toges.world.biome;

import com.mojang.serialization.Codec;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

/**
 * The Toges dimension's biome source: the one biome its json names under "biome", everywhere.
 */
public class TogesBiomeSource extends BiomeSource {
	/**
	 * Decoding wraps the holder from the "biome" field in a new source; encoding reads it back
	 * from the field.
	 */
	public static final Codec<TogesBiomeSource> CODEC = Biome.f_47432_.fieldOf("biome").xmap(TogesBiomeSource::new, source -> source.biome).codec();
	private final Holder<Biome> biome;

	public TogesBiomeSource(Holder<Biome> biome) {
		this.biome = biome;
	}

	@Override
	protected Codec<? extends BiomeSource> m_5820_() {
		return CODEC;
	}

	@Override
	protected Stream<Holder<Biome>> m_274482_() {
		// The one biome the generator is told this source can yield.
		return Stream.of(this.biome);
	}

	@Override
	public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) {
		return this.biome;
	}
}
