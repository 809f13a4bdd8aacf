// Stand-in for Minecraft's RailShape: the ten rail layouts, each joining two sides.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Rotation;

public enum RailShape {
    NORTH_SOUTH(Direction.NORTH, Direction.SOUTH, false),
    EAST_WEST(Direction.EAST, Direction.WEST, false),
    ASCENDING_EAST(Direction.EAST, Direction.WEST, true),
    ASCENDING_WEST(Direction.WEST, Direction.EAST, true),
    ASCENDING_NORTH(Direction.NORTH, Direction.SOUTH, true),
    ASCENDING_SOUTH(Direction.SOUTH, Direction.NORTH, true),
    SOUTH_EAST(Direction.SOUTH, Direction.EAST, false),
    SOUTH_WEST(Direction.SOUTH, Direction.WEST, false),
    NORTH_WEST(Direction.NORTH, Direction.WEST, false),
    NORTH_EAST(Direction.NORTH, Direction.EAST, false);

    /** For an ascending shape, the first side is the one that rises. */
    private final Direction first;
    private final Direction second;
    private final boolean ascending;

    RailShape(Direction first, Direction second, boolean ascending) {
        this.first = first;
        this.second = second;
        this.ascending = ascending;
    }

    /**
     * Minecraft's RailShape has no rotate; its rail blocks turn shapes with fixed tables, and this
     * search over the shapes gives the same results for those turns.
     */
    public RailShape rotate(Rotation rotation) {
        Direction a = rotation.m_55954_(first);
        Direction b = rotation.m_55954_(second);
        for (RailShape shape : values()) {
            if (shape.ascending == ascending && (ascending ? shape.first == a
                    : (shape.first == a && shape.second == b) || (shape.first == b && shape.second == a))) {
                return shape;
            }
        }
        throw new IllegalStateException("No rail shape joins " + a + " and " + b);
    }
}
