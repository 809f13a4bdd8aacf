/*
 * Defines three overworld landmark blueprints and groups them into the lists returned by estates()
 * and shrines(). Each blueprint is a SimpleBlueprint whose builder lambda receives a BuildContext
 * and places blocks relative to the structure origin, with y = 0 as the ground floor and negative
 * y below it. The estate and keep lambdas hand parts of the work to the private helpers barn,
 * tower and cellars. They pass the same context, and for the estate the one wood set drawn at the
 * start, so every part shares one random source. Step order matters: the estate's shaft, for one,
 * is cut only after its cellar is built.
 */
package com.ixbetor.worldplus.worldgen.blueprint.overworld;

import com.ixbetor.worldplus.registry.YwpLoot;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Deco;
import com.ixbetor.worldplus.worldgen.blueprint.SimpleBlueprint;
import com.ixbetor.worldplus.worldgen.util.BuildContext;
import com.ixbetor.worldplus.worldgen.util.Palettes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Named overworld landmarks: a ruined estate, an old keep, and a buried chamber
 * shrine. Each uses {@link Deco} breaches, rubble, overgrowth and themed loot.
 */
public final class LandmarkBlueprints {

    /**
     * Holds only static members; the private constructor keeps the class from being instantiated.
     */
    private LandmarkBlueprints() {}

    // -- Ruined estate -------------------------------------------------------

    public static final Blueprint RUINED_ESTATE = SimpleBlueprint
            .named("ruined_estate").radius(24).height(16).depth(12).decay(0.4F).maxSlope(6)
            .build(ctx -> {
                // One wood set is drawn per estate and passed to the roof, the cellars and both
                // barns, so all wooden parts of one estate match.
                Palettes.WoodSet wood = Palettes.randomWood(ctx.random());
                ctx.clearAbove(-22, -22, 22, 22, 16);

                // Main hall as a raised ruined house.
                ctx.foundationArea(-10, -7, 10, 7, Palettes.OLD_BRICK, 8);
                ctx.fillSolid(-10, 0, -7, 10, 0, 7, Palettes.RUINED_FLOOR);
                // The walls box and the hollow box share y 1..7, but the hollow is inset one block
                // in x and z (x -9..9, z -6..6), so it stays inside the shell.
                ctx.walls(-10, 1, -7, 10, 7, 7, Palettes.OLD_BRICK);
                ctx.hollow(-9, 1, -6, 9, 7, 6);
                // The upper floor at y 4 is placed after the hollow so the hollow does not remove
                // it.
                ctx.fill(-9, 4, -6, 9, 4, 6, wood.planks().m_49966_()); // upper floor remnant
                // Three breach passes use different chances: 0.35 on the upper floor, 0.45 on the
                // wall band y 5..7 and 0.12 on the band y 2..4, so the top of the hall is hit
                // hardest.
                Deco.breach(ctx, -9, 4, -6, 9, 4, 6, 0.35F);
                Deco.breach(ctx, -10, 5, -7, 10, 7, 7, 0.45F);
                Deco.breach(ctx, -10, 2, -7, 10, 4, 7, 0.12F);

                // Doorway, sagging roof, and furnishings along the north wall.
                ctx.fill(-1, 1, -7, 1, 3, -7, Blocks.f_50016_.m_49966_());
                Deco.gableRoof(ctx, 10, 8, -7, 7, wood, 0.6F);
                // side takes only -1 and 1, mirroring each furnishing to x = ±8 and x = ±7 at z =
                // -6, one block inside the north wall.
                for (int side = -1; side <= 1; side += 2) {
                    ctx.set(side * 8, 1, -6, Blocks.f_50094_.m_49966_()
                            .m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
                    ctx.set(side * 7, 1, -6, Blocks.f_50078_);
                }
                // The two stacked blocks at (0, 6) stand against the south wall's inner face,
                // opposite the doorway.
                ctx.set(0, 1, 6, Blocks.f_50225_);
                ctx.set(0, 2, 6, Blocks.f_50411_.m_49966_()
                        .m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));

                // Loot + life in the ruin.
                ctx.chest(-8, 1, 6, Direction.EAST, YwpLoot.RUINS);
                // The hidden chest at y 5 sits one block above the y 4 upper floor remnant.
                ctx.chest(8, 5, -6, Direction.WEST, YwpLoot.RUINS_HIDDEN);
                Deco.hangingLantern(ctx, 0, 7, 0, 2);
                Deco.cobwebs(ctx, -9, 1, -6, 9, 7, 6, 0.05F);

                // Basement cellar (underground extension you can climb down into).
                cellars(ctx, wood);

                // Collapsed hole down to the cellar level on the east side. It is cut after the
                // cellar is built, so the cellar's hollow and ceiling leave the shaft and its
                // ladder open for the climb.
                ctx.fill(9, -8, 5, 9, 0, 5, Blocks.f_50627_.m_49966_());
                // The shaft column x 9, z 5 lies inside the cellar's hollow (x -9..9, z -6..6) and
                // passes up through the hall floor at y 0.
                Deco.ladder(ctx, 9, -7, 5, -1, Direction.WEST);

                // Outer crumbling perimeter wall.
                for (int x = -20; x <= 20; x++) for (int y = 1; y <= 3; y++)
                    if (Math.abs(x) > 2 || y > 3) {
                        // The north and south walls run x -20..20, while the east and west loop
                        // below stops at z ±17, so each corner column is written once. For x from
                        // -2 to 2 nothing is set at any height, leaving a five-wide gap in both
                        // walls in line with the paths that start at x = 0.
                        ctx.setDecayed(x, y, -18, Palettes.OLD_COBBLE);
                        ctx.setDecayed(x, y, 18, Palettes.OLD_COBBLE);
                    }
                for (int z = -17; z <= 17; z++) for (int y = 1; y <= 3; y++) {
                    ctx.setDecayed(-20, y, z, Palettes.OLD_COBBLE);
                    ctx.setDecayed(20, y, z, Palettes.OLD_COBBLE);
                }
                // This breach pass covers only y 3, the top course of the perimeter.
                Deco.breach(ctx, -20, 3, -18, 20, 3, 18, 0.4F);

                // Outbuildings: two barns and a well.
                barn(ctx, -15, 10, wood);
                barn(ctx, 15, -10, wood);
                Deco.well(ctx, 0, 1, 12, true);

                // Paths out to the north and south.
                Deco.pathSpur(ctx, 0, 0, -8, Direction.NORTH, 10);
                Deco.pathSpur(ctx, 0, 0, 8, Direction.SOUTH, 10);

                // Rubble, and a little green climbing back in.
                for (int i = 0; i < 14; i++) {
                    // The bound 41 with offset -20 and the bound 37 with offset -18 line up with
                    // the perimeter's x span -20..20 and z span -18..18.
                    Deco.rubblePile(ctx, ctx.random().m_188503_(41) - 20, 1,
                            ctx.random().m_188503_(37) - 18, 2);
                }
                Deco.overgrow(ctx, -20, 0, -18, 20, 18, 0.3F);
            });

    /**
     * Builds a 9 by 7 barn centred on (cx, cz): a foundation and floor over x cx-4..cx+4 and z
     * cz-3..cz+3, corner logs from y 1 to 4, and rafters at y 5. The frame goes through
     * setDecayed, while the bales use plain set.
     */
    private static void barn(BuildContext ctx, int cx, int cz, Palettes.WoodSet wood) {
        ctx.foundationArea(cx - 4, cz - 3, cx + 4, cz + 3, Palettes.OLD_COBBLE, 6);
        ctx.fillSolid(cx - 4, 0, cz - 3, cx + 4, 0, cz + 3, Palettes.TRAMPLED_GROUND);
        for (int y = 1; y <= 4; y++) {
            ctx.setDecayed(cx - 4, y, cz - 3, wood.log());
            ctx.setDecayed(cx + 4, y, cz - 3, wood.log());
            ctx.setDecayed(cx - 4, y, cz + 3, wood.log());
            ctx.setDecayed(cx + 4, y, cz + 3, wood.log());
            // Planks fill x -3..3 between the corner logs, on the cz - 3 side only; the other
            // three sides get the corner posts alone.
            for (int x = -3; x <= 3; x++) ctx.setDecayed(cx + x, y, cz - 3, wood.planks());
        }
        Deco.rafters(ctx, cx - 4, 5, cz - 3, cx + 4, cz + 3, wood);
        ctx.set(cx, 1, cz, Blocks.f_50335_); // hay bale
        ctx.set(cx + 1, 1, cz, Blocks.f_50335_);
        ctx.set(cx, 2, cz, Blocks.f_50335_);
        Deco.crates(ctx, cx - 2, 1, cz + 2, YwpLoot.FARM, 0.6F);
        if (ctx.chance(0.5F)) ctx.chest(cx + 3, 1, cz + 2, Direction.WEST, YwpLoot.FARM);
        // The fence runs along z = cz + 4, one block past the footprint, and reaches one block
        // past it on each x side.
        Deco.brokenFence(ctx, cx - 5, 0, cz + 4, cx + 5, cz + 4, wood, 0.4F);
    }

    // -- Old keep ------------------------------------------------------------

    public static final Blueprint OLD_KEEP = SimpleBlueprint
            .named("old_keep").radius(22).height(22).depth(14).decay(0.45F).maxSlope(8)
            .build(ctx -> {
                ctx.clearAbove(-20, -20, 20, 20, 22);
                ctx.foundationArea(-18, -18, 18, 18, Palettes.OLD_BRICK, 10);
                ctx.fillSolid(-18, 0, -18, 18, 0, 18, Palettes.RUINED_FLOOR);

                // Curtain walls with a ruined parapet and a gate gap.
                ctx.walls(-18, 1, -18, 18, 6, 18, Palettes.OLD_BRICK);
                // The parapet is at y 7, one above the top wall course; the z loop stops at ±17 so
                // the corners set by the x loop are not written twice.
                for (int x = -18; x <= 18; x++) {
                    ctx.setDecayed(x, 7, -18, Blocks.f_50609_);
                    ctx.setDecayed(x, 7, 18, Blocks.f_50609_);
                }
                for (int z = -17; z <= 17; z++) {
                    ctx.setDecayed(-18, 7, z, Blocks.f_50609_);
                    ctx.setDecayed(18, 7, z, Blocks.f_50609_);
                }
                Deco.breach(ctx, -18, 4, -18, 18, 7, 18, 0.3F);
                // The gate gap x -2..2, y 1..4 is on the north wall at z = -18, facing the path
                // spur.
                ctx.fill(-2, 1, -18, 2, 4, -18, Blocks.f_50016_.m_49966_()); // gate opening

                // Corner towers (some taller/more intact than others).
                tower(ctx, -16, -16, 8 + ctx.random().m_188503_(6));
                tower(ctx, -16, 16, 8 + ctx.random().m_188503_(6));
                tower(ctx, 16, -16, 8 + ctx.random().m_188503_(6));
                tower(ctx, 16, 16, 8 + ctx.random().m_188503_(6));

                // Central keep block.
                ctx.walls(-8, 1, -6, 8, 9, 6, Palettes.OLD_BRICK);
                ctx.hollow(-7, 1, -5, 7, 9, 5);
                ctx.fillSolid(-8, 10, -6, 8, 10, 6, Palettes.OLD_BRICK); // roof
                Deco.breach(ctx, -8, 7, -6, 8, 10, 6, 0.4F);
                ctx.fill(-1, 1, -6, 1, 3, -6, Blocks.f_50016_.m_49966_());
                // Partly collapsed upper floor over a row of pillars.
                ctx.fill(-7, 5, -5, 7, 5, 5, Blocks.f_50705_.m_49966_());
                Deco.breach(ctx, -7, 5, -5, 7, 5, 5, 0.35F);
                // x takes -5, 0, 5 and z takes -3, 3, giving six pillars from y 1 to 4 directly
                // under the y 5 floor.
                for (int x = -5; x <= 5; x += 5) for (int z = -3; z <= 3; z += 6)
                    for (int y = 1; y <= 4; y++) ctx.set(x, y, z, Blocks.f_50609_);
                ctx.set(0, 1, 5, Blocks.f_50225_);
                ctx.chest(-6, 1, 4, Direction.EAST, YwpLoot.RUINS);
                // The hidden chest at y 6 sits one above the partly collapsed floor.
                ctx.chest(6, 6, -4, Direction.WEST, YwpLoot.RUINS_HIDDEN);
                Deco.hangingLantern(ctx, 0, 9, 0, 2);

                // Old vault in the keep basement.
                int floor = -8;
                // The vault hollow spans y -8..-4 inside walls one block larger on every side,
                // with slabs at y -9 and y -3, so two courses (y -2 and -1) separate its ceiling
                // from the ground floor.
                ctx.hollow(-7, floor, -5, 7, floor + 4, 5);
                ctx.walls(-8, floor - 1, -6, 8, floor + 5, 6, Palettes.DEEP_BRICK);
                ctx.fillSolid(-8, floor - 1, -6, 8, floor - 1, 6, Palettes.DEEP_BRICK);
                ctx.fillSolid(-8, floor + 5, -6, 8, floor + 5, 6, Palettes.DEEP_BRICK);
                // The shaft column x 7, z 4 runs from y -7 to 0, cutting through the ground floor
                // inside the central keep's hollow, so the climb starts indoors.
                ctx.fill(7, floor + 1, 4, 7, 0, 4, Blocks.f_50627_.m_49966_());
                Deco.ladder(ctx, 7, floor + 1, 4, -1, Direction.WEST);
                // Three full-height pillars at x -4, 0, 4 along z = 0.
                for (int x = -4; x <= 4; x += 4) for (int y = floor; y <= floor + 4; y++)
                    ctx.set(x, y, 0, Blocks.f_50222_);
                // x takes -6, -2, 2. Each pass fills a column block x, y -8..-5, z -5..-3, then
                // sets blocks at x + 1 (x -5, -1 and 3), between the columns.
                for (int x = -6; x <= 2; x += 4) {
                    ctx.fill(x, floor, -5, x, floor + 3, -3, Blocks.f_50183_.m_49966_());
                    ctx.set(x + 1, floor, -4, Blocks.f_50016_);
                    if (ctx.chance(0.5F)) ctx.set(x + 1, floor, -5,
                            Blocks.f_50310_.m_49966_().m_61124_(
                                    BlockStateProperties.f_61390_, ctx.random().m_188503_(16)));
                }
                ctx.chest(-7, floor, 5, Direction.EAST, YwpLoot.ANCIENT);
                ctx.chest(7, floor, -5, Direction.WEST, YwpLoot.RUINS_HIDDEN);
                // Spawners depend on this check, while every chest here is placed regardless.
                if (ctx.spawnersAllowed()) ctx.spawner(0, floor, 4, EntityType.f_20501_);
                Deco.cobwebs(ctx, -7, floor, -5, 7, floor + 4, 5, 0.14F);
                Deco.lantern(ctx, -2, floor, 2, false);

                // Both offsets use bound 37 with -18, matching the curtain wall's ±18 square.
                for (int i = 0; i < 16; i++) {
                    Deco.rubblePile(ctx, ctx.random().m_188503_(37) - 18, 1,
                            ctx.random().m_188503_(37) - 18, 2);
                }
                // The path starts at z = -19, one block outside the north curtain wall and in line
                // with the gate.
                Deco.pathSpur(ctx, 0, 0, -19, Direction.NORTH, 12);
                Deco.overgrow(ctx, -18, 0, -18, 18, 18, 0.28F);
            });

    /**
     * Builds a 7 by 7 tower centred on (cx, cz) up to height, with inner floors, a corner ladder,
     * a ragged crenellated top and an entrance in the cz - 3 wall.
     */
    private static void tower(BuildContext ctx, int cx, int cz, int height) {
        ctx.walls(cx - 3, 1, cz - 3, cx + 3, height, cz + 3, Palettes.OLD_BRICK);
        ctx.hollow(cx - 2, 1, cz - 2, cx + 2, height, cz + 2);
        // Ragged, uneven top.
        for (int y = height - 4; y <= height; y++) {
            // The chance grows by 0.12 per course: y = height - 4 gives 0.12 * 1 = 0.12, and y =
            // height gives 0.12 * 5 = 0.6.
            Deco.breach(ctx, cx - 3, y, cz - 3, cx + 3, y, cz + 3, 0.12F * (y - height + 5));
        }
        // Floors every four blocks with a gap in one corner, plus a ladder.
        for (int floor = 4; floor < height; floor += 4) {
            // Floors sit at y 4, 8, 12 while below height: height 10 gives y 4 and 8, and height
            // 12 also gives only 4 and 8, since 12 is not below 12.
            ctx.fill(cx - 2, floor, cz - 2, cx + 2, floor, cz + 2, Blocks.f_50705_.m_49966_());
            // The (+2, +2) corner is cleared so the ladder in that corner can pass up through each
            // floor.
            ctx.set(cx + 2, floor, cz + 2, Blocks.f_50016_);
            Deco.breach(ctx, cx - 2, floor, cz - 2, cx + 2, floor, cz + 2, 0.3F);
        }
        // The ladder runs from y = 1 to just under the top course, so it reaches every floor that
        // the loop above places.
        Deco.ladder(ctx, cx + 2, 1, cz + 2, height - 1, Direction.NORTH);
        // Crenellations on top.
        for (int x = -3; x <= 3; x += 2) {
            // x takes -3, -1, 1, 3 on the cz - 3 and cz + 3 sides only; the other two sides get
            // nothing at height + 1.
            ctx.setDecayed(cx + x, height + 1, cz - 3, Blocks.f_50609_);
            ctx.setDecayed(cx + x, height + 1, cz + 3, Blocks.f_50609_);
        }
        // This opens the middle of the cz - 3 wall; for the northern towers (cz = -16) that is z =
        // -19, outside the curtain wall.
        ctx.set(cx, 1, cz - 3, Blocks.f_50016_);
        ctx.set(cx, 2, cz - 3, Blocks.f_50016_); // tower entrance
        // The chest corner (-2, -2) is diagonally opposite the ladder corner (+2, +2).
        if (ctx.chance(0.6F)) ctx.chest(cx - 2, 1, cz - 2, Direction.SOUTH, YwpLoot.RUINS);
        Deco.hangingLantern(ctx, cx, height - 1, cz, 1);
    }

    /**
     * Builds the estate's rooms at floor -8: a main cellar under the hall's footprint and a small
     * vault to its north, each with its own walls, floor and ceiling. The caller cuts the shaft
     * down to them after this returns.
     */
    private static void cellars(BuildContext ctx, Palettes.WoodSet wood) {
        int floor = -8;

        // Main cellar room under the estate.
        ctx.hollow(-9, floor, -6, 9, floor + 4, 6);
        // The walls box x -10..10, z -7..7, y -9..-3 is one block larger than the hollow on every
        // side, matching the hall above.
        ctx.walls(-10, floor - 1, -7, 10, floor + 5, 7, Palettes.DEEP_BRICK);
        ctx.fillSolid(-10, floor - 1, -7, 10, floor - 1, 7, Palettes.DEEP_BRICK);
        ctx.fillSolid(-10, floor + 5, -7, 10, floor + 5, 7, Palettes.DEEP_BRICK);
        // x -6, 0, 6 and z -3, 3 give six pillars spanning the room height y -8..-4.
        for (int x = -6; x <= 6; x += 6) for (int z = -3; z <= 3; z += 6)
            for (int y = floor; y <= floor + 4; y++) ctx.set(x, y, z, Blocks.f_152589_); // pillars
        // Rack spots are every second x from -8 to 8 along z = 5; a skipped spot gets neither
        // block, and a placed one may get a second block above it.
        for (int x = -8; x <= 8; x += 2) {
            if (ctx.chance(0.35F)) continue; // gaps in the rack
            ctx.set(x, floor, 5, Blocks.f_50618_.m_49966_()
                    .m_61124_(BlockStateProperties.f_61372_, Direction.UP));
            if (ctx.chance(0.5F)) ctx.set(x, floor + 1, 5, Blocks.f_50618_.m_49966_()
                    .m_61124_(BlockStateProperties.f_61372_, Direction.UP));
        }
        ctx.barrel(-4, floor, 5, Direction.UP, YwpLoot.FARM);

        // Smaller sealed vault room off the cellar.
        ctx.hollow(-3, floor, -10, 3, floor + 3, -8);
        // The vault's wall box ends at z = -7, the same plane as the main cellar's north wall, so
        // the two rooms share it.
        ctx.walls(-4, floor - 1, -11, 4, floor + 4, -7, Palettes.DEEP_BRICK);
        ctx.fillSolid(-4, floor - 1, -11, 4, floor - 1, -7, Palettes.DEEP_BRICK);
        ctx.fillSolid(-4, floor + 4, -11, 4, floor + 4, -7, Palettes.DEEP_BRICK);
        // The sealed door fills x -2..2, y -8..-6 on that shared plane; only this fill runs
        // through ctx.intact.
        ctx.intact(() -> ctx.fill(-2, floor, -7, 2, floor + 2, -7, Palettes.DEEP_BRICK)); // sealed door
        ctx.chest(-2, floor, -9, Direction.EAST, YwpLoot.ANCIENT);
        ctx.chest(2, floor, -9, Direction.WEST, YwpLoot.SHRINE);
        ctx.set(0, floor, -9, Blocks.f_152593_);
        // The spawner stands in the main cellar, not the vault.
        if (ctx.spawnersAllowed()) ctx.spawner(7, floor, -4, EntityType.f_20501_);

        Deco.cobwebs(ctx, -9, floor, -6, 9, floor + 4, 6, 0.16F);
        Deco.hangingLantern(ctx, 0, floor + 4, 0, 1);
        Deco.crates(ctx, 5, floor, -4, YwpLoot.RUINS_HIDDEN, 0.6F);

        ctx.set(-8, floor, -5, wood.planks());
    }
    // -- Buried shrine (underground) ----------------------------------------

    public static final Blueprint BURIED_SHRINE = SimpleBlueprint
            .named("buried_shrine").radius(12).height(4).depth(10).decay(0.2F).maxSlope(64)
            .site(Blueprint.SiteRule.ANY)
            .build(ctx -> {
                // The shrine is two rooms, a main hall and a small side room to the south, sharing
                // the wall plane z = 5.
                int floor = 0;
                ctx.hollow(-6, floor, -4, 6, floor + 4, 4);
                ctx.fillSolid(-7, floor - 1, -5, 7, floor - 1, 5, Palettes.DEEP_BRICK);
                ctx.walls(-7, floor, -5, 7, floor + 4, 5, Palettes.DEEP_BRICK);
                ctx.fillSolid(-7, floor + 5, -5, 7, floor + 5, 5, Palettes.DEEP_BRICK);
                // Six pillars at x -4, 0, 4 and z -3, 3; after each column the y 1 block is
                // replaced, so it must follow the column loop.
                for (int x = -4; x <= 4; x += 4) for (int z = -3; z <= 3; z += 6) {
                    for (int y = floor; y <= floor + 4; y++) ctx.set(x, y, z, Blocks.f_50222_);
                    ctx.set(x, floor + 1, z, Blocks.f_50225_);
                }
                // This row x -5..5 along z = 0 replaces part of the y -1 floor, so it must follow
                // the floor fill.
                for (int x = -5; x <= 5; x++) ctx.set(x, floor - 1, 0, Blocks.f_49990_);

                // The side room's hollow starts at z 6, leaving z = 5 as wall for both rooms.
                ctx.hollow(-2, floor, 6, 2, floor + 3, 9);
                ctx.walls(-3, floor - 1, 5, 3, floor + 4, 10, Palettes.DEEP_BRICK);
                ctx.fillSolid(-3, floor - 1, 5, 3, floor - 1, 10, Palettes.DEEP_BRICK);
                ctx.fillSolid(-3, floor + 4, 5, 3, floor + 4, 10, Palettes.DEEP_BRICK);
                // The sealing fill covers the side room's full inner width and height on z = 5.
                ctx.intact(() -> ctx.fill(-2, floor, 5, 2, floor + 3, 5, Palettes.DEEP_BRICK));
                ctx.set(0, floor, 8, Blocks.f_50225_);
                ctx.set(0, floor + 1, 8, Blocks.f_50682_.m_49966_()
                        .m_61124_(BlockStateProperties.f_61435_, false));
                ctx.chest(-2, floor, 8, Direction.EAST, YwpLoot.SHRINE);
                ctx.chest(2, floor, 7, Direction.WEST, YwpLoot.ANCIENT);
                // The deposit sits at z = 6, the side room's first inner row behind the sealed
                // wall.
                Deco.buriedDeposit(ctx, 0, floor, 6, YwpLoot.SHRINE, false);

                // The spawner takes the corner beside the (-4, -3) pillar; the hidden chest takes
                // the opposite corner (5, 3).
                if (ctx.spawnersAllowed()) ctx.spawner(-5, floor, -3, EntityType.f_20524_);
                ctx.chest(5, floor, 3, Direction.WEST, YwpLoot.RUINS_HIDDEN);

                Deco.cobwebs(ctx, -6, floor, -4, 6, floor + 4, 4, 0.22F);
                Deco.lantern(ctx, 0, floor, -3, false);
                Deco.lantern(ctx, 0, floor, 3, false);
            });

    /**
     * Returns the two surface landmarks in a fixed immutable List.of, estate first.
     */
    public static List<Blueprint> estates() {
        return List.of(RUINED_ESTATE, OLD_KEEP);
    }

    /**
     * Only the buried shrine, the one blueprint here that uses SiteRule.ANY and a maxSlope of 64.
     */
    public static List<Blueprint> shrines() {
        return List.of(BURIED_SHRINE);
    }
}
