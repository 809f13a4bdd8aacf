/*
 * Defines the world-generation data for nine procedural structures and their placement sets, for
 * data generation to run through a bootstrap context. Each structure key is bound to a
 * ProceduralStructure made by one of three builders (surface, underground, cavern), which differ
 * in decoration step, anchor and height band. Each set wraps one structure key in a linear
 * random-spread placement with its own spacing, separation and salt. The structure keys are shared
 * with bootstrapSets and YwpStructureTags, so they must match the keys registered in
 * bootstrapStructures.
 */
package com.ixbetor.worldplus.datagen;

import com.ixbetor.worldplus.config.YwpConfig;
import com.ixbetor.worldplus.worldgen.structure.ProceduralStructure;

import java.util.Map;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;

public final class YwpStructureData {
    /**
     * Keys in the structure registry under the yurussworldplus namespace; bootstrapSets and
     * YwpStructureTags look these same keys up, so renaming one changes every place that refers to
     * it.
     */
    public static final ResourceKey<Structure> ABANDONED_MINE = structure("abandoned_mine");
    public static final ResourceKey<Structure> DEEP_MINE = structure("deep_mine");
    public static final ResourceKey<Structure> ANCIENT_MINE = structure("ancient_mine");
    public static final ResourceKey<Structure> RUINED_ESTATE = structure("ruined_estate");
    public static final ResourceKey<Structure> BURIED_SHRINE = structure("buried_shrine");
    public static final ResourceKey<Structure> NETHER_MINE = structure("nether_mine");
    public static final ResourceKey<Structure> NETHER_ANCIENT_HALL = structure("nether_ancient_hall");
    public static final ResourceKey<Structure> END_TEMPLE = structure("end_temple");
    public static final ResourceKey<Structure> END_FORTRESS = structure("end_fortress");

    private YwpStructureData() {
    }

    public static ResourceKey<Structure> structure(String name) {
        return ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("yurussworldplus", name));
    }

    /**
     * Set keys use the same namespace as structure keys, and bootstrapSets gives each set the same
     * path as the structure it places.
     */
    public static ResourceKey<StructureSet> set(String name) {
        return ResourceKey.m_135785_(Registries.f_256998_, new ResourceLocation("yurussworldplus", name));
    }

    /**
     * Each structure gets a biome filter taken from a biome tag; the tag is looked up here but
     * filled elsewhere, so a tag with no biomes gives a structure that never places.
     */
    public static void bootstrapStructures(BootstapContext<Structure> context) {
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);
        context.m_255272_(ABANDONED_MINE, underground(biomes, YwpTags.HAS_MINE, "mine_small", YwpConfig.Tier.LARGE, -32, 28));
        context.m_255272_(DEEP_MINE, underground(biomes, YwpTags.HAS_MINE, "mine_deep", YwpConfig.Tier.LARGE, -54, -6));
        context.m_255272_(ANCIENT_MINE, underground(biomes, YwpTags.HAS_MINE, "mine_ancient", YwpConfig.Tier.EPIC, -58, -24));
        context.m_255272_(RUINED_ESTATE, surface(biomes, YwpTags.HAS_LANDMARK, "overworld_estate", YwpConfig.Tier.LARGE, 6));
        context.m_255272_(BURIED_SHRINE, underground(biomes, YwpTags.HAS_LANDMARK, "overworld_shrine", YwpConfig.Tier.EPIC, -46, 16));
        context.m_255272_(NETHER_MINE, cavern(biomes, YwpTags.HAS_NETHER_CONTENT, "nether_mine", YwpConfig.Tier.LARGE, 16, 100));
        context.m_255272_(NETHER_ANCIENT_HALL, cavern(biomes, YwpTags.HAS_NETHER_CONTENT, "nether_ancient", YwpConfig.Tier.EPIC, 16, 96));
        context.m_255272_(END_TEMPLE, surface(biomes, YwpTags.HAS_END_CONTENT, "end_temple", YwpConfig.Tier.LARGE, 8));
        context.m_255272_(END_FORTRESS, surface(biomes, YwpTags.HAS_END_CONTENT, "end_fortress", YwpConfig.Tier.EPIC, 10));
    }

    /**
     * Structure holders come from the lookup, so each key used here must also be registered in
     * bootstrapStructures. Each salt is different, which gives each set its own random sequence
     * even where spacings are close.
     */
    public static void bootstrapSets(BootstapContext<StructureSet> context) {
        HolderGetter<Structure> structures = context.m_255420_(Registries.f_256944_);
        // Spacing 26 and separation 9 cut the world into regions 26 chunks wide, with at most one
        // abandoned mine per region, placed at a random offset of 0 to 16 chunks (26 - 9 = 17
        // choices) on each axis.
        context.m_255272_(set("abandoned_mine"), spread(structures, ABANDONED_MINE, 26, 9, 741_120_301));
        context.m_255272_(set("deep_mine"), spread(structures, DEEP_MINE, 44, 17, 741_120_302));
        context.m_255272_(set("ancient_mine"), spread(structures, ANCIENT_MINE, 88, 40, 741_120_303));
        context.m_255272_(set("ruined_estate"), spread(structures, RUINED_ESTATE, 52, 21, 741_120_304));
        context.m_255272_(set("buried_shrine"), spread(structures, BURIED_SHRINE, 70, 29, 741_120_305));
        context.m_255272_(set("nether_mine"), spread(structures, NETHER_MINE, 34, 13, 741_120_306));
        context.m_255272_(set("nether_ancient_hall"), spread(structures, NETHER_ANCIENT_HALL, 80, 34, 741_120_307));
        context.m_255272_(set("end_temple"), spread(structures, END_TEMPLE, 42, 17, 741_120_308));
        context.m_255272_(set("end_fortress"), spread(structures, END_FORTRESS, 76, 32, 741_120_309));
    }

    /**
     * Surface structures cover the full height from -64 to 320 and take only the maxSlope limit
     * from the caller, for example 6 for the estate and 10 for the End fortress.
     */
    private static ProceduralStructure surface(HolderGetter<Biome> biomes, TagKey<Biome> tag,
                                               String group, YwpConfig.Tier tier, int maxSlope) {
        return new ProceduralStructure(new Structure.StructureSettings(biomes.m_254956_(tag), Map.of(),
                GenerationStep.Decoration.SURFACE_STRUCTURES, TerrainAdjustment.NONE),
                group, tier, ProceduralStructure.Anchor.SURFACE, -64, 320, maxSlope);
    }

    /**
     * The caller gives the height band, for example -54 to -6 for the deep mine. The final
     * argument is fixed at 32, in the slot where surface passes maxSlope.
     */
    private static ProceduralStructure underground(HolderGetter<Biome> biomes, TagKey<Biome> tag,
                                                   String group, YwpConfig.Tier tier, int minY, int maxY) {
        return new ProceduralStructure(new Structure.StructureSettings(biomes.m_254956_(tag), Map.of(),
                GenerationStep.Decoration.UNDERGROUND_STRUCTURES, TerrainAdjustment.NONE),
                group, tier, ProceduralStructure.Anchor.UNDERGROUND, minY, maxY, 32);
    }

    /**
     * Same as underground except for the CAVERN anchor. It is used for the Nether structures with
     * bands such as 16 to 100.
     */
    private static ProceduralStructure cavern(HolderGetter<Biome> biomes, TagKey<Biome> tag,
                                              String group, YwpConfig.Tier tier, int minY, int maxY) {
        return new ProceduralStructure(new Structure.StructureSettings(biomes.m_254956_(tag), Map.of(),
                GenerationStep.Decoration.UNDERGROUND_STRUCTURES, TerrainAdjustment.NONE),
                group, tier, ProceduralStructure.Anchor.CAVERN, minY, maxY, 32);
    }

    /**
     * Separation must stay below spacing, because the random offset range inside each region is
     * spacing minus separation.
     */
    private static StructureSet spread(HolderGetter<Structure> structures, ResourceKey<Structure> structure, int spacing,
                                       int separation, int salt) {
        return new StructureSet(structures.m_255043_(structure),
                new RandomSpreadStructurePlacement(spacing, separation, RandomSpreadType.LINEAR, salt));
    }
}
