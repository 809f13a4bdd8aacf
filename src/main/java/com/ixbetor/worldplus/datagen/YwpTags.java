/*
 * Holds the biome tag keys in the yurussworldplus namespace that gate where content may appear.
 * YwpStructureData uses HAS_MINE, HAS_LANDMARK, HAS_NETHER_CONTENT and HAS_END_CONTENT as
 * structure biome filters. These keys only name the tags; which biomes belong to each one comes
 * from tag data.
 */
package com.ixbetor.worldplus.datagen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public final class YwpTags {
    public static final TagKey<Biome> HAS_TINY_POI = biome("has_tiny_poi");
    public static final TagKey<Biome> HAS_SETTLEMENT = biome("has_settlement");
    public static final TagKey<Biome> HAS_FARMLAND = biome("has_farmland");
    public static final TagKey<Biome> HAS_FOREST_CAMP = biome("has_forest_camp");
    public static final TagKey<Biome> HAS_ROAD = biome("has_road");
    public static final TagKey<Biome> HAS_MINE = biome("has_mine");
    public static final TagKey<Biome> HAS_DESERT_RUINS = biome("has_desert_ruins");
    public static final TagKey<Biome> HAS_JUNGLE_RUINS = biome("has_jungle_ruins");
    public static final TagKey<Biome> HAS_WETLAND_CONTENT = biome("has_wetland_content");
    public static final TagKey<Biome> HAS_LANDMARK = biome("has_landmark");
    public static final TagKey<Biome> HAS_NETHER_CONTENT = biome("has_nether_content");
    public static final TagKey<Biome> HAS_END_CONTENT = biome("has_end_content");

    private YwpTags() {
    }

    /**
     * All biome tags are built in the biome registry under the same namespace, so only the path
     * differs between constants.
     */
    private static TagKey<Biome> biome(String path) {
        return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("yurussworldplus", path));
    }
}
