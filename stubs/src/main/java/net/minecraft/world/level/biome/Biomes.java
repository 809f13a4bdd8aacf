// Stand-in for Minecraft's Biomes: the keys of the vanilla biomes the mod's tags name.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Creates one key in the minecraft namespace of the biome registry for each listed vanilla biome
 * and records each in ALL in declaration order, so ALL has to be initialized before the constants
 * that fill it. Only some vanilla biomes appear here, while Minecraft's Biomes also declares
 * others such as ocean and the_end.
 */
public final class Biomes {
    private static final List<ResourceKey<Biome>> ALL = new ArrayList<>();

    public static final ResourceKey<Biome> f_48148_ = register("snowy_beach");
    public static final ResourceKey<Biome> f_48149_ = register("birch_forest");
    public static final ResourceKey<Biome> f_48151_ = register("dark_forest");
    public static final ResourceKey<Biome> f_48152_ = register("snowy_taiga");
    public static final ResourceKey<Biome> f_48157_ = register("savanna");
    public static final ResourceKey<Biome> f_48158_ = register("savanna_plateau");
    public static final ResourceKey<Biome> f_48159_ = register("badlands");
    public static final ResourceKey<Biome> f_48162_ = register("small_end_islands");
    public static final ResourceKey<Biome> f_48163_ = register("end_midlands");
    public static final ResourceKey<Biome> f_48164_ = register("end_highlands");
    public static final ResourceKey<Biome> f_48165_ = register("end_barrens");
    public static final ResourceKey<Biome> f_48175_ = register("basalt_deltas");
    public static final ResourceKey<Biome> f_48176_ = register("sunflower_plains");
    public static final ResourceKey<Biome> f_48179_ = register("flower_forest");
    public static final ResourceKey<Biome> f_48194_ = register("eroded_badlands");
    public static final ResourceKey<Biome> f_48197_ = register("bamboo_jungle");
    public static final ResourceKey<Biome> f_48199_ = register("soul_sand_valley");
    public static final ResourceKey<Biome> f_48200_ = register("crimson_forest");
    public static final ResourceKey<Biome> f_48201_ = register("warped_forest");
    public static final ResourceKey<Biome> f_48202_ = register("plains");
    public static final ResourceKey<Biome> f_48203_ = register("desert");
    public static final ResourceKey<Biome> f_48205_ = register("forest");
    public static final ResourceKey<Biome> f_48206_ = register("taiga");
    public static final ResourceKey<Biome> f_48207_ = register("swamp");
    public static final ResourceKey<Biome> f_48208_ = register("river");
    public static final ResourceKey<Biome> f_48209_ = register("nether_wastes");
    public static final ResourceKey<Biome> f_48212_ = register("frozen_river");
    public static final ResourceKey<Biome> f_48217_ = register("beach");
    public static final ResourceKey<Biome> f_48222_ = register("jungle");
    public static final ResourceKey<Biome> f_151784_ = register("dripstone_caves");
    public static final ResourceKey<Biome> f_151785_ = register("lush_caves");
    public static final ResourceKey<Biome> f_186753_ = register("wooded_badlands");
    public static final ResourceKey<Biome> f_186754_ = register("meadow");
    public static final ResourceKey<Biome> f_186755_ = register("grove");
    public static final ResourceKey<Biome> f_186756_ = register("snowy_slopes");
    public static final ResourceKey<Biome> f_186757_ = register("frozen_peaks");
    public static final ResourceKey<Biome> f_186758_ = register("jagged_peaks");
    public static final ResourceKey<Biome> f_186759_ = register("stony_peaks");
    public static final ResourceKey<Biome> f_186760_ = register("stony_shore");
    public static final ResourceKey<Biome> f_186761_ = register("snowy_plains");
    public static final ResourceKey<Biome> f_186762_ = register("old_growth_birch_forest");
    public static final ResourceKey<Biome> f_186763_ = register("old_growth_pine_taiga");
    public static final ResourceKey<Biome> f_186764_ = register("old_growth_spruce_taiga");
    public static final ResourceKey<Biome> f_186765_ = register("windswept_hills");
    public static final ResourceKey<Biome> f_186766_ = register("windswept_gravelly_hills");
    public static final ResourceKey<Biome> f_186767_ = register("windswept_forest");
    public static final ResourceKey<Biome> f_186768_ = register("windswept_savanna");
    public static final ResourceKey<Biome> f_186769_ = register("sparse_jungle");
    public static final ResourceKey<Biome> f_220595_ = register("mangrove_swamp");
    public static final ResourceKey<Biome> f_271432_ = register("cherry_grove");

    private Biomes() {
    }

    private static ResourceKey<Biome> register(String id) {
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", id));
        ALL.add(key);
        return key;
    }

    /** Every vanilla biome key held here, for the stand-in's vanilla biome registry. */
    public static List<ResourceKey<Biome>> all() {
        // Neither ALL nor this accessor exists in Minecraft's Biomes; List.copyOf returns an
        // unmodifiable copy, so callers cannot add to ALL through it.
        return List.copyOf(ALL);
    }
}
