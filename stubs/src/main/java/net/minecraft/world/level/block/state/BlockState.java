// Stand-in for Minecraft's BlockState: a block with one value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public final class BlockState {
    private static final BooleanProperty[] SIDES = {BlockStateProperties.NORTH, BlockStateProperties.EAST,
            BlockStateProperties.SOUTH, BlockStateProperties.WEST};

    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.isIn(tag);
    }

    public boolean m_60795_() {
        return block.isAir();
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return values;
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return property.getValueClass().cast(values.get(property));
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block
                    + ", it is not an allowed value");
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.stateOf(changed);
    }

    /**
     * A liquid block gives its source state at level 0 and its flowing fluid's default state at
     * every other level in this stub, whereas Minecraft's liquid blocks map each level to a
     * flowing state of matching amount, with levels 8 and above falling.
     */
    public FluidState m_60819_() {
        if (block.getFluid() != null) {
            int level = getValue(BlockStateProperties.LEVEL);
            return level == 0 ? block.getFluid().defaultFluidState() : block.getFluid().getFlowing().defaultFluidState();
        }
        boolean wet = values.containsKey(BlockStateProperties.f_61362_) && getValue(BlockStateProperties.f_61362_);
        return wet ? Fluids.f_76193_.defaultFluidState() : Fluids.EMPTY.defaultFluidState();
    }

    /** Turns every directional property of the state; blocks without one stay as they are. */
    @SuppressWarnings("unchecked")
    public BlockState m_60717_(Rotation rotation) {
        // Wall sides (the north, east, south and west wall properties) are left as they are here,
        // whereas Minecraft's wall block turns them with the rotation.
        BlockState out = this;
        for (Property<?> property : values.keySet()) {
            Comparable<?> value = values.get(property);
            if (property instanceof DirectionProperty facing) {
                out = out.m_61124_(facing, rotation.m_55954_((Direction) value));
            } else if (property == BlockStateProperties.f_61365_ && value != Direction.Axis.Y
                    && (rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90)) {
                out = out.m_61124_(BlockStateProperties.f_61365_, value == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X);
            } else if (property == BlockStateProperties.f_61390_) {
                out = out.m_61124_(BlockStateProperties.f_61390_, rotation.rotate((Integer) value, 16));
            } else if (property == BlockStateProperties.f_61403_) {
                out = out.m_61124_(BlockStateProperties.f_61403_, ((RailShape) value).rotate(rotation));
            }
        }
        for (int i = 0; i < SIDES.length; i++) {
            if (values.containsKey(SIDES[i])) {
                out = out.m_61124_(SIDES[(i + rotation.ordinal()) % 4], getValue(SIDES[i]));
            }
        }
        return out;
    }

    /**
     * Whether a support-bound block has something to rest on: the block below, above for a hanging
     * lantern, or behind for a wall-mounted one, which must be neither air nor fluid.
     */
    public boolean m_60710_(LevelAccessor level, BlockPos pos) {
        // Any block that is neither air nor a fluid counts as support in this stub, whereas
        // Minecraft's blocks each apply their own test, usually that the supporting face is
        // sturdy.
        BlockPos support = switch (block.getSupport()) {
            case NONE -> null;
            case BELOW -> pos.m_7495_();
            case HANGING_OR_BELOW -> getValue(BlockStateProperties.f_61435_) ? pos.m_7494_() : pos.m_7495_();
            case BEHIND -> pos.relative(getValue(BlockStateProperties.f_61374_).m_122424_());
        };
        if (support == null) {
            return true;
        }
        BlockState under = level.m_8055_(support);
        return !under.m_60795_() && under.m_60734_().getFluid() == null;
    }

    public boolean m_60804_(LevelAccessor level, BlockPos pos) {
        return block.isSolidRender();
    }

    @Override
    public String toString() {
        if (values.isEmpty()) {
            return block.toString();
        }
        return block + values.entrySet().stream().map(e -> e.getKey().getName() + "=" + name(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }
}
