package com.norrotia.toges.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TogesSoundEvents {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "toges");
	/**
	 * REGISTRY must be declared above these fields, because register uses it during static
	 * initialisation.
	 */
	public static final SoundEvent TOGE_START = register("toge_start");
	public static final SoundEvent TOGE_DEATH = register("toge_death");
	public static final SoundEvent TOGE_MUSIC = register("toge_music");
	public static final SoundEvent TOGE_ATTACK = register("toge_attack");
	public static final SoundEvent CHUCKLESKULL_AMBIENT = register("chuckleskull_ambient");

	/**
	 * The sound exists from the start, so callers use it directly; the registry gets the same
	 * instance under toges:<name> when it fires.
	 */
	private static SoundEvent register(String name) {
		SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("toges", name));
		// The supplier hands back this same instance, so the registered sound and the returned
		// field are one object.
		REGISTRY.register(name, () -> sound);
		return sound;
	}
}
