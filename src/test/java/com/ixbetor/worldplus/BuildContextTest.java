/*
 * Checks BuildContext through a TestLevel: writes outside the clip box are dropped, local
 * positions and block states turn with the rotation, and placing into water waterlogs blocks that
 * can hold it. Support-bound blocks are dropped unless something holds them, except on the clip
 * box's face. Every test builds its context at the same origin and clip box with seed 1.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixbetor.worldplus.worldgen.util.BuildContext;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

import org.junit.jupiter.api.Test;

import standin.TestLevel;

/** BuildContext: the clip box, rotation, waterlogging and support checks every blueprint writes through. */
class BuildContextTest {
    /**
     * The clip box around it spans local x and z from -4 to 4 and y from -10 to 10.
     */
    private static final BlockPos ORIGIN = new BlockPos(100, 120, 100);
    private static final BoundingBox CLIP = new BoundingBox(96, 110, 96, 104, 130, 104);

    private static BuildContext context(TestLevel level, Rotation rotation) {
        return new BuildContext(level, ORIGIN, rotation, CLIP, RandomSource.m_216335_(1));
    }

    @Test
    void writesStayInsideTheClipBox() {
        TestLevel level = new TestLevel(Level.OVERWORLD, 1);
        BuildContext ctx = context(level, Rotation.NONE);
        // Local (4,0,-4) maps to 104 120 96, a corner cell of the box; local x 5 gives 105, one
        // outside.
        assertTrue(ctx.inBounds(4, 0, -4));
        assertFalse(ctx.inBounds(5, 0, 0));
        ctx.set(5, 0, 0, Blocks.f_50069_);
        ctx.fill(-10, 0, 0, 10, 0, 0, Blocks.f_50069_);
        // The lone set at x 5 is dropped and the fill from -10 to 10 is clipped to -4 to 4,
        // leaving nine cells.
        assertEquals(9, level.changes().size());
        level.changes().keySet().forEach(pos -> assertTrue(CLIP.m_71051_(pos)));
        // Reading outside the clip, here 60 blocks below the origin, gives air.
        assertTrue(ctx.get(5, -60, 0).m_60795_());
        // Local x and z 3 to 9 overlap the box at 3 and 4; starting at 5 they miss it.
        assertTrue(ctx.intersects(3, 0, 3, 9, 0, 9));
        assertFalse(ctx.intersects(5, 0, 5, 9, 0, 9));
    }

    @Test
    void localPositionsAndStatesTurnWithTheRotation() {
        TestLevel level = new TestLevel(Level.OVERWORLD, 1);
        BuildContext ctx = context(level, Rotation.CLOCKWISE_90);
        // Under CLOCKWISE_90 local (x,y,z) lands at origin plus (-z, y, x), so (2,0,1) becomes
        // (-1,0,2).
        assertEquals(ORIGIN.offset(-1, 0, 2), ctx.absolute(2, 0, 1));
        assertEquals(Direction.EAST, ctx.rotate(Direction.NORTH));
        ctx.set(2, 0, 1, Blocks.f_50086_.m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
        ctx.set(1, 0, 1, Blocks.f_49999_.m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X));
        // The facing written as NORTH is stored turned to EAST, and the axis written as X is
        // stored as Z.
        assertEquals(Direction.EAST, level.m_8055_(ORIGIN.offset(-1, 0, 2)).getValue(BlockStateProperties.f_61374_));
        assertEquals(Direction.Axis.Z, level.m_8055_(ORIGIN.offset(-1, 0, 1)).getValue(BlockStateProperties.f_61365_));

        BuildContext half = context(new TestLevel(Level.OVERWORLD, 1), Rotation.CLOCKWISE_180);
        // Under CLOCKWISE_180 local (x,y,z) lands at origin plus (-x, y, -z), so (2,3,1) becomes
        // (-2,3,-1).
        assertEquals(ORIGIN.offset(-2, 3, -1), half.absolute(2, 3, 1));
    }

    @Test
    void waterloggableBlocksPlacedInWaterAreWaterlogged() {
        TestLevel level = new TestLevel(Level.OVERWORLD, 1);
        BuildContext ctx = context(level, Rotation.NONE);
        BlockState slab = Blocks.f_50398_.m_49966_();
        ctx.set(0, 0, 0, Blocks.f_49990_);
        // The slab replaces the water written just before at the same cell and comes out
        // waterlogged.
        ctx.set(0, 0, 0, slab);
        ctx.set(1, 0, 0, slab);
        assertTrue(level.m_8055_(ORIGIN).getValue(BlockStateProperties.f_61362_));
        // The slab placed at a dry cell keeps its waterlogged property false.
        assertFalse(level.m_8055_(ORIGIN.offset(1, 0, 0)).getValue(BlockStateProperties.f_61362_));
        ctx.set(2, 0, 0, Blocks.f_49990_);
        ctx.set(2, 0, 0, Blocks.f_50069_);
        // A block with no waterlogged property replaces water with its plain default state.
        assertEquals(Blocks.f_50069_.m_49966_(), level.m_8055_(ORIGIN.offset(2, 0, 0)));
    }

    @Test
    void supportBoundBlocksNeedSomethingToRestOnWellInsideTheClip() {
        TestLevel level = new TestLevel(Level.OVERWORLD, 1);
        BuildContext ctx = context(level, Rotation.NONE);
        ctx.set(0, 0, 0, Blocks.f_50081_);
        // With nothing below, the support-bound block is not written and the cell stays air.
        assertTrue(level.m_8055_(ORIGIN).m_60795_());
        ctx.set(0, -1, 0, Blocks.f_50069_);
        ctx.set(0, 0, 0, Blocks.f_50081_);
        assertTrue(level.m_8055_(ORIGIN).m_60713_(Blocks.f_50081_));
        // On the clip box's face no check is made.
        ctx.set(-4, 0, 0, Blocks.f_50081_);
        assertTrue(level.m_8055_(ORIGIN.offset(-4, 0, 0)).m_60713_(Blocks.f_50081_));

        // The state with this property set to true needs a block above it rather than below.
        BlockState hanging = Blocks.f_50681_.m_49966_().m_61124_(BlockStateProperties.f_61435_, true);
        ctx.set(2, 0, 0, hanging);
        assertTrue(level.m_8055_(ORIGIN.offset(2, 0, 0)).m_60795_());
        // Writing the block above first lets the same state stand at the second try.
        ctx.set(2, 1, 0, Blocks.f_50184_);
        ctx.set(2, 0, 0, hanging);
        assertEquals(hanging, level.m_8055_(ORIGIN.offset(2, 0, 0)));

        BlockState wallTorch = Blocks.f_50082_.m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.EAST);
        // The only support written is one block west of the z 2 cell.
        ctx.set(-1, 3, 2, Blocks.f_50069_);
        ctx.set(0, 3, 2, wallTorch);
        ctx.set(0, 3, -2, wallTorch);
        // The state faces EAST, so it stands at z 2, backed by the block to its west, and is
        // dropped at z -2, which has nothing there.
        assertEquals(wallTorch, level.m_8055_(ORIGIN.offset(0, 3, 2)));
        assertTrue(level.m_8055_(ORIGIN.offset(0, 3, -2)).m_60795_());
    }
}
