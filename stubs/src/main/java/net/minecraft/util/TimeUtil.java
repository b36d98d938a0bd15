// Stand-in for the game's net.minecraft.util.TimeUtil (plain, not the game).
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    /** A range of whole seconds, in ticks (20 a second). */
    public static UniformInt m_145020_(int minSeconds, int maxSeconds) { return UniformInt.m_146622_(minSeconds * 20, maxSeconds * 20); }
}
