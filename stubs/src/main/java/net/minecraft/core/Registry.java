// Stand-in for the game's net.minecraft.core.Registry (plain, not the game).
package net.minecraft.core;

/** The type of a registry's key; entries live in net.minecraftforge.registries.IForgeRegistry. */
public interface Registry<T> {
}
