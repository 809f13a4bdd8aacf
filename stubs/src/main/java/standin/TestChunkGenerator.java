// The stand-in's chunk generator: base heights, sea level and noise columns of the test terrain.
package standin;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class TestChunkGenerator extends ChunkGenerator {
    private final Terrain terrain;

    public TestChunkGenerator(Terrain terrain) {
        this.terrain = terrain;
    }

    /**
     * The level and random state arguments are ignored: heights come straight from the fixed test
     * terrain, with no noise sampling as in a real generator.
     */
    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        return terrain.height(type, x, z);
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState randomState) {
        BlockState[] column = new BlockState[level.m_151558_() - level.m_141937_()];
        for (int i = 0; i < column.length; i++) {
            column[i] = terrain.blockAt(x, level.m_141937_() + i, z);
        }
        return new NoiseColumn(level.m_141937_(), column);
    }

    @Override
    public int m_6337_() {
        return terrain.seaLevel();
    }
}
