// Stand-in for Minecraft's Registries: the registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public final class Registries {
    public static final ResourceKey<Registry<Block>> BLOCK = create("block");
    public static final ResourceKey<Registry<Item>> ITEM = create("item");
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = create("entity_type");
    public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = create("creative_mode_tab");
    public static final ResourceKey<Registry<Feature<?>>> FEATURE = create("worldgen/feature");
    public static final ResourceKey<Registry<StructureType<?>>> f_256938_ = create("worldgen/structure_type");
    public static final ResourceKey<Registry<StructurePieceType>> f_256786_ = create("worldgen/structure_piece");
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_256911_ = create("worldgen/configured_feature");
    public static final ResourceKey<Registry<PlacedFeature>> f_256988_ = create("worldgen/placed_feature");
    public static final ResourceKey<Registry<Structure>> f_256944_ = create("worldgen/structure");
    public static final ResourceKey<Registry<StructureSet>> f_256998_ = create("worldgen/structure_set");
    public static final ResourceKey<Registry<Biome>> f_256952_ = create("worldgen/biome");

    private Registries() {
    }

    private static <T> ResourceKey<Registry<T>> create(String name) {
        return ResourceKey.createRegistryKey(new ResourceLocation("minecraft", name));
    }
}
