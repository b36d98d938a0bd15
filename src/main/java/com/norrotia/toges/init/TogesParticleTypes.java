/*
 * Registers one particle type, toges:toge_summon, which carries no options beyond its type.
 */
package com.norrotia.toges.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TogesParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "toges");
	/**
	 * The false flag leaves the particle under the client's normal particle limits.
	 */
	public static final RegistryObject<ParticleType<?>> TOGE_SUMMON = REGISTRY.register("toge_summon", () -> new SimpleParticleType(false));
}
