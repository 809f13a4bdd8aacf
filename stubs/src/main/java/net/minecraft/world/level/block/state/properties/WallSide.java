// Stand-in for Minecraft's WallSide block state values.
package net.minecraft.world.level.block.state.properties;

public enum WallSide {
    NONE, LOW, TALL
}
