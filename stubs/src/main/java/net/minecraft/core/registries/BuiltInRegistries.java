// Stand-in for Minecraft's BuiltInRegistries: the registries filled from code.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import standin.SimpleRegistry;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> f_257047_ =
            new SimpleRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "root")));

    /**
     * Only six registries exist here, with creative mode tabs not among them, while Minecraft's
     * holds many more.
     */
    public static final Registry<Block> BLOCK = register(Registries.BLOCK);
    public static final Registry<Item> ITEM = register(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = register(Registries.ENTITY_TYPE);
    public static final Registry<Feature<?>> FEATURE = register(Registries.FEATURE);
    public static final Registry<StructureType<?>> STRUCTURE_TYPE = register(Registries.f_256938_);
    public static final Registry<StructurePieceType> STRUCTURE_PIECE = register(Registries.f_256786_);

    private BuiltInRegistries() {
    }

    private static <T> Registry<T> register(ResourceKey<? extends Registry<T>> key) {
        SimpleRegistry<T> registry = new SimpleRegistry<>(key);
        f_257047_.register(key.m_135782_(), registry);
        return registry;
    }
}
