// The stand-in's RandomSource: java.util.Random's generator behind the game's interface.
package standin;

import java.util.Random;

import net.minecraft.util.RandomSource;

public class JavaRandomSource implements RandomSource {
    private final Random random;

    public JavaRandomSource(long seed) {
        this.random = new Random(seed);
    }

    @Override
    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    @Override
    public int m_188503_(int bound) {
        if (bound <= 0) {
            throw new IllegalArgumentException("Bound must be positive");
        }
        return random.nextInt(bound);
    }

    @Override
    public long m_188505_() {
        return random.nextLong();
    }

    @Override
    public boolean m_188499_() {
        return random.nextBoolean();
    }

    @Override
    public float m_188501_() {
        return random.nextFloat();
    }

    @Override
    public double m_188500_() {
        return random.nextDouble();
    }
}
