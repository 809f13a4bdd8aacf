// Stand-in for Minecraft's BaseSpawner: which entity a spawner spawns (the spawning itself is not modelled).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;

public class BaseSpawner {
    private EntityType<?> entityType;

    public void m_253197_(EntityType<?> type, Level level, RandomSource random, BlockPos pos) {
        this.entityType = type;
    }

    public EntityType<?> getEntityType() {
        return entityType;
    }
}
