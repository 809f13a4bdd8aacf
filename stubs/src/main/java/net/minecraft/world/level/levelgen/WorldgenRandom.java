// Stand-in for Minecraft's WorldgenRandom: a random source reseeded for each chunk's structures.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class WorldgenRandom implements RandomSource {
    private final RandomSource source;

    public WorldgenRandom(RandomSource source) {
        this.source = source;
    }

    /** Seeds from the level seed and the chunk, so each chunk draws its own sequence. */
    public void setLargeFeatureSeed(long seed, int chunkX, int chunkZ) {
        setSeed(seed ^ chunkX * 0x4F9939F508L ^ chunkZ * 0x1EF1565BD5L);
    }

    @Override
    public void setSeed(long seed) {
        source.setSeed(seed);
    }

    @Override
    public int m_188503_(int bound) {
        return source.m_188503_(bound);
    }

    @Override
    public long m_188505_() {
        return source.m_188505_();
    }

    @Override
    public boolean m_188499_() {
        return source.m_188499_();
    }

    @Override
    public float m_188501_() {
        return source.m_188501_();
    }

    @Override
    public double m_188500_() {
        return source.m_188500_();
    }
}
