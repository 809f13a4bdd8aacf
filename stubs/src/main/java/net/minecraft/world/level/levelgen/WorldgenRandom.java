// Stand-in for Minecraft's WorldgenRandom: a random source reseeded for each chunk's structures.
package net.minecraft.world.level.levelgen;

import standin.JavaRandomSource;

public class WorldgenRandom extends JavaRandomSource {
    public WorldgenRandom(long seed) {
        super(seed);
    }

    /** Seeds from the level seed and the chunk, so each chunk draws its own sequence. */
    public void setLargeFeatureSeed(long seed, int chunkX, int chunkZ) {
        // Fixed multipliers here; Minecraft draws both from the reseeded level seed, so sequences
        // differ.
        setSeed(seed ^ chunkX * 0x4F9939F508L ^ chunkZ * 0x1EF1565BD5L);
    }
}
