// Stand-in for Minecraft's Feature: world generation placed at one position, configured through its codec.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) {
        this.codec = codec;
    }

    public Codec<FC> codec() {
        return codec;
    }

    /**
     * Unlike Minecraft, nothing first checks that the level may be written at origin, so placement
     * always runs.
     */
    public boolean place(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return m_142674_(new FeaturePlaceContext<>(level, generator, random, origin, config));
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
