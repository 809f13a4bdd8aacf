/*
 * Defines ruined overworld buildings as Blueprint constants. SimpleBlueprint builds each one from
 * a name, size limits, decay and slope settings, and a lambda that draws the structure through a
 * BuildContext. Coordinates are relative to the site centre, with y = 0 as the floor layer and
 * negative y below it. The private helpers shell and cellar hold geometry shared by the house,
 * farm and warehouse. Within each lambda, later set, hollow and breach calls overwrite earlier
 * ones, so volumes are filled first, then hollowed, then opened and decorated. The methods at the
 * end return fixed lists of these constants grouped by setting.
 */
package com.ixbetor.worldplus.worldgen.blueprint.overworld;

import com.ixbetor.worldplus.registry.YwpLoot;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Deco;
import com.ixbetor.worldplus.worldgen.blueprint.SimpleBlueprint;
import com.ixbetor.worldplus.worldgen.util.BlockPalette;
import com.ixbetor.worldplus.worldgen.util.BuildContext;
import com.ixbetor.worldplus.worldgen.util.Palettes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Mid-size overworld buildings and ruins, with groupings by setting.
 */
public final class BuildingBlueprints {

    /**
     * Only static members are exposed, so the class is never instantiated.
     */
    private BuildingBlueprints() {}

    // ----- small shared builders -----

    /** A wooden shell at ground level: plinth floor, plank walls, log corners, a doorway and windows. */
    private static void shell(BuildContext ctx, int halfX, int halfZ, int wallHeight,
                              Palettes.WoodSet wood, BlockPalette plinth) {
        // The cleared box reaches one block past the walls on every side and rises wallHeight +
        // halfX + 2 blocks, leaving room above the walls for a roof. For the house (halfX 5,
        // wallHeight 4) that is 11 blocks.
        ctx.clearAbove(-halfX - 1, -halfZ - 1, halfX + 1, halfZ + 1, wallHeight + halfX + 2);
        ctx.foundationArea(-halfX, -halfZ, halfX, halfZ, plinth, 6);
        // The floor layer at y = 0 covers the full footprint, including the cells under the walls.
        ctx.fillSolid(-halfX, 0, -halfZ, halfX, 0, halfZ, plinth);
        // The whole footprint is first filled with planks from y 1 to wallHeight, and the next
        // line hollows the inside. Only a one-block outer ring of wall remains; swapping the two
        // calls would leave a solid block.
        ctx.fill(-halfX, 1, -halfZ, halfX, wallHeight, halfZ, wood.planks().m_49966_());
        ctx.hollow(-halfX + 1, 1, -halfZ + 1, halfX - 1, wallHeight, halfZ - 1);
        // Corner posts are placed after the fill, so they replace the plank cells at the four
        // corners.
        for (int y = 1; y <= wallHeight; y++) {
            ctx.set(-halfX, y, -halfZ, wood.log());
            ctx.set(halfX, y, -halfZ, wood.log());
            ctx.set(-halfX, y, halfZ, wood.log());
            ctx.set(halfX, y, halfZ, wood.log());
        }
        // These two cells at x = 0 on the -Z wall, at y 1 and 2, form the doorway named in the
        // Javadoc.
        ctx.set(0, 1, -halfZ, Blocks.f_50016_);
        ctx.set(0, 2, -halfZ, Blocks.f_50016_);
        // Window cells sit at y 2 every third block, starting two in from each corner. For halfX 5
        // the x values are -3, 0 and 3, so on the -Z wall the x = 0 window falls in the doorway
        // column. For halfX 7 the values are -5, -2, 1 and 4.
        for (int x = -halfX + 2; x <= halfX - 2; x += 3) {
            ctx.set(x, 2, -halfZ, Blocks.f_50016_);
            ctx.set(x, 2, halfZ, Blocks.f_50016_);
        }
        // The ±X walls use the same spacing: with halfZ 3 only z = -1 qualifies, and with halfZ 4
        // the values are z = -2 and 1.
        for (int z = -halfZ + 2; z <= halfZ - 2; z += 3) {
            ctx.set(-halfX, 2, z, Blocks.f_50016_);
            ctx.set(halfX, 2, z, Blocks.f_50016_);
        }
    }

    /** A cellar below the building with a ladder, a chest and a lantern. */
    private static void cellar(BuildContext ctx, int halfX, int halfZ, int depth, ResourceLocation loot) {
        // For depth d, the open room spans y -d to -d + 3, with a DEEP_BRICK wall ring and floor
        // one block lower. With the house's depth 6, the room covers y -6 to -3 and the walls -7
        // to -3.
        int floor = -depth;
        ctx.hollow(-halfX + 1, floor, -halfZ + 1, halfX - 1, floor + 3, halfZ - 1);
        ctx.walls(-halfX, floor - 1, -halfZ, halfX, floor + 3, halfZ, Palettes.DEEP_BRICK);
        ctx.fillSolid(-halfX, floor - 1, -halfZ, halfX, floor - 1, halfZ, Palettes.DEEP_BRICK);
        // A one-cell column from floor + 1 up to y 0 is filled in the room corner whose x and z
        // are then passed to Deco.ladder. It crosses the unhollowed layers between floor + 3 and
        // the ground floor, for example y -2 and -1 when depth is 6.
        ctx.fill(halfX - 1, floor + 1, halfZ - 1, halfX - 1, 0, halfZ - 1, Blocks.f_50627_.m_49966_());
        Deco.ladder(ctx, halfX - 1, floor + 1, halfZ - 1, -1, Direction.NORTH);
        // The chest sits in the corner opposite the column and faces east into the room.
        ctx.chest(-halfX + 1, floor + 1, -halfZ + 1, Direction.EAST, loot);
        Deco.cobwebs(ctx, -halfX + 1, floor + 1, -halfZ + 1, halfX - 1, floor + 3, halfZ - 1, 0.12f);
        Deco.lantern(ctx, 0, floor + 1, 0, false);
    }

    // ----- buildings -----

    public static final Blueprint ABANDONED_HOUSE =
        SimpleBlueprint.named("abandoned_house").radius(8).height(12).depth(9)
            .decay(0.3f).maxSlope(4)
            .build(ctx -> {
                // The wood set depends on the block just below the site centre and on the random
                // source, so one blueprint can come out in different woods.
                Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
                // An 11 by 9 footprint (halfX 5, halfZ 4) with 4-block walls.
                shell(ctx, 5, 4, 4, wood, Palettes.OLD_COBBLE);
                Deco.gableRoof(ctx, 5, 5, -4, 4, wood, 0.35f);
                // The breach covers only the top two wall layers, y 3 and 4, around the whole
                // shell.
                Deco.breach(ctx, -5, 3, -4, 5, 4, 4, 0.14f);

                // interior
                ctx.set(-4, 1, -3, Blocks.f_50094_.m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
                ctx.set(-3, 1, -3, Blocks.f_50091_);
                ctx.set(3, 1, 3, Blocks.f_50078_);
                if (ctx.chance(0.5f)) ctx.set(4, 1, -3, Blocks.f_50256_);
                Deco.hangingLantern(ctx, 0, 4, 0, 1);
                if (ctx.chance(0.8f)) ctx.chest(4, 1, 3, Direction.WEST, YwpLoot.RUINS);
                // The cellar reuses the shell's half-widths, so its walls sit directly under the
                // house walls. It is rolled independently of the chest, so a house may have both,
                // either or neither.
                if (ctx.chance(0.45f)) cellar(ctx, 5, 4, 6, YwpLoot.RUINS_HIDDEN);

                Deco.cobwebs(ctx, -4, 1, -3, 4, 4, 3, 0.06f);
                Deco.rubblePile(ctx, 6, 1, 0, 2);
                // The fence runs along z = -6 from x -7 to 7, two blocks in front of the door
                // wall.
                Deco.brokenFence(ctx, -7, 0, -6, 7, -6, wood, 0.4f);
                Deco.pathSpur(ctx, 0, 0, -5, Direction.NORTH, 8);
                Deco.overgrow(ctx, -5, 0, -4, 5, 4, 0.3f);
            });

    public static final Blueprint ABANDONED_FARM =
        SimpleBlueprint.named("abandoned_farm").radius(14).height(12).depth(8)
            .decay(0.35f).maxSlope(4)
            .build(ctx -> {
                Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
                // A smaller 9 by 7 house (halfX 4, halfZ 3), whose west wall is at x = -4.
                shell(ctx, 4, 3, 4, wood, Palettes.OLD_COBBLE);
                Deco.gableRoof(ctx, 4, 5, -3, 3, wood, 0.4f);
                ctx.set(-3, 1, -2, Blocks.f_50094_.m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
                if (ctx.chance(0.75f)) ctx.chest(3, 1, 2, Direction.WEST, YwpLoot.FARM);
                if (ctx.chance(0.4f)) cellar(ctx, 4, 3, 5, YwpLoot.RUINS_HIDDEN);

                // a small barn a few blocks over
                int bx = 9;
                // The barn footprint runs from x 6 to 12 and z 4 to 9, clear of the house, which
                // ends at z = 3.
                ctx.fillSolid(bx - 3, 0, 4, bx + 3, 0, 9, Palettes.TRAMPLED_GROUND);
                for (int y = 1; y <= 4; y++) {
                    // Unlike the shell's posts, the barn posts go through setDecayed, so some may
                    // be missing.
                    ctx.setDecayed(bx - 3, y, 4, wood.log());
                    ctx.setDecayed(bx + 3, y, 4, wood.log());
                    ctx.setDecayed(bx - 3, y, 9, wood.log());
                    ctx.setDecayed(bx + 3, y, 9, wood.log());
                }
                // Plank infill goes only on the two side walls (x 6 and 12), between the posts at
                // y 1 to 3; the north and south ends stay open.
                for (int z = 5; z <= 8; z++) for (int y = 1; y <= 3; y++) {
                    ctx.setDecayed(bx - 3, y, z, wood.planks());
                    ctx.setDecayed(bx + 3, y, z, wood.planks());
                }
                Deco.rafters(ctx, bx - 3, 5, 4, bx + 3, 9, wood);
                ctx.set(bx, 1, 6, Blocks.f_50335_);
                ctx.set(bx, 2, 6, Blocks.f_50335_);
                ctx.set(bx + 1, 1, 6, Blocks.f_50335_);
                Deco.crates(ctx, bx - 2, 1, 8, YwpLoot.FARM, 0.6f);

                // fallow field to the west, up to the house's west wall at x = -4
                for (int x = -12; x <= -5; x++) for (int z = -6; z <= 6; z++) {
                    // The field covers x -12 to -5 and z -6 to 6, which is 104 cells. About 18
                    // percent of them are skipped entirely and keep whatever was already there.
                    if (ctx.chance(0.18f)) continue;
                    ctx.set(x, 0, z, Blocks.f_50093_.m_49966_().m_61124_(BlockStateProperties.f_61423_, 0));
                    // The weed roll is evaluated only when the crop roll fails. Of the tilled
                    // cells, about 45 percent get a crop and 0.55 × 0.3 ≈ 16.5 percent get a weed;
                    // the rest stay bare.
                    if (ctx.chance(0.45f)) ctx.set(x, 1, z, FieldCrops.randomCrop(ctx.random(), false));
                    else if (ctx.chance(0.3f)) ctx.set(x, 1, z, FieldCrops.weed(ctx.random()));
                }
                // The cell at (-7, 0, 0) is set after the field loop, so it always ends up as this
                // block rather than tilled ground.
                ctx.set(-7, 0, 0, Blocks.f_49990_);
                // Two fence lines at z = ±7 frame the field one block outside its z range, running
                // from x -13 to -1.
                Deco.brokenFence(ctx, -13, 0, -7, -1, -7, wood, 0.4f);
                Deco.brokenFence(ctx, -13, 0, 7, -1, 7, wood, 0.4f);

                Deco.well(ctx, 6, 1, -4, ctx.chance(0.5f));
                Deco.firePit(ctx, 5, 1, 1, 0.15f);
                Deco.pathSpur(ctx, 0, 0, 4, Direction.SOUTH, 9);
                Deco.pathSpur(ctx, 5, 0, 0, Direction.EAST, 6);
                // The overgrowth box reaches from the field's west edge to the barn's east edge.
                Deco.overgrow(ctx, -12, 0, -7, 12, 9, 0.2f);
            });

    public static final Blueprint OLD_WINDMILL =
        SimpleBlueprint.named("old_windmill").radius(8).height(16).depth(7)
            .decay(0.25f).maxSlope(3)
            .build(ctx -> {
                Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
                // The cleared area is 13 by 13 and 16 tall, wider than the tower's radius-3 ring.
                ctx.clearAbove(-6, -6, 6, 6, 16);
                ctx.foundationArea(-3, -3, 3, 3, Palettes.OLD_COBBLE, 6);
                // Tower height is 9 plus a random term; the top deck, axle, sails and ladder are
                // all placed relative to it.
                int height = 9 + ctx.random().m_188503_(3);
                for (int y = 0; y <= height; y++) {
                    for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) {
                        // The wall ring keeps cells whose squared distance from the centre is
                        // between 9 and 13. This gives a roughly round shell one block thick at
                        // radius 3, just outside the 5x5 core that hollow() clears.
                        int d = x * x + z * z;
                        if (d <= 13 && d >= 9) ctx.setDecayed(x, y, z, Palettes.OLD_COBBLE);
                    }
                }
                // Hollowing starts at y 1, so the ring's y 0 layer stays as floor. It stops at
                // height - 1, leaving the top layer for the plank deck below.
                ctx.hollow(-2, 1, -2, 2, height - 1, 2);
                // The two cells on the -Z side at y 1 and 2 are the doorway; (3, 5, 0) is a single
                // opening on the east side.
                ctx.set(0, 1, -3, Blocks.f_50016_);
                ctx.set(0, 2, -3, Blocks.f_50016_);
                ctx.set(3, 5, 0, Blocks.f_50016_);
                // The plank deck at the top layer covers the 5 by 5 core; the ring cells at that
                // layer stay cobble.
                ctx.fill(-2, height, -2, 2, height, 2, wood.planks().m_49966_());

                // the axle and the sails
                ctx.set(0, height + 1, 0, wood.log());
                // Each sail step is skipped with 30 percent chance. A skipped i leaves a gap at
                // the same distance on both the horizontal -Z arm and the vertical arm.
                for (int i = 1; i <= 4; i++) {
                    if (ctx.chance(0.3f)) continue;
                    ctx.set(0, height + 1, -i, wood.fence());
                    ctx.set(0, height + 1 + i, 0, wood.fence());
                }
                // a fence line to the east
                for (int i = 0; i < 5; i++) ctx.set(5 + i, 1, 2, wood.fence());
                // The ladder starts inside at z 2 and is given height - 2 as its other bound, so
                // it scales with the tower.
                Deco.ladder(ctx, 0, 1, 2, height - 2, Direction.NORTH);
                // interior
                ctx.set(-1, 1, 1, Blocks.f_50470_);
                ctx.set(-1, 2, 1, Blocks.f_50679_);
                if (ctx.chance(0.7f)) ctx.chest(1, 1, 1, Direction.WEST, YwpLoot.FARM);
                Deco.crates(ctx, 1, 1, -1, YwpLoot.FARM, 0.4f);
                Deco.overgrow(ctx, -4, 0, -4, 4, 4, 0.3f);
                Deco.pathSpur(ctx, 0, 0, -4, Direction.NORTH, 7);
            });

    public static final Blueprint OLD_SAWMILL =
        SimpleBlueprint.named("old_sawmill").radius(9).height(9).depth(5)
            .decay(0.3f).maxSlope(4)
            .build(ctx -> {
                // The sawmill always uses spruce, unlike the blueprints that pick wood from the
                // ground below.
                Palettes.WoodSet wood = Palettes.SPRUCE;
                ctx.clearAbove(-8, -8, 8, 8, 9);
                // Trampled ground covers x -6 to 6 and z -4 to 4, one block beyond the posts on
                // each side.
                ctx.fillSolid(-6, 0, -4, 6, 0, 4, Palettes.TRAMPLED_GROUND);
                // corner posts
                for (int y = 1; y <= 4; y++) {
                    ctx.set(-5, y, -3, wood.log());
                    ctx.set(5, y, -3, wood.log());
                    ctx.set(-5, y, 3, wood.log());
                    ctx.set(5, y, 3, wood.log());
                }
                // Every column of the 11 by 7 roof gets a bottom slab at y 5 through setDecayed,
                // so decay can leave gaps even before the breach pass.
                for (int x = -5; x <= 5; x++) {
                    for (int z = -3; z <= 3; z++) {
                        ctx.setDecayed(x, 5, z, wood.slab().m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
                    }
                    if (Math.abs(x) == 5) continue; // the corner posts stand there
                    // Fence rails run along the two long sides at z ±3, y 1, between the posts.
                    ctx.setDecayed(x, 1, -3, wood.fence());
                    ctx.setDecayed(x, 1, 3, wood.fence());
                }
                // holes in the roof
                Deco.breach(ctx, -5, 5, -3, 5, 5, 3, 0.2f);
                // the blade itself
                ctx.set(0, 1, 0, Blocks.f_50679_.m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
                ctx.set(-2, 1, 0, Blocks.f_50091_);
                // log piles
                for (int i = 0; i < 3; i++) for (int z = -2; z <= 2; z++) {
                    // The log pile at x 7 has three layers (y 1 to 3) over z -2 to 2. Each cell is
                    // skipped with 20 percent chance, and the logs lie along the Z axis.
                    if (ctx.chance(0.2f)) continue;
                    ctx.set(7, 1 + i, z, wood.log().m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Z));
                }
                Deco.firePit(ctx, -7, 1, 2, 0.2f);
                Deco.crates(ctx, 3, 1, 2, YwpLoot.RUINS, 0.6f);
                if (ctx.chance(0.7f)) ctx.chest(-4, 1, 2, Direction.EAST, YwpLoot.RUINS);
                Deco.pathSpur(ctx, 0, 0, 4, Direction.SOUTH, 8);
            });

    public static final Blueprint STONE_WATCHTOWER =
        SimpleBlueprint.named("stone_watchtower").radius(6).height(18).depth(8)
            .decay(0.35f).maxSlope(5)
            .build(ctx -> {
                ctx.clearAbove(-5, -5, 5, 5, 18);
                ctx.foundationArea(-3, -3, 3, 3, Palettes.OLD_BRICK, 8);
                // Tower height is 10 plus a random term. Floors, breaches, ladder, crenels,
                // lantern and the upper chest are all placed relative to it.
                int height = 10 + ctx.random().m_188503_(5);
                ctx.fillSolid(-3, 0, -3, 3, 0, 3, Palettes.OLD_BRICK);
                // The walls and the hollow both span y 1 to height, leaving a 7 by 7 brick ring
                // around a 5 by 5 shaft.
                ctx.walls(-3, 1, -3, 3, height, 3, Palettes.OLD_BRICK);
                ctx.hollow(-2, 1, -2, 2, height, 2);
                // The top five layers get breaches of rising strength. frac = 0.15 × (y - (height
                // - 5)) gives 0.15 at height - 4 and climbs in 0.15 steps to 0.75 at height
                // itself.
                for (int y = height - 4; y <= height; y++) {
                    float frac = 0.15f * (y - (height - 5));
                    Deco.breach(ctx, -3, y, -3, 3, y, 3, frac);
                }
                // floors
                for (int floor = 4; floor < height; floor += 4) {
                    // Floors go every four blocks from y 4 while below height; for height 12 that
                    // is y 4 and 8. Each floor leaves the corner cell (2, floor, 2) open.
                    ctx.fill(-2, floor, -2, 2, floor, 2, Blocks.f_50705_.m_49966_());
                    ctx.set(2, floor, 2, Blocks.f_50016_);
                    Deco.breach(ctx, -2, floor, -2, 2, floor, 2, 0.25f);
                }
                Deco.ladder(ctx, 2, 1, 1, height - 1, Direction.NORTH);
                // crenellated top
                for (int x = -3; x <= 3; x++) {
                    // Odd |x| values are skipped, so crenels stand at x -2, 0 and 2 on the two ±Z
                    // walls only; the ±X walls get none.
                    if (Math.abs(x) % 2 == 1) continue;
                    ctx.setDecayed(x, height + 1, -3, Blocks.f_50609_);
                    ctx.setDecayed(x, height + 1, 3, Blocks.f_50609_);
                }
                // The doorway is opened after the wall fill, so the walls do not close it again.
                ctx.set(0, 1, -3, Blocks.f_50016_);
                ctx.set(0, 2, -3, Blocks.f_50016_);
                Deco.hangingLantern(ctx, 0, height - 1, 0, 2);
                if (ctx.chance(0.8f)) ctx.chest(-2, 1, -2, Direction.SOUTH, YwpLoot.RUINS);
                // The second chest sits on the top inner layer at height - 1, far above the
                // ground-floor chest.
                if (ctx.chance(0.5f)) ctx.chest(-2, height - 1, 2, Direction.SOUTH, YwpLoot.RUINS_HIDDEN);
                Deco.rubblePile(ctx, 4, 1, 1, 3);
                Deco.rubblePile(ctx, -4, 1, -2, 3);
                Deco.overgrow(ctx, -4, 0, -4, 4, 4, 0.3f);
            });

    public static final Blueprint RUINED_CHAPEL =
        SimpleBlueprint.named("ruined_chapel").radius(9).height(10).depth(7)
            .decay(0.45f).maxSlope(4)
            .build(ctx -> {
                ctx.clearAbove(-8, -8, 8, 8, 10);
                // The nave is 9 by 13 (x -4 to 4, z -6 to 6), with the altar end at +Z.
                ctx.foundationArea(-4, -6, 4, 6, Palettes.OLD_BRICK, 6);
                ctx.fillSolid(-4, 0, -6, 4, 0, 6, Palettes.RUINED_FLOOR);
                ctx.walls(-4, 1, -6, 4, 5, 6, Palettes.OLD_BRICK);
                ctx.hollow(-3, 1, -5, 3, 5, 5);
                // There are two breach passes: 55 percent over the upper layers y 4 and 5, and a
                // lighter 15 percent over y 2 and 3. Layer y 1 is left whole.
                Deco.breach(ctx, -4, 4, -6, 4, 5, 6, 0.55f); // collapsed upper walls
                Deco.breach(ctx, -4, 2, -6, 4, 3, 6, 0.15f);

                // doorway at the -Z end
                ctx.set(0, 1, -6, Blocks.f_50016_);
                ctx.set(0, 2, -6, Blocks.f_50016_);
                // broken pillars
                for (int z = -3; z <= 3; z += 3) {
                    // Pillar pairs stand at z -3, 0 and 3 on x ±3. Each pair gets one random
                    // height (2 plus a random term), so both pillars in a pair match.
                    int broken = 2 + ctx.random().m_188503_(4);
                    for (int y = 1; y <= broken; y++) {
                        ctx.set(-3, y, z, Blocks.f_50609_);
                        ctx.set(3, y, z, Blocks.f_50609_);
                    }
                }
                // The altar group sits at z 5, against the inner face of the +Z wall.
                ctx.set(0, 1, 5, Blocks.f_50225_);
                ctx.set(0, 2, 5, Blocks.f_50411_.m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
                ctx.set(-1, 1, 5, Blocks.f_50682_.m_49966_().m_61124_(BlockStateProperties.f_61435_, false));
                ctx.set(1, 1, 5, Blocks.f_50682_.m_49966_().m_61124_(BlockStateProperties.f_61435_, false));

                if (ctx.chance(0.75f)) ctx.chest(-2, 1, 4, Direction.EAST, YwpLoot.RUINS_HIDDEN);

                // crypt below the altar
                if (ctx.chance(0.5f)) {
                    // The crypt room (x -2 to 2, y -4 to -2, z 2 to 5) lies under the altar end of
                    // the nave. Its walls reach y -1, just under the floor layer.
                    ctx.hollow(-2, -4, 2, 2, -2, 5);
                    ctx.walls(-3, -5, 1, 3, -1, 6, Palettes.DEEP_BRICK);
                    ctx.fillSolid(-3, -5, 1, 3, -5, 6, Palettes.DEEP_BRICK);
                    ctx.chest(0, -3, 4, Direction.NORTH, YwpLoot.SHRINE);
                    Deco.cobwebs(ctx, -2, -3, 2, 2, -2, 5, 0.2f);
                    // ctx.chance is evaluated only when spawners are allowed, because && stops at
                    // a false first operand.
                    if (ctx.spawnersAllowed() && ctx.chance(0.4f)) {
                        ctx.spawner(0, -3, 2, EntityType.f_20524_);
                    }
                }

                // The graves stand outside the walls: two on the west side at x -6 and one on the
                // east.
                Deco.grave(ctx, -6, 0, -2);
                Deco.grave(ctx, -6, 0, 1);
                Deco.grave(ctx, 6, 0, 0);
                Deco.rubblePile(ctx, 5, 1, 3, 3);
                Deco.overgrow(ctx, -4, 0, -6, 4, 6, 0.45f);
            });

    public static final Blueprint OLD_WAREHOUSE =
        SimpleBlueprint.named("old_warehouse").radius(9).height(9).depth(6)
            .decay(0.3f).maxSlope(4)
            .build(ctx -> {
                Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
                // A 15 by 9 shell (halfX 7, halfZ 4); rafters at y 5, just above the 4-block
                // walls, take the place of a roof.
                shell(ctx, 7, 4, 4, wood, Palettes.OLD_COBBLE);
                Deco.rafters(ctx, -7, 5, -4, 7, 4, wood);
                Deco.breach(ctx, -7, 3, -4, 7, 4, 4, 0.2f);
                // cargo along the long walls
                for (int x = -5; x <= 5; x += 2) {
                    // There are six cargo slots at x -5, -3, ..., 5. A 30 percent roll skips the
                    // whole slot, on both sides.
                    if (ctx.chance(0.3f)) continue;
                    ctx.set(x, 1, -3, Blocks.f_50618_.m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.UP));
                    // The stacked second block is rolled only for slots that were not skipped.
                    if (ctx.chance(0.5f)) ctx.set(x, 2, -3, Blocks.f_50618_.m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.UP));
                    ctx.set(x, 1, 3, Blocks.f_50335_);
                }
                if (ctx.chance(0.85f)) ctx.barrel(-6, 1, 3, Direction.UP, YwpLoot.RUINS);
                if (ctx.chance(0.6f)) ctx.chest(6, 1, -3, Direction.WEST, YwpLoot.RUINS);
                // The hidden cellar sits under the east end: the room spans x 4 to 6, y -3 to -1
                // and z -2 to 2, with a wall ring reaching up to y 0.
                if (ctx.chance(0.45f)) {
                    // hidden cellar under a trapdoor
                    ctx.hollow(4, -3, -2, 6, -1, 2);
                    ctx.walls(3, -4, -3, 7, 0, 3, Palettes.DEEP_BRICK);
                    ctx.fillSolid(3, -4, -3, 7, -4, 3, Palettes.DEEP_BRICK);
                    // The trapdoor at (5, 0, 0) is set after the shell floor and cellar walls, so
                    // it replaces the floor cell above the cellar room.
                    ctx.set(5, 0, 0, wood.trapdoor().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH)
                        .m_61124_(BlockStateProperties.f_61402_, Half.TOP));
                    Deco.ladder(ctx, 5, -2, 1, -1, Direction.NORTH);
                    ctx.chest(4, -2, -2, Direction.SOUTH, YwpLoot.RUINS_HIDDEN);
                    Deco.cobwebs(ctx, 4, -2, -2, 6, -1, 2, 0.2f);
                }
                Deco.pathSpur(ctx, 0, 0, -5, Direction.NORTH, 9);
                Deco.overgrow(ctx, -7, 0, -4, 7, 4, 0.25f);
            });

    public static final Blueprint SWAMP_STILT_HOUSE =
        SimpleBlueprint.named("swamp_stilt_house").radius(7).height(9).depth(8)
            .decay(0.4f).maxSlope(6).site(Blueprint.SiteRule.WATERSIDE)
            .build(ctx -> {
                // The stilt house always uses oak.
                Palettes.WoodSet wood = Palettes.OAK;
                ctx.clearAbove(-6, -6, 6, 6, 9);
                // stilt legs down into the water
                for (int x = -4; x <= 4; x += 4) for (int z = -4; z <= 4; z += 4) {
                    // Each leg is built downward from y 2 to at most y -6, nine cells. The first
                    // cell that passes the check below ends the leg, so the leg stops at the first
                    // ground it meets instead of replacing it.
                    for (int y = 2; y >= -6; y--) {
                        BlockState s = ctx.get(x, y, z);
                        // stop at solid ground
                        if (!s.m_60795_() && s.m_60819_().m_76178_()) break;
                        ctx.set(x, y, z, wood.log());
                    }
                }
                // raised deck
                for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) {
                    // The 11 by 11 deck at y 3 sits one layer above the tops of the legs at y 2.
                    ctx.setDecayed(x, 3, z, wood.planks());
                }
                // little room on stilts
                ctx.fill(-3, 4, -3, 3, 6, 3, wood.planks().m_49966_());
                ctx.hollow(-2, 4, -2, 2, 6, 2);
                ctx.set(0, 4, -3, Blocks.f_50016_);
                ctx.set(0, 5, -3, Blocks.f_50016_);
                Deco.gableRoof(ctx, 3, 7, -3, 3, wood, 0.4f);
                Deco.breach(ctx, -3, 5, -3, 3, 6, 3, 0.18f);
                Deco.dryingRack(ctx, 3, 3, 5, wood);
                // The fence runs along the deck's +Z edge at z 5.
                Deco.brokenFence(ctx, -5, 3, 5, 5, 5, wood, 0.5f);
                if (ctx.chance(0.8f)) ctx.chest(-2, 4, 2, Direction.SOUTH, YwpLoot.FISHER);
                if (ctx.chance(0.5f)) ctx.barrel(2, 4, -2, Direction.UP, YwpLoot.FISHER);
                Deco.cobwebs(ctx, -2, 4, -2, 2, 6, 2, 0.1f);
            });

    public static final Blueprint DESERT_RUIN =
        SimpleBlueprint.named("desert_ruin").radius(9).height(8).depth(9)
            .decay(0.5f).maxSlope(4)
            .build(ctx -> {
                // partly buried walls
                ctx.foundationArea(-6, -5, 6, 5, Palettes.DESERT_WALL, 6);
                // The floor layer is laid after foundationArea over the same x -6 to 6, z -5 to 5
                // footprint.
                ctx.fillSolid(-6, 0, -5, 6, 0, 5, Palettes.DESERT_WALL);
                ctx.walls(-6, 1, -5, 6, 4, 5, Palettes.DESERT_WALL);
                ctx.hollow(-5, 1, -4, 5, 4, 4);
                // sand drift bank along the +X side, climbing as it goes
                for (int x = 1; x <= 6; x++) {
                    // Drift height rises with x. buried = 1 + (x - 1) / 2 uses integer division,
                    // so x 1 and 2 get one layer, 3 and 4 get two, and 5 and 6 get three, covering
                    // the east wall too.
                    int buried = 1 + (x - 1) / 2;
                    for (int z = -5; z <= 5; z++) for (int y = 1; y <= buried; y++) {
                        ctx.set(x, y, z, Blocks.f_49992_);
                    }
                }
                // Breaches touch only the west half (x -6 to 0), which the drift does not cover.
                Deco.breach(ctx, -6, 3, -5, 0, 4, 5, 0.5f);
                // doorway in the west wall
                ctx.set(-6, 1, 0, Blocks.f_50016_);
                ctx.set(-6, 2, 0, Blocks.f_50016_);
                // Pillar stubs stand at x -3 and z -3, 0 and 3, each 1 plus a random term tall.
                for (int z = -3; z <= 3; z += 3) {
                    int broken = 1 + ctx.random().m_188503_(4);
                    for (int y = 1; y <= broken; y++) ctx.set(-3, y, z, Blocks.f_50064_);
                }
                ctx.set(-5, 1, -4, Blocks.f_50063_);
                if (ctx.chance(0.7f)) ctx.chest(-5, 1, 4, Direction.EAST, YwpLoot.RUINS);
                // buried deposits in the floor
                Deco.buriedDeposit(ctx, -4, 0, 2, YwpLoot.RUINS_HIDDEN, true);
                Deco.buriedDeposit(ctx, -2, 0, -3, YwpLoot.RUINS, true);
                // cellar
                if (ctx.chance(0.5f)) {
                    // The cellar lies under the west half: the room spans x -4 to -1, y -5 to -2
                    // and z -2 to 2, with walls down to y -6.
                    ctx.hollow(-4, -5, -2, -1, -2, 2);
                    ctx.walls(-5, -6, -3, 0, -1, 3, Palettes.DESERT_WALL);
                    ctx.fillSolid(-5, -6, -3, 0, -6, 3, Palettes.DESERT_WALL);
                    // The column at (-4, y, 2) runs from y -4 up to y 0, so it replaces one floor
                    // cell laid earlier. Deco.ladder is then given the same x and z.
                    ctx.fill(-4, -4, 2, -4, 0, 2, Blocks.f_50627_.m_49966_());
                    Deco.ladder(ctx, -4, -4, 2, 0, Direction.NORTH);
                    ctx.chest(-4, -4, -2, Direction.EAST, YwpLoot.SHRINE);
                    Deco.cobwebs(ctx, -4, -4, -2, -1, -2, 2, 0.15f);
                }
                Deco.rubblePile(ctx, -7, 1, 0, 3);
            });

    public static final Blueprint JUNGLE_RUIN =
        SimpleBlueprint.named("jungle_ruin").radius(9).height(9).depth(9)
            .decay(0.45f).maxSlope(5)
            .build(ctx -> {
                // a stepped platform that narrows with each tier
                ctx.clearAbove(-8, -8, 8, 8, 9);
                // There are three tiers, each two layers tall. Tier t has half-width e = 7 - 2t
                // (7, 5, 3), a solid layer at y 2t, and a ring at y 2t + 1 hollowed to one block
                // thick.
                for (int tier = 0; tier < 3; tier++) {
                    int inset = tier * 2;
                    int e = 7 - inset;
                    ctx.fill(-e, tier * 2, -e, e, tier * 2, e, Palettes.OLD_BRICK);
                    ctx.fill(-e, tier * 2 + 1, -e, e, tier * 2 + 1, e, Palettes.OLD_BRICK);
                    ctx.hollow(-e + 1, tier * 2 + 1, -e + 1, e - 1, tier * 2 + 1, e - 1);
                }
                // stairs on the -Z face between tiers
                for (int tier = 0; tier < 3; tier++) {
                    // Each tier gets one step at x 0 on its -Z edge (z -7, -5 and -3), with the
                    // ring cell above it opened as a passage.
                    int z = -(7 - tier * 2);
                    ctx.set(0, tier * 2, z, Blocks.f_50631_.m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
                    ctx.set(0, tier * 2 + 1, z, Blocks.f_50016_);
                }
                // The breach pass spans y 1 to 5 over the whole platform; y 0 is left intact.
                Deco.breach(ctx, -7, 1, -7, 7, 5, 7, 0.12f);

                // chamber beneath the platform
                ctx.hollow(-2, -3, -2, 2, -1, 2);
                ctx.walls(-3, -4, -3, 3, 0, 3, Palettes.DEEP_BRICK);
                ctx.fillSolid(-3, -4, -3, 3, -4, 3, Palettes.DEEP_BRICK);
                // The column at (2, y, 2) from y -1 to 4 runs up through the lower tiers;
                // Deco.ladder gets the same x and z and faces west.
                ctx.fill(2, -1, 2, 2, 4, 2, Blocks.f_50627_.m_49966_());
                Deco.ladder(ctx, 2, -3, 2, 3, Direction.WEST);
                ctx.chest(-2, -3, -2, Direction.EAST, YwpLoot.ANCIENT);
                // As with the chapel crypt, ctx.chance is evaluated only when spawners are
                // allowed.
                if (ctx.spawnersAllowed() && ctx.chance(0.5f)) {
                    ctx.spawner(2, -3, -2, EntityType.f_20554_);
                }
                Deco.cobwebs(ctx, -2, -3, -2, 2, -1, 2, 0.2f);

                Deco.overgrow(ctx, -7, 1, -7, 7, 7, 0.55f);
                // scattered growth on top of the remaining blocks
                for (int i = 0; i < 14; i++) {
                    // There are fourteen attempts at random cells. A block is placed only on a
                    // non-air cell with air directly above, so an attempt that lands in air or
                    // under another block does nothing.
                    int x = ctx.random().m_188503_(15) - 7;
                    int z = ctx.random().m_188503_(15) - 7;
                    int y = 1 + ctx.random().m_188503_(5);
                    if (ctx.isAir(x, y + 1, z) && !ctx.isAir(x, y, z)) {
                        ctx.set(x, y + 1, z, Blocks.f_152543_);
                    }
                }
            });

    // ----- groupings -----

    public static List<Blueprint> all() {
        // Lists the six general buildings; the sawmill, stilt house, desert ruin and jungle ruin
        // appear only in the setting lists below. List.of returns an unmodifiable list.
        return List.of(ABANDONED_HOUSE, ABANDONED_FARM, OLD_WINDMILL, STONE_WATCHTOWER,
            RUINED_CHAPEL, OLD_WAREHOUSE);
    }

    /**
     * ABANDONED_HOUSE is in both this list and all().
     */
    public static List<Blueprint> forest() { return List.of(OLD_SAWMILL, ABANDONED_HOUSE); }
    public static List<Blueprint> desert() { return List.of(DESERT_RUIN); }
    public static List<Blueprint> jungle() { return List.of(JUNGLE_RUIN); }
    public static List<Blueprint> wetland() { return List.of(SWAMP_STILT_HOUSE); }
}
