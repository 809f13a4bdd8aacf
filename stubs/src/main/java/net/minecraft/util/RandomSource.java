// Stand-in for Minecraft's RandomSource: a seeded random number generator.
package net.minecraft.util;

import standin.JavaRandomSource;

public interface RandomSource {
    /** A generator whose sequence depends only on the seed. */
    static RandomSource m_216335_(long seed) {
        return new JavaRandomSource(seed);
    }

    void setSeed(long seed);

    /** A value in [0, bound); throws for a bound that is not positive. */
    int m_188503_(int bound);

    long m_188505_();

    boolean m_188499_();

    float m_188501_();

    double m_188500_();
}
