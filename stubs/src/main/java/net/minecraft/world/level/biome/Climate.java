// Stand-in for the game's net.minecraft.world.level.biome.Climate (plain, not the game).
package net.minecraft.world.level.biome;

public class Climate {
    /** Samples the climate at a place (noise is not modelled; nothing to sample). */
    public static final class Sampler {}
}
