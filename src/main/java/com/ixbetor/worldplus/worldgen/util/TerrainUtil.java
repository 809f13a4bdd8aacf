/*
 * Static helpers for world generation that read terrain around a position: they sample two
 * heightmaps, test the block under a position against tag and block lists, test fluid states, and
 * scan a column downward. isGoodSurfaceSite chains the height-bound, fluid, ground and slope
 * checks in that order and returns false at the first that fails. No state is shared between
 * calls.
 */
package com.ixbetor.worldplus.worldgen.util;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;

/** Small generation-time terrain helpers. */
public final class TerrainUtil {
    private TerrainUtil() {}

    public static int surface(final WorldGenLevel level, final int x, final int z) {
        return level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
    }

    /**
     * Unlike surface, this samples the OCEAN_FLOOR_WG heightmap, so over water it gives the height
     * of the bed rather than of the water's top.
     */
    public static int floor(final WorldGenLevel level, final int x, final int z) {
        return level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
    }

    /**
     * Samples nine surface heights on a 3x3 grid whose points are radius blocks apart, centred on
     * center, and returns the highest minus the lowest. For example, heights 64 to 70 give 6, and
     * a radius of 0 samples one column nine times and gives 0.
     */
    public static int slope(final WorldGenLevel level, final BlockPos center, final int radius) {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                final int h = surface(level, center.m_123341_() + dx * radius, center.m_123343_() + dz * radius);
                min = Math.min(min, h);
                max = Math.max(max, h);
            }
        }
        return max - min;
    }

    public static boolean isBuildableGround(final WorldGenLevel level, final BlockPos pos) {
        final BlockState below = level.m_8055_(pos.m_7495_());
        // The block below is rejected first when m_60795_ is true or its fluid state's m_76178_ is
        // false, before any tag or block is compared.
        if (below.m_60795_() || !below.m_60819_().m_76178_()) return false;
        return below.m_204336_(BlockTags.f_144274_) || below.m_204336_(BlockTags.f_13029_)
                || below.m_204336_(BlockTags.f_13061_) || below.m_204336_(BlockTags.f_13062_)
                || below.m_204336_(BlockTags.f_198156_) || below.m_60713_(Blocks.f_49994_)
                || below.m_60713_(Blocks.f_50127_) || below.m_60713_(Blocks.f_50259_)
                || below.m_60713_(Blocks.f_152544_) || below.m_60713_(Blocks.f_50195_);
    }

    public static boolean isSoil(final BlockState state) {
        return state.m_204336_(BlockTags.f_144274_) || state.m_60713_(Blocks.f_50093_) || state.m_60713_(Blocks.f_220864_);
    }

    /**
     * Fetches the fluid state twice and matches either of two fluid constants; isLava follows the
     * same pattern.
     */
    public static boolean isWater(final WorldGenLevel level, final BlockPos pos) {
        return level.m_6425_(pos).m_192917_(Fluids.f_76193_) || level.m_6425_(pos).m_192917_(Fluids.f_76192_);
    }

    public static boolean isLava(final WorldGenLevel level, final BlockPos pos) {
        return level.m_6425_(pos).m_192917_(Fluids.f_76195_) || level.m_6425_(pos).m_192917_(Fluids.f_76194_);
    }

    public static boolean isReplaceableGrowth(final BlockState state) {
        return state.m_60795_() || state.m_204336_(BlockTags.f_13035_) || state.m_204336_(BlockTags.f_13106_)
                || state.m_204336_(BlockTags.f_13041_) || state.m_204336_(BlockTags.f_13104_)
                || state.m_204336_(BlockTags.f_278394_)
                || state.m_60713_(Blocks.f_50125_) || state.m_60713_(Blocks.f_50191_)
                || state.m_60713_(Blocks.f_152543_) || state.m_60713_(Blocks.f_50571_);
    }

    /**
     * Returns false at the first failed check; the slope check runs last because it costs nine
     * heightmap reads.
     */
    public static boolean isGoodSurfaceSite(final WorldGenLevel level, final BlockPos pos, final int radius, final int maxSlope) {
        // y must be above m_141937_() + 4 and below m_151558_() - 16; both bounds are exclusive.
        if (pos.m_123342_() <= level.m_141937_() + 4 || pos.m_123342_() >= level.m_151558_() - 16) return false;
        if (isWater(level, pos) || isLava(level, pos)) return false;
        if (!isBuildableGround(level, pos)) return false;
        return slope(level, pos, radius) <= maxSlope;
    }

    /**
     * True when the surface is no more than two blocks above y: with y = 60, a surface of 62
     * passes and 63 fails.
     */
    public static boolean isOpenTo(final WorldGenLevel level, final int x, final int y, final int z) {
        return surface(level, x, z) <= y + 2;
    }

    /** Scans down from {@code from} for a dry solid block with air above it; Integer.MIN_VALUE if none. */
    public static int findCaveFloor(final LevelAccessor level, final int x, final int from, final int z, final int minY) {
        // The scan ends at the first block for which m_60795_ is false, whether or not it passes
        // the checks, and never reaches minY itself.
        final BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(x, from, z);
        for (int y = from; y > minY; y--) {
            cursor.m_142448_(y);
            final BlockState state = level.m_8055_(cursor);
            if (state.m_60795_()) continue;
            if (!state.m_60819_().m_76178_()) return Integer.MIN_VALUE;
            // Only the cells one and three above the candidate are tested; the cursor is moved
            // instead of allocating new positions.
            cursor.m_142448_(y + 1);
            if (!level.m_8055_(cursor).m_60795_()) return Integer.MIN_VALUE;
            cursor.m_142448_(y + 3);
            if (!level.m_8055_(cursor).m_60795_()) return Integer.MIN_VALUE;
            return y;
        }
        return Integer.MIN_VALUE;
    }
}
