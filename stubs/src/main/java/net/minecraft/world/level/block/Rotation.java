// Stand-in for Minecraft's Rotation: the four quarter turns about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    public static Rotation m_221990_(RandomSource random) {
        return values()[random.m_188503_(values().length)];
    }

    /** Turns a horizontal direction; up and down stay. */
    public Direction m_55954_(Direction direction) {
        if (direction.getAxis() == Direction.Axis.Y) {
            return direction;
        }
        return switch (this) {
            case NONE -> direction;
            case CLOCKWISE_90 -> direction.m_122427_();
            case CLOCKWISE_180 -> direction.m_122424_();
            case COUNTERCLOCKWISE_90 -> direction.m_122428_();
        };
    }

    /** Turns one of n evenly spaced rotation steps, as a skull's rotation of 16. */
    public int rotate(int value, int steps) {
        return Math.floorMod(value + ordinal() * steps / 4, steps);
    }
}
