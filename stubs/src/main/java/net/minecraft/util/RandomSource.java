// Stand-in for the game's net.minecraft.util.RandomSource (plain, not the game).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return new Seeded(new Random().nextLong()); }
    static RandomSource m_216335_(long seed) { return new Seeded(seed); }

    int m_188503_(int bound);
    long m_188505_();
    boolean m_188499_();
    float m_188501_();
    double m_188500_();
    double m_188583_();
    /** Uniform in [min, max] (both inclusive). */
    default int m_216339_(int min, int max) { return min + m_188503_(max - min + 1); }

    /** A seeded source on java.util.Random. */
    final class Seeded implements RandomSource {
        private final Random r;

        public Seeded(long seed) { r = new Random(seed); }
        public int m_188503_(int bound) { return r.nextInt(bound); }
        public long m_188505_() { return r.nextLong(); }
        public boolean m_188499_() { return r.nextBoolean(); }
        public float m_188501_() { return r.nextFloat(); }
        public double m_188500_() { return r.nextDouble(); }
        public double m_188583_() { return r.nextGaussian(); }
    }
}
