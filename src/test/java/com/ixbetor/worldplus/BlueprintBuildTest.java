/*
 * Builds every registered blueprint into a TestLevel of the dimension its group implies, then
 * checks the block changes and block entities the level records. The shared build helper picks the
 * origin height from the group name and builds a BuildContext with a wide clip box around 0 0 and
 * a seeded random source. It applies the blueprint's own decay and can run the build in the
 * context's intact mode. The config-driven tests write settings through TestSupport into the temp
 * directory and rebuild. The remaining tests probe fixed local cells where particular blueprint
 * parts must stand.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.ixbetor.worldplus.registry.YwpLoot;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprints;
import com.ixbetor.worldplus.worldgen.blueprint.Deco;
import com.ixbetor.worldplus.worldgen.util.BuildContext;
import com.ixbetor.worldplus.worldgen.util.Palettes;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;
import standin.TestLevel;

/** Every blueprint built into a test level of its dimension, and the config rules that shape what it writes. */
class BlueprintBuildTest {
    /**
     * Directory that TestSupport.config writes its config file into; JUnit gives each test a fresh
     * one.
     */
    @TempDir
    Path dir;

    @AfterEach
    void unload() {
        // Tests that call TestSupport.config change global YwpConfig values, so resetting after
        // each test keeps them from reaching the next one.
        TestSupport.resetConfig();
    }

    /**
     * Only the group's prefix decides the dimension: a name starting "nether" gets one key, "end"
     * the other, and anything else OVERWORLD, so "end_temple" builds in the second key's level.
     */
    private static ResourceKey<Level> dimensionOf(String group) {
        return group.startsWith("nether") ? Level.f_46429_ : group.startsWith("end") ? Level.f_46430_ : Level.OVERWORLD;
    }

    /** Builds the blueprint at the surface of 0 0 (mines deep underground, nether ones in the cavern). */
    static TestLevel build(String group, Blueprint blueprint, Rotation rotation, boolean intact) {
        // A fixed seed of 7 makes two builds of the same blueprint, rotation and config write
        // identical changes, which the decay comparison depends on.
        return build(group, blueprint, rotation, intact, 7);
    }

    private static TestLevel build(String group, Blueprint blueprint, Rotation rotation, boolean intact, long seed) {
        TestLevel level = new TestLevel(dimensionOf(group), 1);
        // The WORLD_SURFACE_WG height is the first free y above the ground, so subtracting one
        // puts the origin on the top ground block.
        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, 0, 0) - 1;
        if (group.startsWith("nether")) {
            // Nether groups ignore the heightmap and always build at y 40.
            y = 40;
        } else if (group.startsWith("mine_") && !group.equals(Blueprints.MINE_SURFACE)) {
            // Every mine group except MINE_SURFACE is moved to y -20; the surface mine keeps the
            // ground height.
            y = -20;
        }
        // The clip box spans x and z from -80 to 80 and the level's whole build height, from its
        // minimum y up to one below its maximum.
        BuildContext ctx = new BuildContext(level, new BlockPos(0, y, 0), rotation,
                new BoundingBox(-80, level.m_141937_(), -80, 80, level.m_151558_() - 1, 80), RandomSource.m_216335_(seed));
        // Decay is set before either branch, so the intact branch starts from the same decay value
        // as a plain build.
        ctx.decay(blueprint.decay());
        if (intact) {
            ctx.intact(() -> blueprint.build(ctx));
        } else {
            blueprint.build(ctx);
        }
        return level;
    }

    /**
     * Builds each blueprint of each group once at Rotation.NONE, seed 7 and not intact, so the
     * current config switches and decay all apply.
     */
    private static List<TestLevel> buildAll() {
        Launcher.start();
        List<TestLevel> levels = new ArrayList<>();
        for (String group : Blueprints.groupNames()) {
            for (Blueprint blueprint : Blueprints.group(group)) {
                levels.add(build(group, blueprint, Rotation.NONE, false));
            }
        }
        return levels;
    }

    private static long count(List<TestLevel> levels, net.minecraft.world.level.block.Block block) {
        // Sums, over all levels, the recorded changes whose final state is the given block;
        // changes is keyed by position, so a cell written twice counts once.
        return levels.stream().mapToLong(l -> l.changes().values().stream().filter(s -> s.m_60713_(block)).count()).sum();
    }

    private static long lootContainers(List<TestLevel> levels) {
        // Counts only randomizable containers that carry a loot table; containers whose table is
        // null are left out.
        return levels.stream().mapToLong(l -> l.blockEntities().values().stream()
                .filter(e -> e instanceof RandomizableContainerBlockEntity c && c.getLootTable() != null).count()).sum();
    }

    @Test
    void everyBlueprintBuildsAtEachRotationInItsDimension() {
        Launcher.start();
        for (String group : Blueprints.groupNames()) {
            for (Blueprint blueprint : Blueprints.group(group)) {
                for (Rotation rotation : Rotation.values()) {
                    // assertDoesNotThrow hands back the built level, and the message names the
                    // blueprint id and rotation that failed.
                    TestLevel level = assertDoesNotThrow(() -> build(group, blueprint, rotation, false),
                            blueprint.id() + " at " + rotation);
                    // A build that writes nothing inside the clip box fails here, at every one of
                    // the four rotations.
                    assertFalse(level.changes().isEmpty(), blueprint.id() + " at " + rotation);
                }
            }
        }
    }

    @Test
    void lootAndSpawnerSwitchesLeaveOutContainersDepositsAndSpawners() {
        // The default build must show each checked block first; without this the zero counts after
        // switching off would pass even if the blocks never appeared.
        List<TestLevel> defaults = buildAll();
        assertTrue(count(defaults, Blocks.f_50087_) > 0 && lootContainers(defaults) > 0);
        assertTrue(count(defaults, Blocks.f_271439_) + count(defaults, Blocks.f_276445_) > 0);
        assertTrue(count(defaults, Blocks.f_50085_) > 0);

        // Both switches go into one config file, and buildAll reads them on the next build.
        TestSupport.config(dir, "loot = false", "spawners = false");
        List<TestLevel> switchedOff = buildAll();
        assertEquals(0, count(switchedOff, Blocks.f_50087_));
        assertEquals(0, lootContainers(switchedOff));
        assertEquals(0, count(switchedOff, Blocks.f_271439_) + count(switchedOff, Blocks.f_276445_));
        assertEquals(0, count(switchedOff, Blocks.f_50085_));
    }

    @Test
    void decayStrengthZeroWritesEveryBlock() {
        Launcher.start();
        Blueprint blueprint = Blueprints.get("ruined_chapel");
        // The same build with decay switched off around it keeps every decayed write.
        TestLevel intact = build("overworld_medium", blueprint, Rotation.NONE, true);
        // Same seed as the intact build, but with the blueprint's decay left active.
        TestLevel decayed = build("overworld_medium", blueprint, Rotation.NONE, false);
        TestSupport.config(dir, "decayStrength = 0.0");
        TestLevel zero = build("overworld_medium", blueprint, Rotation.NONE, false);
        // Decay strength zero must reproduce the intact build cell for cell.
        assertEquals(intact.changes(), zero.changes());
        // Default decay must differ from the zero-strength build, so the equality above is not
        // vacuous.
        assertNotEquals(decayed.changes(), zero.changes());
    }

    @Test
    void theRuinedEstatesShaftStaysOpenDownToItsCellar() {
        Launcher.start();
        TestLevel level = build("overworld_estate", Blueprints.get("ruined_estate"), Rotation.NONE, false);
        int y = level.terrain().height(Heightmap.Types.WORLD_SURFACE_WG, 0, 0) - 1;
        // dy from -7 to 0 covers eight cells, from the origin y down seven blocks, at local x 9 z
        // 5.
        for (int dy = -7; dy <= 0; dy++) {
            net.minecraft.world.level.block.state.BlockState shaft = level.m_8055_(new BlockPos(9, y + dy, 5));
            // Each cell must hold one of two blocks; the message gives the offset and the state
            // found.
            assertTrue(shaft.m_60713_(Blocks.f_50627_) || shaft.m_60713_(Blocks.f_50155_), dy + ": " + shaft);
        }
    }

    @Test
    void blueprintsKeepWhatTheyHaveJustBuilt() {
        Launcher.start();
        // The ancient treasure room's deep-brick floor and roof leave both ancient chests standing.
        TestLevel mine = build("mine_ancient", Blueprints.get("ancient_mine"), Rotation.NONE, false);
        // Exactly two containers carry the ANCIENT loot table; losing either or adding a third
        // fails.
        assertEquals(2, mine.blockEntities().values().stream().filter(e -> e instanceof RandomizableContainerBlockEntity c
                && YwpLoot.ANCIENT.equals(c.getLootTable())).count());

        // A cave-in leaves a one-block heap, not a three-wide wall of gravel two blocks high.
        TestLevel deep = build("mine_deep", Blueprints.get("deep_mine"), Rotation.NONE, true);
        // For each written cell, the two flags track a run of the same block three long along x or
        // along z and two high, six cells each.
        for (BlockPos pos : deep.changes().keySet()) {
            boolean alongX = true, alongZ = true;
            for (int i = 0; i < 3; i++) for (int dy = 0; dy < 2; dy++) {
                alongX &= deep.m_8055_(pos.offset(i, dy, 0)).m_60713_(Blocks.f_49994_);
                alongZ &= deep.m_8055_(pos.offset(0, dy, i)).m_60713_(Blocks.f_49994_);
            }
            // Either full run counts as a plug; for example, cells x to x+2 at both y and y+1
            // along x.
            assertFalse(alongX || alongZ, "gravel plug at " + pos);
        }

        // The windmill's wall ring stands just outside its hollow core, every cell of it.
        TestLevel windmill = build("overworld_medium", Blueprints.get("old_windmill"), Rotation.NONE, true);
        // The windmill ring is checked three blocks above the origin y.
        BlockPos mill = new BlockPos(0, windmill.terrain().height(Heightmap.Types.WORLD_SURFACE_WG, 0, 0) - 1 + 3, 0);
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) {
            // d from 9 to 13 picks the ring: (3,0) gives 9 and (3,2) gives 13, while (2,2) gives 8
            // and falls in the hollow core.
            int d = x * x + z * z;
            if (d >= 9 && d <= 13) assertFalse(windmill.m_8055_(mill.offset(x, 0, z)).m_60795_(), x + " " + z);
        }

        // The estate cellar's crates stand beside its spawner, whatever they roll.
        for (long seed = 0; seed < 5; seed++) {
            TestLevel estate = build("overworld_estate", Blueprints.get("ruined_estate"), Rotation.NONE, false, seed);
            // The cellar floor lies eight blocks below the origin y.
            int floor = estate.terrain().height(Heightmap.Types.WORLD_SURFACE_WG, 0, 0) - 1 - 8;
            // The expected block is the one the switch test counts last among its three blocks.
            assertTrue(estate.m_8055_(new BlockPos(7, floor, -4)).m_60713_(Blocks.f_50085_), "seed " + seed);
        }

        // Each approach stair of the End temple stands on its tier's edge.
        TestLevel temple = build("end_temple", Blueprints.get("end_ancient_temple"), Rotation.NONE, true);
        int base = temple.terrain().height(Heightmap.Types.WORLD_SURFACE_WG, 0, 0) - 1;
        // Tier t is checked at y base+t and z -(12 - 3t), giving z -12, -9 and -6 for the three
        // tiers.
        for (int tier = 0; tier < 3; tier++) {
            assertTrue(temple.m_8055_(new BlockPos(0, base + tier, -(12 - tier * 3))).m_60713_(Blocks.f_50442_), "tier " + tier);
        }
    }

    @Test
    void blueprintPartsStandWhereTheyCanBeReached() {
        Launcher.start();
        // The lava shrine's basin is cut into its dais, its lava walled in on every side.
        TestLevel shrine = build("nether_small", Blueprints.get("nether_lava_shrine"), Rotation.NONE, true);
        // Nether builds sit at y 40, so y 41 is one block above the origin.
        assertTrue(shrine.m_8055_(new BlockPos(0, 41, 0)).m_60713_(Blocks.f_49991_));
        for (BlockPos rim : List.of(new BlockPos(2, 41, 0), new BlockPos(-2, 41, 0), new BlockPos(0, 41, 2), new BlockPos(0, 41, -2))) {
            // Each rim cell two blocks out along x or z must pass the state check the test applies
            // with the level and position.
            assertTrue(shrine.m_8055_(rim).m_60804_(shrine, rim), rim.toString());
        }

        // The abandoned farm's field stops at its farmhouse's west wall.
        TestLevel farm = build("overworld_medium", Blueprints.get("abandoned_farm"), Rotation.NONE, true);
        // ground is the farm level's origin y; the checks after the farm in this test reuse it for
        // the other overworld levels they build.
        int ground = farm.terrain().height(Heightmap.Types.WORLD_SURFACE_WG, 0, 0) - 1;
        for (int x = -4; x <= 4; x++) for (int z = -3; z <= 3; z++) {
            // No cell from x -4 to 4 and z -3 to 3 at ground level may hold the field block.
            assertFalse(farm.m_8055_(new BlockPos(x, ground, z)).m_60713_(Blocks.f_50093_), x + " " + z);
        }

        // The hidden cellar's trapdoor is open to the sky and its ladder reaches the floor (at seeds
        // whose rubble falls beside the trapdoor; two of them roll the barrel).
        for (long seed = 2; seed < 5; seed++) {
            TestLevel cellar = build("overworld_small", Blueprints.get("hidden_cellar"), Rotation.NONE, true, seed);
            for (int dy = 1; dy <= 2; dy++) {
                BlockPos above = new BlockPos(2, ground + dy, 2);
                // The two cells above the trapdoor at x 2 z 2 must fail the state check, so the
                // opening stays clear.
                assertFalse(cellar.m_8055_(above).m_60804_(cellar, above), "seed " + seed + " " + above);
            }
            // The cell four blocks below ground level under the trapdoor must hold the ladder
            // block.
            assertTrue(cellar.m_8055_(new BlockPos(2, ground - 4, 2)).m_60713_(Blocks.f_50155_), "seed " + seed);
        }

        // Each corner tower of the old keep has its ladder in the corner its floors leave open.
        TestLevel keep = build("overworld_estate", Blueprints.get("old_keep"), Rotation.NONE, true);
        // cx and cz each take -16 and 16, giving four towers; each ladder cell sits two blocks in
        // from that corner, at dy 1 to 3.
        for (int cx = -16; cx <= 16; cx += 32) for (int cz = -16; cz <= 16; cz += 32) for (int dy = 1; dy <= 3; dy++) {
            assertTrue(keep.m_8055_(new BlockPos(cx + 2, ground + dy, cz + 2)).m_60713_(Blocks.f_50155_), cx + " " + cz + " " + dy);
        }

        // The mine adit's rails follow its stepping floor, and its chest stands on the floor at z 11.
        TestLevel adit = build("mine_surface", Blueprints.get("mine_adit"), Rotation.NONE, true);
        // At least five rail cells must be written.
        assertTrue(count(List.of(adit), Blocks.f_50156_) >= 5);
        // The chest sits one block below ground level, at x -1 z 11.
        assertTrue(adit.m_8055_(new BlockPos(-1, ground - 1, 11)).m_60713_(Blocks.f_50087_));
    }

    @Test
    void aFenceNeitherAxialNorDiagonalStepsDiagonallyThenStraightToItsEnd() {
        // Builds directly, without Launcher or a blueprint, at origin y 120 with a small clip box.
        TestLevel level = new TestLevel(Level.OVERWORLD, 1);
        BuildContext ctx = new BuildContext(level, new BlockPos(0, 120, 0), Rotation.NONE,
                new BoundingBox(-16, 100, -16, 16, 140, 16), RandomSource.m_216335_(1));
        // The fence runs from local 0 0 to x 5 z 2, with 0f as the final argument.
        Deco.brokenFence(ctx, 0, 0, 0, 5, 2, Palettes.OAK, 0f);
        for (int x = 0; x <= 5; x++) {
            // Each post is expected at y 121, one above the origin, and z min(x, 2): x 0, 1 and 2
            // give z 0, 1 and 2, and x 3 to 5 stay at z 2.
            assertTrue(level.m_8055_(new BlockPos(x, 121, Math.min(x, 2))).m_60713_(Palettes.OAK.fence()), "x " + x);
        }
    }
}
