/*
 * Holds the level key toges:toges, which names the mod's dimension wherever that level is looked
 * up.
 */
package com.norrotia.toges.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class TogesDimensions {
	public static final ResourceKey<Level> TOGES = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("toges", "toges"));
}
