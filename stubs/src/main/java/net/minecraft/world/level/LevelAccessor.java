// Stand-in for Minecraft's LevelAccessor: reading and writing blocks of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public interface LevelAccessor extends LevelHeightAccessor {
    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    BlockEntity m_7702_(BlockPos pos);

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** The y just above the highest block of the column that the heightmap counts. */
    int m_6924_(Heightmap.Types type, int x, int z);
}
