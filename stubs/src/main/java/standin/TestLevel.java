// The stand-in's test level: blocks written over the deterministic terrain, with their block entities.
package standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public class TestLevel implements WorldGenLevel {
    private final Level level;
    private final long seed;
    private final Terrain terrain;
    private final Map<Long, BlockState> blocks = new LinkedHashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
    /** The highest y written in each column, so heightmaps look above the terrain only where needed. */
    private final Map<Long, Integer> columnTops = new HashMap<>();

    public TestLevel(ResourceKey<Level> dimension, long seed) {
        this.level = new Level(dimension);
        this.seed = seed;
        this.terrain = Terrain.of(dimension, seed);
    }

    public Terrain terrain() {
        return terrain;
    }

    @Override
    public long m_7328_() {
        return seed;
    }

    @Override
    public Level m_6018_() {
        return level;
    }

    @Override
    public int m_141937_() {
        return terrain.minY();
    }

    @Override
    public int m_151558_() {
        return terrain.maxY();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState written = blocks.get(pos.m_121878_());
        return written != null ? written : terrain.blockAt(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos.m_121878_());
    }

    /** Writes the block; a block that holds a block entity gets a new one unless the same block stood there. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags argument is ignored, so no neighbour updates, client notifications or shape
        // updates follow a write, whereas in Minecraft these flag bits decide which of those
        // happen.
        int y = pos.m_123342_();
        if (y < m_141937_() || y >= m_151558_()) {
            return false;
        }
        long key = pos.m_121878_();
        BlockState old = m_8055_(pos);
        blocks.put(key, state);
        columnTops.merge(BlockPos.asLong(pos.m_123341_(), 0, pos.m_123343_()), y, Math::max);
        if (old.m_60734_() != state.m_60734_() || !blockEntities.containsKey(key)) {
            blockEntities.remove(key);
            BlockEntity entity = state.m_60734_().newBlockEntity(pos);
            if (entity != null) {
                blockEntities.put(key, entity);
            }
        }
        return true;
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = Math.max(terrain.topY(x, z), columnTops.getOrDefault(BlockPos.asLong(x, 0, z), Integer.MIN_VALUE));
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int y = Math.min(top, m_151558_() - 1); y >= m_141937_(); y--) {
            if (type.isOpaque(m_8055_(cursor.m_122178_(x, y, z)))) {
                return y + 1;
            }
        }
        return m_141937_();
    }

    /** Every position whose block differs from the untouched terrain, in x, z, y order. */
    public Map<BlockPos, BlockState> changes() {
        Map<BlockPos, BlockState> out = new TreeMap<>((a, b) -> a.m_123341_() != b.m_123341_() ? Integer.compare(a.m_123341_(), b.m_123341_())
                : a.m_123343_() != b.m_123343_() ? Integer.compare(a.m_123343_(), b.m_123343_()) : Integer.compare(a.m_123342_(), b.m_123342_()));
        blocks.forEach((key, state) -> {
            BlockPos pos = BlockPos.of(key);
            if (state != terrain.blockAt(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())) {
                out.put(pos, state);
            }
        });
        return out;
    }

    public Map<BlockPos, BlockEntity> blockEntities() {
        Map<BlockPos, BlockEntity> out = new LinkedHashMap<>();
        blockEntities.forEach((key, entity) -> out.put(BlockPos.of(key), entity));
        return out;
    }

    /** The report: blocks changed, the count of each block placed, and each container, spawner and brushable block. */
    public String report() {
        Map<BlockPos, BlockState> changes = changes();
        StringBuilder out = new StringBuilder("Blocks changed: " + changes.size() + "\n");
        Map<String, Integer> counts = new TreeMap<>();
        changes.values().forEach(state -> counts.merge(String.valueOf(BuiltInRegistries.BLOCK.getKey(state.m_60734_())), 1, Integer::sum));
        counts.forEach((id, n) -> out.append("  ").append(id).append(" x").append(n).append('\n'));
        blockEntities().forEach((pos, entity) -> {
            String where = pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_();
            if (entity instanceof RandomizableContainerBlockEntity container) {
                out.append("Container at ").append(where).append(": ").append(container.getLootTable()).append('\n');
            } else if (entity instanceof SpawnerBlockEntity spawner) {
                out.append("Spawner at ").append(where).append(": ")
                        .append(BuiltInRegistries.ENTITY_TYPE.getKey(spawner.m_59801_().getEntityType())).append('\n');
            } else if (entity instanceof BrushableBlockEntity brushable) {
                out.append("Brushable block at ").append(where).append(": ").append(brushable.getLootTable()).append('\n');
            }
        });
        return out.toString();
    }
}
