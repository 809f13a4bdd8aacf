// Stand-in for Minecraft's Direction: the six block faces, their axes, steps and turns.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y, -1),
    UP(0, 1, 0, Axis.Y, -1),
    NORTH(0, 0, -1, Axis.Z, 2),
    SOUTH(0, 0, 1, Axis.Z, 0),
    WEST(-1, 0, 0, Axis.X, 1),
    EAST(1, 0, 0, Axis.X, 3);

    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final Axis axis;
    private final int data2d;

    Direction(int stepX, int stepY, int stepZ, Axis axis, int data2d) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.axis = axis;
        this.data2d = data2d;
    }

    public int m_122429_() {
        return stepX;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int m_122431_() {
        return stepZ;
    }

    public Axis getAxis() {
        return axis;
    }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /** The next horizontal direction clockwise seen from above; throws for UP and DOWN. */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction m_122428_() {
        return m_122427_().m_122424_();
    }

    /** The horizontal direction of a 2D data value: 0 south, 1 west, 2 north, 3 east. */
    public static Direction m_122407_(int value) {
        // Negative values wrap with floorMod here, so -1 gives EAST; Minecraft takes the absolute
        // value of the remainder, so -1 gives WEST there.
        return Plane.BY_2D.get(Math.floorMod(value, 4));
    }

    public enum Axis {
        X, Y, Z
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        private static final List<Direction> BY_2D = List.of(SOUTH, WEST, NORTH, EAST);
        private static final List<Direction> FACES = List.of(NORTH, EAST, SOUTH, WEST);

        @Override
        public Iterator<Direction> iterator() {
            return FACES.iterator();
        }
    }
}
