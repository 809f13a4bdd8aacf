// Stand-in for Minecraft's BlockStateProperties: the shared block state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.create("waterlogged");
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.create("axis", Direction.Axis.class);
    public static final DirectionProperty f_61372_ = DirectionProperty.create("facing", Direction.NORTH, Direction.EAST,
            Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);
    /**
     * The allowed values are listed north, south, west, east here, whereas Minecraft lists the
     * horizontal facings north, east, south, west, so any code that follows the list order sees
     * them differently.
     */
    public static final DirectionProperty f_61374_ = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH,
            Direction.WEST, Direction.EAST);
    public static final IntegerProperty f_61390_ = IntegerProperty.create("rotation", 0, 15);
    public static final EnumProperty<SlabType> f_61397_ = EnumProperty.create("type", SlabType.class);
    public static final EnumProperty<Half> f_61402_ = EnumProperty.create("half", Half.class);
    public static final EnumProperty<RailShape> f_61403_ = EnumProperty.create("shape", RailShape.class);
    public static final IntegerProperty f_61407_ = IntegerProperty.create("age", 0, 3);
    public static final IntegerProperty f_61409_ = IntegerProperty.create("age", 0, 7);
    public static final IntegerProperty f_61423_ = IntegerProperty.create("moisture", 0, 7);
    public static final BooleanProperty f_61435_ = BooleanProperty.create("hanging");
    public static final BooleanProperty f_61443_ = BooleanProperty.create("lit");
    public static final BooleanProperty f_61446_ = BooleanProperty.create("open");

    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final BooleanProperty SNOWY = BooleanProperty.create("snowy");
    public static final BooleanProperty SIGNAL_FIRE = BooleanProperty.create("signal_fire");
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    public static final EnumProperty<WallSide> NORTH_WALL = EnumProperty.create("north", WallSide.class);
    public static final EnumProperty<WallSide> EAST_WALL = EnumProperty.create("east", WallSide.class);
    public static final EnumProperty<WallSide> SOUTH_WALL = EnumProperty.create("south", WallSide.class);
    public static final EnumProperty<WallSide> WEST_WALL = EnumProperty.create("west", WallSide.class);
    public static final EnumProperty<StairsShape> STAIRS_SHAPE = EnumProperty.create("shape", StairsShape.class);
    public static final EnumProperty<DoubleBlockHalf> DOUBLE_BLOCK_HALF = EnumProperty.create("half", DoubleBlockHalf.class);
    public static final EnumProperty<DoorHingeSide> DOOR_HINGE = EnumProperty.create("hinge", DoorHingeSide.class);
    public static final EnumProperty<ChestType> CHEST_TYPE = EnumProperty.create("type", ChestType.class);
    public static final EnumProperty<BambooLeaves> BAMBOO_LEAVES = EnumProperty.create("leaves", BambooLeaves.class);
    public static final IntegerProperty AGE_1 = IntegerProperty.create("age", 0, 1);
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 1);
    public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 8);
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
    public static final IntegerProperty LEVEL_COMPOSTER = IntegerProperty.create("level", 0, 8);
    public static final IntegerProperty DUSTED = IntegerProperty.create("dusted", 0, 3);

    private BlockStateProperties() {
    }
}
