/*
 * Paves road corridors chunk by chunk from a seeded noise field. After the config switches and a
 * cheap corner test, each of the chunk's 256 columns is paved when its scaled noise distance falls
 * within a noisy half-width; fluid surfaces and unsuitable ground are skipped. The field depends
 * only on the world seed and block coordinates, so adjacent chunks compute matching edges without
 * sharing state. The TINY tier multiplier scales every corridor's width and disables roads at
 * zero.
 */
package com.ixbetor.worldplus.worldgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ixbetor.worldplus.config.YwpConfig;
import com.ixbetor.worldplus.worldgen.util.Palettes;
import com.ixbetor.worldplus.worldgen.util.TerrainUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Lays the road network: if this chunk may fall inside a road corridor, the columns that
 * sit within the road's half-width of the noise centreline are paved with path blocks,
 * and replaceable growth on top of them is cleared.
 */
public class RoadFeature extends Feature<RoadFeature.Configuration> {

    public RoadFeature(Codec<Configuration> codec) {
        super(codec);
    }

    /**
     * scale (32..2048) is the noise cell size in blocks, and width (0.5..6) is the base half-width
     * before the per-column wobble.
     */
    public record Configuration(double scale, float width) implements FeatureConfiguration {
        public static final Codec<Configuration> CODEC = RecordCodecBuilder.create(inst -> inst.group(
                Codec.doubleRange(32, 2048).fieldOf("scale").forGetter(Configuration::scale),
                Codec.floatRange(0.5f, 6.0f).fieldOf("width").forGetter(Configuration::width)
        ).apply(inst, Configuration::new));
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<Configuration> context) {
        WorldGenLevel level = context.m_159774_();
        if (!SitePicker.dimensionAllowed(level) || !YwpConfig.value(YwpConfig.ROADS_ENABLED, true)) return false;
        Configuration config = context.m_159778_();
        double freq = YwpConfig.multiplier(YwpConfig.Tier.TINY);
        if (freq <= 0.0) return false;
        // The multiplier is clamped to 0..2, so corridors reach at most twice the configured
        // width.
        float freqScale = (float) Mth.m_14008_(freq, 0.0, 2.0);

        long seed = level.m_7328_();
        ChunkPos cp = new ChunkPos(context.m_159777_());
        int baseX = cp.m_45604_();
        int baseZ = cp.m_45605_();

        // The half-width passed here leaves out widthAt's per-column wobble of up to 0.8.
        if (!chunkMayContainRoad(seed, baseX, baseZ, config.scale(), config.width() * freqScale)) return false;

        RandomSource random = context.m_225041_();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        boolean any = false;
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int x = baseX + dx;
                int z = baseZ + dz;
                float signed = RoadNoise.field(seed, x, z, config.scale());
                float h = RoadNoise.widthAt(seed, x, z, config.width()) * freqScale;
                // The noise magnitude is turned into blocks by scale*0.5; at scale 256, a field of
                // 0.02 gives 2.56 blocks, paved when the half-width is at least that.
                float distance = (float) (Math.abs(signed) * config.scale() * 0.5);
                if (distance > h) continue;

                int surface = TerrainUtil.surface(level, x, z);
                cursor.m_122178_(x, surface, z);
                // Columns whose surface block is water or lava are left alone.
                if (TerrainUtil.isWater(level, cursor) || TerrainUtil.isLava(level, cursor)) continue;
                cursor.m_142448_(surface - 1);
                BlockState under = level.m_8055_(cursor);
                // Only soil or one of the four listed blocks, one below the surface, is replaced.
                if (!(TerrainUtil.isSoil(under) || under.m_60713_(Blocks.f_49994_) || under.m_60713_(Blocks.f_50069_)
                        || under.m_60713_(Blocks.f_49992_) || under.m_60713_(Blocks.f_50127_))) {
                    continue;
                }
                // Ragged verges: edge columns are sometimes left unpaved.
                if (distance > h - 1.0f && random.m_188501_() < 0.45f) continue;

                // The path block replaces the ground one below the surface, then the cursor moves
                // back up so plant growth standing on the new path is cleared.
                level.m_7731_(cursor, Palettes.PATH.pick(random), 2);
                cursor.m_142448_(surface);
                BlockState above = level.m_8055_(cursor);
                if (!above.m_60795_() && TerrainUtil.isReplaceableGrowth(above)) {
                    level.m_7731_(cursor, Blocks.f_50016_.m_49966_(), 2);
                }
                any = true;
            }
        }
        return any;
    }

    /**
     * Conservative early-out: does the road's zero line come near enough to this chunk's
     * corners that it *could* cross. Being slightly conservative costs a few wasted column
     * scans; being wrong the other way leaves seams.
     */
    private static boolean chunkMayContainRoad(long seed, int baseX, int baseZ, double scale, float halfWidth) {
        // At scale 256 and half-width 3, slack is (180 + 10) / 256 ≈ 0.74, far above the ≈0.023
        // field a paved column needs. The four corners at offsets 0 and 16 are tested, and one
        // close corner is enough.
        float slack = (float) ((180.0 + 2.0 * (halfWidth + 2.0)) / scale);
        for (int cx = 0; cx <= 16; cx += 16) {
            for (int cz = 0; cz <= 16; cz += 16) {
                if (Math.abs(RoadNoise.field(seed, baseX + cx, baseZ + cz, scale)) < slack) return true;
            }
        }
        // No corner came near the centreline, so the whole chunk is skipped.
        return false;
    }
}
