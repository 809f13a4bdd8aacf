/*
 * Builds biome modifiers for data generation. bootstrap fetches the biome and placed-feature
 * lookups from the context, then calls add once per feature. Each call pairs a biome tag filled by
 * YwpBiomeTagsProvider with one placed-feature key from YwpPlacedFeatures.
 */
package com.ixbetor.worldplus.datagen;

import com.ixbetor.worldplus.Yurussworldplus;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Adds the Yurussworldplus placed features to the biomes in their tags, at the
 * surface-structures step.
 */
public final class YwpBiomeModifiers {

    private YwpBiomeModifiers() {
    }

    /**
     * Several features share a tag: HAS_SETTLEMENT feeds both small_ruins and medium_buildings,
     * and HAS_FARMLAND feeds both field modifiers. Each name must differ because it becomes the
     * modifier's resource location.
     */
    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);
        HolderGetter<PlacedFeature> features = context.m_255420_(Registries.f_256988_);

        add(context, biomes, features, "tiny_poi", YwpTags.HAS_TINY_POI, YwpPlacedFeatures.TINY_POI);
        add(context, biomes, features, "small_ruins", YwpTags.HAS_SETTLEMENT, YwpPlacedFeatures.SMALL_RUINS);
        add(context, biomes, features, "medium_buildings", YwpTags.HAS_SETTLEMENT, YwpPlacedFeatures.MEDIUM_BUILDINGS);
        add(context, biomes, features, "forest_camps", YwpTags.HAS_FOREST_CAMP, YwpPlacedFeatures.FOREST_CAMPS);
        add(context, biomes, features, "desert_ruins", YwpTags.HAS_DESERT_RUINS, YwpPlacedFeatures.DESERT_RUINS);
        add(context, biomes, features, "jungle_ruins", YwpTags.HAS_JUNGLE_RUINS, YwpPlacedFeatures.JUNGLE_RUINS);
        add(context, biomes, features, "wetland_content", YwpTags.HAS_WETLAND_CONTENT, YwpPlacedFeatures.WETLAND_CONTENT);
        add(context, biomes, features, "mine_surface", YwpTags.HAS_MINE, YwpPlacedFeatures.MINE_SURFACE);
        add(context, biomes, features, "field_tended", YwpTags.HAS_FARMLAND, YwpPlacedFeatures.FIELD_TENDED);
        add(context, biomes, features, "field_abandoned", YwpTags.HAS_FARMLAND, YwpPlacedFeatures.FIELD_ABANDONED);
        add(context, biomes, features, "road_main", YwpTags.HAS_ROAD, YwpPlacedFeatures.ROAD_MAIN);
        // road_track uses HAS_FOREST_CAMP rather than HAS_ROAD, so it follows the forest-camp
        // biomes; only road_main reads HAS_ROAD.
        add(context, biomes, features, "road_track", YwpTags.HAS_FOREST_CAMP, YwpPlacedFeatures.ROAD_TRACK);
        add(context, biomes, features, "nether_small", YwpTags.HAS_NETHER_CONTENT, YwpPlacedFeatures.NETHER_SMALL);
        add(context, biomes, features, "nether_medium", YwpTags.HAS_NETHER_CONTENT, YwpPlacedFeatures.NETHER_MEDIUM);
        add(context, biomes, features, "end_small", YwpTags.HAS_END_CONTENT, YwpPlacedFeatures.END_SMALL);
        add(context, biomes, features, "end_medium", YwpTags.HAS_END_CONTENT, YwpPlacedFeatures.END_MEDIUM);
    }

    /**
     * Builds the key in the Forge biome-modifier registry from MOD_ID and name, and wraps the
     * single feature holder in a HolderSet. The step is fixed to SURFACE_STRUCTURES, so every
     * modifier made here runs at that same step.
     */
    private static void add(BootstapContext<BiomeModifier> context, HolderGetter<Biome> biomes,
                            HolderGetter<PlacedFeature> features, String name, TagKey<Biome> biomeTag,
                            ResourceKey<PlacedFeature> feature) {
        context.m_255272_(
                ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS,
                        new ResourceLocation(Yurussworldplus.MOD_ID, name)),
                new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                        biomes.m_254956_(biomeTag),
                        HolderSet.m_205809_(features.m_255043_(feature)),
                        GenerationStep.Decoration.SURFACE_STRUCTURES));
    }
}
