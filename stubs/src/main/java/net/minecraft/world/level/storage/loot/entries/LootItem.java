// Stand-in for Minecraft's LootItem: a pool entry that gives an item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public final class LootItem {
    private LootItem() {
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return LootPoolSingletonContainer.simpleBuilder("item", out -> {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item.asItem());
            // This stub throws when the item has no key; the game's defaulted item registry gives
            // its default key instead.
            if (id == null) {
                throw new IllegalStateException("Unregistered item in a loot table: " + item);
            }
            out.addProperty("name", id.toString());
        });
    }
}
