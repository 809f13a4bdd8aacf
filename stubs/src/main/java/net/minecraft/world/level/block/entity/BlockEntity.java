// Stand-in for Minecraft's BlockEntity: the extra data a block at one position holds.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public abstract class BlockEntity {
    private final BlockPos pos;

    protected BlockEntity(BlockPos pos) {
        this.pos = pos.m_7949_();
    }
}
