// Stand-in for Minecraft's RandomizableContainerBlockEntity: a chest or barrel that fills from a loot table.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class RandomizableContainerBlockEntity extends BlockEntity {
    private ResourceLocation lootTable;
    private long lootTableSeed;

    public RandomizableContainerBlockEntity(BlockPos pos) {
        super(pos);
    }

    /** Gives the container at the position, if there is one, the table and a seed drawn from the random. */
    public static void m_222766_(LevelAccessor level, RandomSource random, BlockPos pos, ResourceLocation lootTable) {
        if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity container) {
            container.setLootTable(lootTable, random.m_188505_());
        }
    }

    public void setLootTable(ResourceLocation lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    public ResourceLocation getLootTable() {
        return lootTable;
    }
}
