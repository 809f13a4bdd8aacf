// Stand-in for Minecraft's Heightmap: the two world-generation heightmaps.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        /** Counts every block but air. */
        WORLD_SURFACE_WG,
        /** Counts blocks with collision: not air, fluids, plants or other walk-through blocks. */
        OCEAN_FLOOR_WG;

        public boolean isOpaque(BlockState state) {
            return this == WORLD_SURFACE_WG ? !state.m_60795_() : state.m_60734_().hasCollision();
        }
    }
}
