// Stand-in for Minecraft's Block: a block type with its state properties, tags and the traits the mod reads.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;

/**
 * Holds a block type's traits and property defaults from Properties, creating each state on first
 * request and reusing it, whereas Minecraft builds every state of a block up front.
 */
public class Block {
    /** What a support-bound block rests on. */
    public enum Support {
        NONE, BELOW, BEHIND, HANGING_OR_BELOW
    }

    final Properties properties;
    private final Map<List<Comparable<?>>, BlockState> states = new HashMap<>();
    private final BlockState defaultState;

    public Block(Properties properties) {
        this.properties = properties;
        this.defaultState = stateOf(new LinkedHashMap<>(properties.defaults));
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    /** The one state of this block with the given property values. */
    public BlockState stateOf(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(new ArrayList<>(values.values()), k -> new BlockState(this, values));
    }

    public boolean isAir() {
        return properties.air;
    }

    public Fluid getFluid() {
        return properties.fluid;
    }

    public boolean hasCollision() {
        return properties.collision;
    }

    /**
     * Here any block not marked noOcclusion counts as solid-rendering, while Minecraft derives
     * this from the state's occlusion shape.
     */
    public boolean isSolidRender() {
        return properties.solidRender;
    }

    public Support getSupport() {
        return properties.support;
    }

    /**
     * Tags are fixed in Properties here, while Minecraft loads block tags from data-pack files.
     */
    public boolean isIn(TagKey<Block> tag) {
        return properties.tags.contains(tag);
    }

    public BlockEntity newBlockEntity(BlockPos pos) {
        return properties.blockEntity == null ? null : properties.blockEntity.apply(pos);
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }

    /** How a block is made: its properties with their defaults, and its traits. */
    public static final class Properties {
        private final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        private final List<TagKey<Block>> tags = new ArrayList<>();
        private boolean air;
        private Fluid fluid;
        private boolean collision = true;
        private boolean solidRender = true;
        private Support support = Support.NONE;
        private Function<BlockPos, BlockEntity> blockEntity;

        public static Properties of() {
            return new Properties();
        }

        public <T extends Comparable<T>> Properties state(Property<T> property, T defaultValue) {
            defaults.put(property, defaultValue);
            return this;
        }

        @SafeVarargs
        public final Properties tags(TagKey<Block>... tags) {
            this.tags.addAll(List.of(tags));
            return this;
        }

        public Properties air() {
            this.air = true;
            return noCollission();
        }

        public Properties liquid(Fluid fluid) {
            this.fluid = fluid;
            return noCollission();
        }

        public Properties noCollission() {
            this.collision = false;
            return noOcclusion();
        }

        /** Not a full opaque cube. */
        public Properties noOcclusion() {
            this.solidRender = false;
            return this;
        }

        public Properties support(Support support) {
            this.support = support;
            return this;
        }

        public Properties blockEntity(Function<BlockPos, BlockEntity> factory) {
            this.blockEntity = factory;
            return this;
        }
    }
}
