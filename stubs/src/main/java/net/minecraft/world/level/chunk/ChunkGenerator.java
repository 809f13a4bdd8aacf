// Stand-in for Minecraft's ChunkGenerator: the base terrain a level generates from.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public abstract class ChunkGenerator {
    /** The heightmap's height of the untouched terrain at x, z. */
    public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState);

    public abstract NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState randomState);

    public abstract int m_6337_();
}
