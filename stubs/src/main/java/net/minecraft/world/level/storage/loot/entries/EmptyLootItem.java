// Stand-in for Minecraft's EmptyLootItem: a pool entry that gives nothing.
package net.minecraft.world.level.storage.loot.entries;

public final class EmptyLootItem {
    private EmptyLootItem() {
    }

    public static LootPoolSingletonContainer.Builder<?> m_79533_() {
        return LootPoolSingletonContainer.simpleBuilder("empty", out -> {
        });
    }
}
