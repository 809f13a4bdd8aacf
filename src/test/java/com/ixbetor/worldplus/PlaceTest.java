/*
 * Runs the mod's features and structures through the launcher's place commands via TestSupport,
 * then inspects the blocks each placement changed in its TestLevel. Feature tests check what was
 * written and where: a blueprint stays in the chunks around its origin, a field has one channel
 * row and sets f_61423_ by distance to it, and a road replaces only top blocks near the noise
 * centreline. Structure tests check each kind of start point and that a chunk-by-chunk build
 * equals the whole placement. They also check how a piece rebuilt from its NBT tag builds.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.ixbetor.worldplus.worldgen.feature.RoadNoise;
import com.ixbetor.worldplus.worldgen.structure.ProceduralPiece;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.TestChunkGenerator;
import standin.TestLevel;

/** The launcher's place commands running the mod's features and structures. */
class PlaceTest {
    @Test
    void aBlueprintFeatureBuildsInsideItsWriteWindow() {
        // Since 40 >> 4 is 2 and 8 >> 4 is 0, the origin's chunk is 2, 0. The bounds 16 to 63 run
        // from 1 × 16 to 4 × 16 − 1, and -16 to 31 run from -1 × 16 to 2 × 16 − 1.
        Launcher.Placement placement = TestSupport.feature("medium_buildings", Level.OVERWORLD, 40, 8);
        assertTrue(placement.placed());
        Map<BlockPos, BlockState> changes = placement.level().changes();
        assertTrue(changes.size() > 100, placement.report());
        // Chunk 2, 0 and one chunk on each side.
        changes.keySet().forEach(pos -> assertTrue(pos.m_123341_() >= 16 && pos.m_123341_() <= 63
                && pos.m_123343_() >= -16 && pos.m_123343_() <= 31, pos.toString()));
    }

    @Test
    void aFieldLaysFarmlandItsWaterChannelAndCrops() {
        Launcher.Placement placement = TestSupport.feature("field_tended", Level.OVERWORLD, 0, 0);
        assertTrue(placement.placed());
        // Ground is one below the placement position, so water is sought at that level and crops
        // at the position's own height.
        int ground = placement.position().m_123342_() - 1;
        Map<Integer, Integer> waterRows = new HashMap<>();
        int farmland = 0;
        int crops = 0;
        for (Map.Entry<BlockPos, BlockState> e : placement.level().changes().entrySet()) {
            BlockPos pos = e.getKey();
            // Only Blocks.f_49990_ at ground level within two of 0 on the m_123343_ axis counts,
            // grouped by that value, so the channel must fall in one such row.
            if (e.getValue().m_60713_(Blocks.f_49990_) && pos.m_123342_() == ground && Math.abs(pos.m_123343_()) <= 2) {
                waterRows.merge(pos.m_123343_(), 1, Integer::sum);
            }
            if (e.getValue().m_60713_(Blocks.f_50093_)) {
                farmland++;
            }
            if (e.getValue().m_204336_(BlockTags.f_13073_) && pos.m_123342_() == ground + 1) {
                crops++;
            }
        }
        assertEquals(1, waterRows.size(), "one channel row: " + waterRows);
        int channel = waterRows.keySet().iterator().next();
        assertTrue(waterRows.get(channel) > 8);
        assertTrue(farmland > 100 && crops > 80, farmland + " farmland, " + crops + " crops");
        // Each Blocks.f_50093_ block must read 7 for f_61423_ within four rows of the channel and
        // 0 beyond. With the channel at 1, rows -3 to 5 read 7 and row 6 reads 0.
        placement.level().changes().forEach((pos, state) -> {
            if (state.m_60713_(Blocks.f_50093_)) {
                assertEquals(Math.abs(pos.m_123343_() - channel) <= 4 ? 7 : 0, state.getValue(BlockStateProperties.f_61423_));
            }
        });
    }

    @Test
    void aRoadPavesAlongTheNoiseCentreline() {
        Launcher.Placement placement = TestSupport.feature("road_main", Level.OVERWORLD, -128, -144);
        assertTrue(placement.placed());
        Set<Block> path = Set.of(Blocks.f_152481_, Blocks.f_50546_, Blocks.f_49994_, Blocks.f_50652_, Blocks.f_50079_);
        // A second, unchanged level of seed 1 supplies the surface heights from before paving.
        // That is the same seed TestSupport passes to the place commands.
        TestLevel untouched = new TestLevel(Level.OVERWORLD, 1);
        int paved = 0;
        for (Map.Entry<BlockPos, BlockState> e : placement.level().changes().entrySet()) {
            BlockPos pos = e.getKey();
            if (e.getValue().m_60795_()) {
                continue;
            }
            assertTrue(path.contains(e.getValue().m_60734_()), e.toString());
            // WORLD_SURFACE_WG gives the first height above the top non-air block, so minus one is
            // the original top block, which each paved block must replace.
            assertEquals(untouched.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_123341_(), pos.m_123343_()) - 1, pos.m_123342_());
            // Multiplying the field value by the scale 430 and halving it turns it into a block
            // distance. A field of 0.01 gives 0.01 × 430 × 0.5 = 2.15 blocks, which must not
            // exceed what widthAt gives with 1.9 as its last argument.
            float distance = Math.abs(RoadNoise.field(1, pos.m_123341_(), pos.m_123343_(), 430.0)) * 430f * 0.5f;
            assertTrue(distance <= RoadNoise.widthAt(1, pos.m_123341_(), pos.m_123343_(), 1.9f), pos + " is " + distance + " off");
            paved++;
        }
        assertTrue(paved > 30, "paved " + paved);
    }

    @Test
    void structuresOfEachAnchorFindTheirPointAndBuildChunkByChunk() {
        Object[][] cases = {{"ruined_estate", Level.OVERWORLD, 0, 0}, {"abandoned_mine", Level.OVERWORLD, 0, 0},
                {"nether_mine", Level.f_46429_, -48, -64}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Launcher.Placement placement = TestSupport.structure((String) c[0], (net.minecraft.resources.ResourceKey<Level>) c[1], (int) c[2], (int) c[3]);
            assertTrue(placement.placed(), (String) c[0]);
            BlockPos origin = placement.position();
            TestLevel level = placement.level();
            TestChunkGenerator generator = new TestChunkGenerator(level.terrain());
            switch ((String) c[0]) {
                case "ruined_estate" -> assertEquals(generator.m_214096_(origin.m_123341_(), origin.m_123343_(),
                        Heightmap.Types.WORLD_SURFACE_WG, level, null) - 1, origin.m_123342_());
                case "abandoned_mine" -> assertTrue(origin.m_123342_() >= -32 && origin.m_123342_() <= 28);
                default -> {
                    assertTrue(generator.m_214184_(origin.m_123341_(), origin.m_123343_(), level, null).m_183556_(origin.m_123342_() + 1).m_60795_());
                    BlockState floor = level.terrain().blockAt(origin.m_123341_(), origin.m_123342_(), origin.m_123343_());
                    assertFalse(floor.m_60795_());
                    assertTrue(floor.m_60819_().m_76178_());
                }
            }
            // Each chunk alone writes only inside its own box, and the chunks together build the whole.
            Map<BlockPos, BlockState> union = new HashMap<>();
            StructurePiece piece = placement.pieces().get(0);
            BoundingBox box = piece.getBoundingBox();
            // Shifting right by 4 floors each block bound to its chunk, so a box from -5 to 20
            // covers chunks -1 to 1. In this way every chunk the piece's box touches is visited.
            for (int cx = box.m_162395_() >> 4; cx <= box.m_162399_() >> 4; cx++) {
                for (int cz = box.m_162398_() >> 4; cz <= box.m_162401_() >> 4; cz++) {
                    TestLevel alone = new TestLevel(level.m_6018_().m_46472_(), 1);
                    ChunkPos chunk = new ChunkPos(cx, cz);
                    // The box covers the chunk's 16 by 16 columns, between the two heights the
                    // fresh level reports.
                    BoundingBox chunkBox = new BoundingBox(chunk.m_45604_(), alone.m_141937_(), chunk.m_45605_(),
                            chunk.getMaxBlockX(), alone.m_151558_() - 1, chunk.getMaxBlockZ());
                    piece.m_213694_(alone, null, generator, null, chunkBox, chunk, origin);
                    alone.changes().keySet().forEach(pos -> assertTrue(chunkBox.m_71051_(pos), pos.toString()));
                    // Distinct chunks give disjoint boxes, and every write was checked to fall in
                    // its own box, so putAll never overwrites and the union is exactly all the
                    // chunks' writes.
                    union.putAll(alone.changes());
                }
            }
            // Equality with the one-shot placement's changes shows the chunked build writes the
            // same blocks, none missing and none extra.
            assertEquals(level.changes(), union);
        }
        // At 0 0 the Nether cavern's floor lies under its lava, so there is no dry floor to stand on.
        assertFalse(TestSupport.structure("nether_mine", Level.f_46429_, 0, 0).placed());
    }

    @Test
    void aPieceSavedToNbtBuildsTheSameBlocks() {
        Launcher.Placement placement = TestSupport.structure("end_temple", Level.f_46430_, 0, 0);
        assertTrue(placement.placed());
        assertTrue(placement.reloadedSame());
        CompoundTag tag = placement.pieces().get(0).createTag(new StructurePieceSerializationContext());
        assertEquals("yurussworldplus:procedural", tag.m_128461_("id"));
        assertEquals(placement.position().m_123342_(), tag.m_128451_("OY"));
        ProceduralPiece loaded = new ProceduralPiece(tag);
        TestLevel rebuilt = new TestLevel(Level.f_46430_, 1);
        Launcher.build(rebuilt, new TestChunkGenerator(rebuilt.terrain()), java.util.List.of(loaded), 1);
        assertEquals(placement.level().changes(), rebuilt.changes());
    }

    @Test
    void aPieceWithAnUnknownBlueprintBuildsNothing() {
        CompoundTag tag = TestSupport.structure("buried_shrine", Level.OVERWORLD, 0, 0).pieces().get(0)
                .createTag(new StructurePieceSerializationContext());
        // With the tag's Blueprint entry renamed to one no blueprint has, the loaded piece must
        // build nothing, and without throwing, since an exception would fail the test.
        tag.m_128359_("Blueprint", "long_gone");
        TestLevel level = new TestLevel(Level.OVERWORLD, 1);
        Launcher.build(level, new TestChunkGenerator(level.terrain()), java.util.List.of(new ProceduralPiece(tag)), 1);
        assertTrue(level.changes().isEmpty());
    }
}
