// Stand-in for Minecraft's NoiseColumn: the generated blocks of one column, from its lowest y.
package net.minecraft.world.level;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class NoiseColumn {
    private final int minY;
    private final BlockState[] column;

    public NoiseColumn(int minY, BlockState[] column) {
        this.minY = minY;
        this.column = column;
    }

    /** The block at y; air outside the column. */
    public BlockState m_183556_(int y) {
        int index = y - minY;
        return index < 0 || index >= column.length ? Blocks.f_50016_.m_49966_() : column[index];
    }
}
