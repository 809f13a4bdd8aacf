/*
 * Builds the configured-feature entries for the mod's data generation. YwpDataGenerators hands
 * bootstrap to its registry builder, and bootstrap pairs each key declared here with a feature and
 * its settings. Template content goes through blueprint, which always uses the BLUEPRINT feature
 * with a BlueprintFeatureConfiguration. Fields and roads call register directly with their own
 * feature and configuration types. The keys are public because YwpPlacedFeatures resolves them, so
 * every key it references must be filled in here.
 */
package com.ixbetor.worldplus.datagen;

import com.ixbetor.worldplus.config.YwpConfig;
import com.ixbetor.worldplus.registry.YwpFeatures;
import com.ixbetor.worldplus.worldgen.feature.BlueprintFeatureConfiguration;
import com.ixbetor.worldplus.worldgen.feature.FieldFeature;
import com.ixbetor.worldplus.worldgen.feature.RoadFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Configured features for every content type. Each pairs the blueprint feature (with a template
 * group, size tier, spread and search direction) or a programmatic feature with its configuration.
 */
public final class YwpConfiguredFeatures {

    // Blueprint pockets (template-driven)
    public static final ResourceKey<ConfiguredFeature<?, ?>> TINY_POI = key("tiny_poi");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_RUINS = key("small_ruins");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEDIUM_BUILDINGS = key("medium_buildings");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FOREST_CAMPS = key("forest_camps");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DESERT_RUINS = key("desert_ruins");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JUNGLE_RUINS = key("jungle_ruins");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WETLAND_CONTENT = key("wetland_content");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MINE_SURFACE = key("mine_surface");

    // Programmatic land features
    public static final ResourceKey<ConfiguredFeature<?, ?>> FIELD_TENDED = key("field_tended");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FIELD_ABANDONED = key("field_abandoned");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ROAD_MAIN = key("road_main");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ROAD_TRACK = key("road_track");

    // Nether / End
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_SMALL = key("nether_small");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_MEDIUM = key("nether_medium");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_SMALL = key("end_small");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_MEDIUM = key("end_medium");

    private YwpConfiguredFeatures() {
    }

    public static ResourceKey<ConfiguredFeature<?, ?>> key(final String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("yurussworldplus", name));
    }

    /**
     * Each of the sixteen keys above is passed exactly once below. The YwpFeatures entries are
     * read with get() during this call, so those features must already be registered before data
     * generation runs.
     */
    public static void bootstrap(final BootstapContext<ConfiguredFeature<?, ?>> context) {
        // Blueprint pockets.
        blueprint(context, TINY_POI, "overworld_tiny", YwpConfig.Tier.TINY, 7, false);
        blueprint(context, SMALL_RUINS, "overworld_small", YwpConfig.Tier.SMALL, 6, false);
        blueprint(context, MEDIUM_BUILDINGS, "overworld_medium", YwpConfig.Tier.MEDIUM, 5, false);
        blueprint(context, FOREST_CAMPS, "overworld_forest", YwpConfig.Tier.SMALL, 6, false);
        blueprint(context, DESERT_RUINS, "overworld_desert", YwpConfig.Tier.MEDIUM, 5, false);
        blueprint(context, JUNGLE_RUINS, "overworld_jungle", YwpConfig.Tier.MEDIUM, 5, false);
        blueprint(context, WETLAND_CONTENT, "overworld_wetland", YwpConfig.Tier.SMALL, 6, false);
        blueprint(context, MINE_SURFACE, "mine_surface", YwpConfig.Tier.SMALL, 5, false);

        // Fields & roads.
        register(context, FIELD_TENDED, YwpFeatures.FIELD.get(), new FieldFeature.Configuration(10, true, true));
        register(context, FIELD_ABANDONED, YwpFeatures.FIELD.get(), new FieldFeature.Configuration(8, false, true));
        // Main roads and tracks share the ROAD feature, and the track gets the smaller value in
        // both parameters: 155.0 against 430.0, and 1.1 against 1.9.
        register(context, ROAD_MAIN, YwpFeatures.ROAD.get(), new RoadFeature.Configuration(430.0D, 1.9F));
        register(context, ROAD_TRACK, YwpFeatures.ROAD.get(), new RoadFeature.Configuration(155.0D, 1.1F));

        // Nether / End.
        blueprint(context, NETHER_SMALL, "nether_small", YwpConfig.Tier.SMALL, 6, true);
        blueprint(context, NETHER_MEDIUM, "nether_medium", YwpConfig.Tier.MEDIUM, 5, true);
        blueprint(context, END_SMALL, "end_small", YwpConfig.Tier.SMALL, 6, false);
        blueprint(context, END_MEDIUM, "end_medium", YwpConfig.Tier.MEDIUM, 5, false);
    }

    /**
     * Folds the group, tier, spread and flag into one configuration. For example, TINY_POI becomes
     * the BLUEPRINT feature with ("overworld_tiny", TINY, 7, false).
     */
    private static void blueprint(final BootstapContext<ConfiguredFeature<?, ?>> context,
            final ResourceKey<ConfiguredFeature<?, ?>> key, final String group, final YwpConfig.Tier tier,
            final int spread, final boolean searchDown) {
        register(context, key, YwpFeatures.BLUEPRINT.get(),
                new BlueprintFeatureConfiguration(group, tier, spread, searchDown));
    }

    /**
     * The type parameters tie the configuration to the feature's own configuration type. A feature
     * paired with the wrong configuration class therefore fails to compile instead of failing
     * during generation.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(
            final BootstapContext<ConfiguredFeature<?, ?>> context, final ResourceKey<ConfiguredFeature<?, ?>> key,
            final F feature, final FC configuration) {
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
