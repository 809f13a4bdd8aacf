// Stand-in for Forge's ForgeRegistries: the registries the mod registers into, and Forge's own keys.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.world.BiomeModifier;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = (IForgeRegistry<Item>) BuiltInRegistries.ITEM;
    public static final IForgeRegistry<Feature<?>> FEATURES = (IForgeRegistry<Feature<?>>) BuiltInRegistries.FEATURE;

    private ForgeRegistries() {
    }

    public static final class Keys {
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS =
                ResourceKey.createRegistryKey(new ResourceLocation("forge", "biome_modifier"));

        private Keys() {
        }
    }
}
