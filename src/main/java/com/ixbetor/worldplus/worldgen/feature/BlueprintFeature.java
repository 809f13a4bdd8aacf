/*
 * Places blueprint builds during world generation. After the dimension, config and empty-pool
 * checks, it makes a configured number of attempts. Each attempt picks a random blueprint and asks
 * SitePicker for a site near the origin, then builds it through a BuildContext clipped to one
 * write box shared by every attempt. The first attempt uses the origin column itself, and later
 * ones scatter around it. FieldFeature reuses writableRegion so both clip their writes the same
 * way.
 */
package com.ixbetor.worldplus.worldgen.feature;

import com.mojang.serialization.Codec;
import com.ixbetor.worldplus.config.YwpConfig;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprints;
import com.ixbetor.worldplus.worldgen.util.BuildContext;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * Density-driven placer: picks a blueprint from one of its pools, finds a good site near
 * the feature origin, and builds it inside a bounded write window (chunk ± 1), so a large
 * blueprint may stick out of its own chunk but only into the neighbouring ones.
 */
public class BlueprintFeature extends Feature<BlueprintFeatureConfiguration> {

    /**
     * Chunks of margin kept on each side of the origin chunk; 1 gives a 3×3 chunk window, 48
     * blocks across.
     */
    private static final int WRITE_RADIUS_CHUNKS = 1;

    public BlueprintFeature(Codec<BlueprintFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<BlueprintFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        if (!SitePicker.dimensionAllowed(level)) return false;

        BlueprintFeatureConfiguration config = context.m_159778_();
        // The tiny overworld pool has its own config switch, checked before the pool is even
        // looked up.
        if (Blueprints.OVERWORLD_TINY.equals(config.group()) && !YwpConfig.value(YwpConfig.POI_ENABLED, true)) return false;
        List<Blueprint> pool = Blueprints.group(config.group());
        if (pool.isEmpty()) return false;

        RandomSource random = context.m_225041_();
        // The attempt count comes from the configured tier and takes the random source; zero or
        // less skips the placement entirely.
        int attempts = YwpConfig.attempts(config.tier(), random);
        if (attempts <= 0) return false;

        BlockPos origin = context.m_159777_();
        // Computed once, so every attempt clips its writes to the same box around the origin
        // chunk.
        BoundingBox writable = writableRegion(level, origin);
        boolean placedAny = false;

        for (int i = 0; i < attempts; i++) {
            int x = origin.m_123341_();
            int z = origin.m_123343_();
            if (i > 0) {
                int spread = config.spread();
                // The draw over spread*2+1 values, shifted by -spread, centres the offset on the
                // origin; spread 0 leaves the column unchanged.
                x += random.m_188503_(spread * 2 + 1) - spread;
                z += random.m_188503_(spread * 2 + 1) - spread;
            }

            Blueprint blueprint = pool.get(random.m_188503_(pool.size()));
            // Cavern mode searches downward from the origin's height, while surface mode uses the
            // scattered column's surface.
            BlockPos site = config.searchDown()
                    ? SitePicker.findCavernSite(level, blueprint, x, origin.m_123342_(), z)
                    : SitePicker.findSite(level, blueprint, x, z);
            // A failed site only skips this attempt; later attempts can still place.
            if (site == null) continue;

            Rotation rotation = Rotation.m_221990_(random);
            BuildContext build = new BuildContext(level, site, rotation, writable, random);
            // Each build is given the chosen blueprint's own decay setting before it is built.
            build.decay(blueprint.decay());
            blueprint.build(build);
            placedAny = true;
        }
        // True when at least one attempt built something.
        return placedAny;
    }

    /**
     * Package-visible so other features share the same write window; vertically it spans from
     * level.m_141937_() to one below level.m_151558_().
     */
    static BoundingBox writableRegion(WorldGenLevel level, BlockPos origin) {
        ChunkPos cp = new ChunkPos(origin);
        // Shifting left by 4 multiplies a chunk coordinate by 16; for chunk 3 and radius 1, minX
        // is 32 and maxX is (4 << 4) + 15 = 79.
        int minX = (cp.f_45578_ - WRITE_RADIUS_CHUNKS) << 4;
        int minZ = (cp.f_45579_ - WRITE_RADIUS_CHUNKS) << 4;
        int maxX = ((cp.f_45578_ + WRITE_RADIUS_CHUNKS) << 4) + 15;
        int maxZ = ((cp.f_45579_ + WRITE_RADIUS_CHUNKS) << 4) + 15;
        return new BoundingBox(minX, level.m_141937_(), minZ, maxX, level.m_151558_() - 1, maxZ);
    }
}
