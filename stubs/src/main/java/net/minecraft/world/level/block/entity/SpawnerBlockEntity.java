// Stand-in for Minecraft's SpawnerBlockEntity: a monster spawner and the spawner logic it holds.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BaseSpawner;

public class SpawnerBlockEntity extends BlockEntity {
    private final BaseSpawner spawner = new BaseSpawner();

    public SpawnerBlockEntity(BlockPos pos) {
        super(pos);
    }

    public BaseSpawner m_59801_() {
        return spawner;
    }
}
