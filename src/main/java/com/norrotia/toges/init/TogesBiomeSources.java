/*
 * Registers the mod's biome source codec as toges:toges; register must be handed the mod event bus
 * for the entry to be added.
 */
package com.norrotia.toges.init;

import com.mojang.serialization.Codec;
import com.norrotia.toges.world.biome.TogesBiomeSource;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TogesBiomeSources {
	public static final DeferredRegister<Codec<? extends BiomeSource>> BIOME_SOURCES = DeferredRegister.create(Registries.f_256826_, "toges");
	/**
	 * The supplier returns the existing TogesBiomeSource.CODEC, so the registered entry and that
	 * field are one object.
	 */
	public static final RegistryObject<Codec<TogesBiomeSource>> TOGES = BIOME_SOURCES.register("toges", () -> TogesBiomeSource.CODEC);

	public static void register(IEventBus bus) {
		BIOME_SOURCES.register(bus);
	}
}
