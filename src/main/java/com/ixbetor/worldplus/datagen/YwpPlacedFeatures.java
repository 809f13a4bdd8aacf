/*
 * Builds the placed-feature entries that decide where and how often each configured feature from
 * YwpConfiguredFeatures is attempted. bootstrap takes a configured-feature lookup from the context
 * and resolves each configured key through it. It then attaches a modifier list to each entry:
 * surface for most land and End content, nether for the two Nether groups, and a bare biome filter
 * for the two roads. Each placed key mirrors the name of the configured key it wraps.
 */
package com.ixbetor.worldplus.datagen;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

/** Placed features: rarity + height placement for blueprint/land content, plus road corridors. */
public final class YwpPlacedFeatures {

    public static final ResourceKey<PlacedFeature> TINY_POI = key("tiny_poi");
    public static final ResourceKey<PlacedFeature> SMALL_RUINS = key("small_ruins");
    public static final ResourceKey<PlacedFeature> MEDIUM_BUILDINGS = key("medium_buildings");
    public static final ResourceKey<PlacedFeature> FOREST_CAMPS = key("forest_camps");
    public static final ResourceKey<PlacedFeature> DESERT_RUINS = key("desert_ruins");
    public static final ResourceKey<PlacedFeature> JUNGLE_RUINS = key("jungle_ruins");
    public static final ResourceKey<PlacedFeature> WETLAND_CONTENT = key("wetland_content");
    public static final ResourceKey<PlacedFeature> MINE_SURFACE = key("mine_surface");
    public static final ResourceKey<PlacedFeature> FIELD_TENDED = key("field_tended");
    public static final ResourceKey<PlacedFeature> FIELD_ABANDONED = key("field_abandoned");
    public static final ResourceKey<PlacedFeature> ROAD_MAIN = key("road_main");
    public static final ResourceKey<PlacedFeature> ROAD_TRACK = key("road_track");
    public static final ResourceKey<PlacedFeature> NETHER_SMALL = key("nether_small");
    public static final ResourceKey<PlacedFeature> NETHER_MEDIUM = key("nether_medium");
    public static final ResourceKey<PlacedFeature> END_SMALL = key("end_small");
    public static final ResourceKey<PlacedFeature> END_MEDIUM = key("end_medium");

    private YwpPlacedFeatures() {
    }

    /**
     * Uses the same namespace as the configured keys but a different registry, so a name such as
     * tiny_poi exists in both without clashing.
     */
    public static ResourceKey<PlacedFeature> key(final String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("yurussworldplus", name));
    }

    public static void bootstrap(final BootstapContext<PlacedFeature> context) {
        final HolderGetter<ConfiguredFeature<?, ?>> features = context.m_255420_(Registries.f_256911_);

        // Surface land content: one attempt in N chunks.
        surface(context, features, TINY_POI, YwpConfiguredFeatures.TINY_POI, 12);
        surface(context, features, SMALL_RUINS, YwpConfiguredFeatures.SMALL_RUINS, 44);
        surface(context, features, MEDIUM_BUILDINGS, YwpConfiguredFeatures.MEDIUM_BUILDINGS, 150);
        surface(context, features, FOREST_CAMPS, YwpConfiguredFeatures.FOREST_CAMPS, 52);
        surface(context, features, DESERT_RUINS, YwpConfiguredFeatures.DESERT_RUINS, 110);
        surface(context, features, JUNGLE_RUINS, YwpConfiguredFeatures.JUNGLE_RUINS, 120);
        surface(context, features, WETLAND_CONTENT, YwpConfiguredFeatures.WETLAND_CONTENT, 60);
        surface(context, features, MINE_SURFACE, YwpConfiguredFeatures.MINE_SURFACE, 90);
        surface(context, features, FIELD_TENDED, YwpConfiguredFeatures.FIELD_TENDED, 80);
        surface(context, features, FIELD_ABANDONED, YwpConfiguredFeatures.FIELD_ABANDONED, 55);

        // Roads: a single attempt per chunk, gated by biome.
        context.m_255272_(ROAD_MAIN, new PlacedFeature(features.m_255043_(YwpConfiguredFeatures.ROAD_MAIN),
                List.of(BiomeFilter.m_191561_())));
        context.m_255272_(ROAD_TRACK, new PlacedFeature(features.m_255043_(YwpConfiguredFeatures.ROAD_TRACK),
                List.of(BiomeFilter.m_191561_())));

        // Nether.
        nether(context, features, NETHER_SMALL, YwpConfiguredFeatures.NETHER_SMALL, 40);
        nether(context, features, NETHER_MEDIUM, YwpConfiguredFeatures.NETHER_MEDIUM, 130);

        // End.
        surface(context, features, END_SMALL, YwpConfiguredFeatures.END_SMALL, 34);
        surface(context, features, END_MEDIUM, YwpConfiguredFeatures.END_MEDIUM, 120);
    }

    /**
     * The rarity check runs first, so most chunks drop out before the square spread, the fixed
     * PlacementUtils modifier and the biome filter are applied. The biome check comes last, on the
     * final position.
     */
    private static void surface(final BootstapContext<PlacedFeature> context,
            final HolderGetter<ConfiguredFeature<?, ?>> features, final ResourceKey<PlacedFeature> key,
            final ResourceKey<ConfiguredFeature<?, ?>> configured, final int oneInChunks) {
        context.m_255272_(key, new PlacedFeature(features.m_255043_(configured),
                List.of(RarityFilter.m_191900_(oneInChunks), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195354_, BiomeFilter.m_191561_())));
    }

    /**
     * Follows the same chain as surface, except the height step is a HeightRangePlacement between
     * two anchors, both built from 24, in place of PlacementUtils.f_195354_.
     */
    private static void nether(final BootstapContext<PlacedFeature> context,
            final HolderGetter<ConfiguredFeature<?, ?>> features, final ResourceKey<PlacedFeature> key,
            final ResourceKey<ConfiguredFeature<?, ?>> configured, final int oneInChunks) {
        context.m_255272_(key, new PlacedFeature(features.m_255043_(configured),
                List.of(RarityFilter.m_191900_(oneInChunks), InSquarePlacement.m_191715_(),
                        HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(24),
                                VerticalAnchor.m_158935_(24)),
                        BiomeFilter.m_191561_())));
    }
}
