// Stand-in for Minecraft's ChestBlock: the facing property the mod sets on chests.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class ChestBlock extends Block {
    public static final DirectionProperty f_51478_ = BlockStateProperties.f_61374_;

    /**
     * This state has facing only; Minecraft's chest also carries type and waterlogged.
     */
    public ChestBlock(Properties properties) {
        super(properties.state(f_51478_, Direction.NORTH));
    }
}
