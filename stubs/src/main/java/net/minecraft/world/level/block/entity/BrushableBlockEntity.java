// Stand-in for Minecraft's BrushableBlockEntity: suspicious sand or gravel holding a loot table.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BrushableBlockEntity extends BlockEntity {
    private ResourceLocation lootTable;
    private long lootTableSeed;

    public BrushableBlockEntity(BlockPos pos) {
        super(pos);
    }

    public void m_277049_(ResourceLocation lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    public ResourceLocation getLootTable() {
        return lootTable;
    }
}
