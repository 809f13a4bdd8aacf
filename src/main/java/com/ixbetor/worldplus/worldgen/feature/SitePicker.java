package com.ixbetor.worldplus.worldgen.feature;

import com.ixbetor.worldplus.config.YwpConfig;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.util.TerrainUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

/**
 * Finds a build site near a requested column, honouring the blueprint's siting rule.
 */
public final class SitePicker {

    private SitePicker() {}

    /** Honour the per-dimension master switches. */
    public static boolean dimensionAllowed(WorldGenLevel level) {
        ResourceKey<Level> dim = level.m_6018_().m_46472_();
        if (Level.f_46429_.equals(dim)) return YwpConfig.value(YwpConfig.NETHER_ENABLED, true);
        if (Level.f_46430_.equals(dim)) return YwpConfig.value(YwpConfig.END_ENABLED, true);
        return YwpConfig.value(YwpConfig.OVERWORLD_ENABLED, true);
    }

    /**
     * @return the ground position (the block the blueprint stands on, its y=0), or
     * {@code null} when the column fails the blueprint's siting rule.
     */
    public static BlockPos findSite(WorldGenLevel level, Blueprint blueprint, int x, int z) {
        int surface = TerrainUtil.surface(level, x, z);
        BlockPos standing = new BlockPos(x, surface, z);

        // Rejects sites within 6 blocks of the floor, or too close to the build limit for the
        // blueprint plus 2 blocks.
        if (surface <= level.m_141937_() + 6
                || surface >= level.m_151558_() - blueprint.height() - 2) {
            return null;
        }
        return switch (blueprint.site()) {
            case LAND -> TerrainUtil.isGoodSurfaceSite(level, standing, blueprint.radius(), blueprint.maxSlope())
                    ? standing.m_7495_() : null;
            case WATERSIDE -> isWaterside(level, standing, blueprint) ? standing.m_7495_() : null;
            case ANY -> TerrainUtil.slope(level, standing, blueprint.radius()) <= blueprint.maxSlope()
                    ? standing.m_7495_() : null;
        };
    }

    /**
     * Vertical sweep for caverns: walk down from {@code fromY} looking for an air pocket
     * over a solid, dry floor. Returns the floor position, or null.
     */
    public static BlockPos findCavernSite(WorldGenLevel level, Blueprint blueprint, int x, int fromY, int z) {
        // Searches strictly above minY and never starts above the feature origin.
        int minY = level.m_141937_() + blueprint.depth() + 4;
        int maxY = Math.min(fromY, level.m_151558_() - blueprint.height() - 4);
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int y = maxY; y > minY; y--) {
            cursor.m_122178_(x, y, z);
            if (!level.m_8055_(cursor).m_60795_()) continue;
            cursor.m_142448_(y - 1);
            // The floor must be solid and hold no fluid.
            if (level.m_8055_(cursor).m_60795_() || !level.m_6425_(cursor).m_76178_()) continue;
            // Need buildable ground and clear headroom above the floor.
            BlockPos floor = new BlockPos(x, y - 1, z);
            if (!TerrainUtil.isBuildableGround(level, floor.m_7494_())) continue;
            boolean pocket = true;
            // Headroom is checked up to five blocks, or the blueprint's height if lower; taller
            // blueprints may clip the ceiling.
            for (int ceiling = 1; ceiling <= Math.min(5, blueprint.height()); ceiling++) {
                cursor.m_122178_(x, y + ceiling - 1, z);
                if (!level.m_8055_(cursor).m_60795_()) { pocket = false; break; }
            }
            if (!pocket) continue;
            if (blueprint.site() == Blueprint.SiteRule.ANY
                    || TerrainUtil.slope(level, floor, blueprint.radius()) <= blueprint.maxSlope() + 6) {
                return floor;
            }
        }
        return null;
    }

    private static boolean isWaterside(WorldGenLevel level, BlockPos standing, Blueprint blueprint) {
        if (!TerrainUtil.isBuildableGround(level, standing)) return false;
        if (TerrainUtil.isWater(level, standing)) return false;
        // Local flatness first, then water among the eight neighbours at blueprint radius.
        if (TerrainUtil.slope(level, standing, blueprint.radius() / 2) > blueprint.maxSlope() + 2) return false;
        int reach = blueprint.radius();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                // Water is probed at the eight compass points at full radius, not along a
                // continuous ring.
                int nx = standing.m_123341_() + dx * reach;
                int nz = standing.m_123343_() + dz * reach;
                int ny = TerrainUtil.floor(level, nx, nz);
                if (TerrainUtil.isWater(level, new BlockPos(nx, ny, nz))) return true;
            }
        }
        return false;
    }
}
