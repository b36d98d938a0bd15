// Stand-in for the game's net.minecraft.util.valueproviders.UniformInt (plain, not the game).
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt {
    private final int min, max;

    private UniformInt(int min, int max) { this.min = min; this.max = max; }

    /**
     * Unlike the game, max below min isn't rejected.
     */
    public static UniformInt m_146622_(int min, int max) { return new UniformInt(min, max); }
    /** Uniform in [min, max], both inclusive. */
    public int m_214085_(RandomSource random) { return random.m_216339_(min, max); }
}
