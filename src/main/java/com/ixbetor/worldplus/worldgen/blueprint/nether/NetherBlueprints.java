/*
 * Defines Nether structure blueprints as static constants. Each one is built with the
 * SimpleBlueprint builder: the builder takes footprint settings (radius, height, depth, decay,
 * maxSlope, and optionally a site rule) and a build lambda that places blocks through a context at
 * coordinates relative to the anchor. Inside each lambda, ctx.random() and ctx.chance make every
 * placement vary, and spawners are added only when ctx.spawnersAllowed() is true. Shared Deco
 * helpers add crates, rubble, breaches, ladders, ore veins and sealing. small() and medium()
 * collect some of these constants into tier lists.
 */
package com.ixbetor.worldplus.worldgen.blueprint.nether;

import com.ixbetor.worldplus.registry.YwpLoot;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Deco;
import com.ixbetor.worldplus.worldgen.blueprint.SimpleBlueprint;
import com.ixbetor.worldplus.worldgen.util.Palettes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * The Nether roster: ruined camps, shrines, towers, bridges, mines and buried vaults.
 */
public final class NetherBlueprints {

    /**
     * The constructor is private because the class only holds constants and static roster methods
     * and is never instantiated.
     */
    private NetherBlueprints() {
    }

    /**
     * Held once as a shared state and passed to Deco.sealAround as the sealing material in
     * NETHER_MINE and HIDDEN_CHAMBER.
     */
    private static final BlockState NETHERRACK = Blocks.f_50134_.m_49966_();

    /** Ruined camp: broken ring of posts around a central pad, scattered blocks, a chest and crates. */
    public static final Blueprint RUINED_CAMP = SimpleBlueprint.named("nether_ruined_camp")
            .radius(7).height(6).depth(3).decay(0.35f).maxSlope(4)
            .build(ctx -> {
                // The floor spans x and z from -5 to 5, an 11 by 11 square at y 0 that sits inside
                // the radius of 7.
                ctx.fillSolid(-5, 0, -5, 5, 0, 5, Palettes.NETHER_FLOOR);
                // ring of posts of random height
                for (int s = 0; s < 20; s++) {
                    // Each step is PI/10 (18 degrees), so the 20 values of s cover one full
                    // circle.
                    double a = s * Math.PI / 10.0;
                    // Positions are rounded onto a radius-6 circle. For example, s 0 gives (6, 0),
                    // s 5 gives (0, 6), and s 2 (36 degrees) gives cos 4.85 → 5 and sin 3.53 → 4,
                    // so (5, 4).
                    int px = (int) Math.round(Math.cos(a) * 6), pz = (int) Math.round(Math.sin(a) * 6);
                    // The height is drawn before the gap check, so every ring slot consumes this
                    // draw even when the post is skipped.
                    int postHeight = 1 + ctx.random().m_188503_(3);
                    if (ctx.chance(0.3f)) {
                        continue; // gap in the ring
                    }
                    for (int y = 1; y <= postHeight; y++) {
                        ctx.set(px, y, pz, Blocks.f_50138_.m_49966_()
                                .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
                    }
                }
                // central pad
                ctx.fill(-1, 0, -1, 1, 0, 1, Blocks.f_50136_.m_49966_());
                ctx.set(0, 1, 0, Blocks.f_50684_.m_49966_()
                        .m_61124_(BlockStateProperties.f_61443_, true)
                        .m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
                for (int i = 0; i < 3; i++) {
                    // The three positions are drawn independently, so two of them can coincide or
                    // land on the central pad.
                    int cx = ctx.random().m_188503_(9) - 4, cz = ctx.random().m_188503_(9) - 4;
                    ctx.set(cx, 1, cz, Blocks.f_50198_);
                    if (ctx.chance(0.4f)) {
                        // The second block is stacked on the first only 40% of the time, and one
                        // of its properties comes from a further random draw.
                        ctx.set(cx, 2, cz, Blocks.f_50312_.m_49966_()
                                .m_61124_(BlockStateProperties.f_61390_, ctx.random().m_188503_(16)));
                    }
                }
                if (ctx.chance(0.8f)) {
                    ctx.chest(3, 1, 2, Direction.WEST, YwpLoot.NETHER_CAMP);
                }
                Deco.crates(ctx, -3, 1, -2, YwpLoot.NETHER_CAMP, 0.5f);
                Deco.rubblePile(ctx, 4, 1, -3, 3);
            });

    /** Shrine: blackstone dais with corner pillars, a central basin and an optional spawner. */
    public static final Blueprint LAVA_SHRINE = SimpleBlueprint.named("nether_lava_shrine")
            .radius(7).height(9).depth(5).decay(0.3f).maxSlope(6)
            .build(ctx -> {
                ctx.fillSolid(-5, 0, -5, 5, 0, 5, Palettes.BLACKSTONE_WALL);
                // raised dais
                ctx.fillSolid(-3, 1, -3, 3, 1, 3, Palettes.BLACKSTONE_WALL);
                // bx and bz start at -3 and step by 6, so each takes only -3 and 3, which gives
                // the four corners of the dais.
                for (int bx = -3; bx <= 3; bx += 6) {
                    for (int bz = -3; bz <= 3; bz += 6) {
                        // Each corner draws its own height. The column runs from y 2, just above
                        // the dais, up to pillar, and the cap goes at pillar + 1.
                        int pillar = 4 + ctx.random().m_188503_(3);
                        for (int y = 2; y <= pillar; y++) {
                            ctx.setDecayed(bx, y, bz, Palettes.BLACKSTONE_WALL);
                        }
                        ctx.set(bx, pillar + 1, bz, Blocks.f_50737_);
                    }
                }
                // The basin is the 3x3 area at y 1, cut into the solid dais. The blocks placed at
                // distance 2 below sit just outside it, one on each side.
                ctx.hollow(-1, 1, -1, 1, 1, 1);
                // The centre of the basin at y 1 and the block above it at y 2 are set after the
                // hollow, so they replace the cut-out cells.
                ctx.set(0, 1, 0, Blocks.f_49991_);
                ctx.set(0, 2, 0, Blocks.f_50016_);
                // one block on each side of the basin
                for (Direction d : Direction.Plane.HORIZONTAL) {
                    // This loops over the four horizontal directions, placing one block on the
                    // dais around the basin.
                    ctx.set(d.m_122429_() * 2, 2, d.m_122431_() * 2, Blocks.f_50682_.m_49966_()
                            .m_61124_(BlockStateProperties.f_61435_, false));
                }
                // This block sits on the dais edge at z -3, on the same axis as the basin centre.
                ctx.set(0, 2, -3, Blocks.f_50712_);
                if (ctx.chance(0.85f)) {
                    ctx.chest(-2, 2, 2, Direction.EAST, YwpLoot.NETHER_SHRINE);
                }
                // spawnersAllowed() is checked first and && short-circuits, so no chance draw is
                // consumed when spawners are disabled.
                if (ctx.spawnersAllowed() && ctx.chance(0.35f)) {
                    ctx.spawner(2, 2, -2, EntityType.f_20551_);
                }
                Deco.rubblePile(ctx, 5, 1, 0, 3);
            });

    /** Watchtower: hollow tower with a crumbling top, landings every 4 blocks, a ladder and crenellations. */
    public static final Blueprint WATCHTOWER = SimpleBlueprint.named("nether_watchtower")
            .radius(6).height(18).depth(6).decay(0.4f).maxSlope(6)
            .build(ctx -> {
                // The height is drawn once and reused by the walls, breaches, landings, ladder and
                // crown, so those parts stay aligned.
                int towerHeight = 9 + ctx.random().m_188503_(5);
                ctx.fillSolid(-3, 0, -3, 3, 0, 3, Palettes.NETHER_WALL);
                // The walls rise from y 1 to towerHeight around a 7 by 7 footprint. The hollow
                // below then clears x and z -2..2, which leaves a one-block shell at ±3 above the
                // y 0 floor.
                ctx.walls(-3, 1, -3, 3, towerHeight, 3, Palettes.NETHER_WALL);
                ctx.hollow(-2, 1, -2, 2, towerHeight, 2);
                // doorway
                ctx.set(0, 1, -3, Blocks.f_50016_);
                // The doorway is two blocks tall, cut through the wall at z -3 at y 1 and 2.
                ctx.set(0, 2, -3, Blocks.f_50016_);
                // top rows crumble more the higher they are
                for (int y = towerHeight - 4; y <= towerHeight; y++) {
                    // The chance grows by 0.14 per row. The lowest of the five rows, towerHeight -
                    // 4, gets 0.14, and the top row, towerHeight, gets 0.70.
                    Deco.breach(ctx, -3, y, -3, 3, y, 3, 0.14f * (y - (towerHeight - 5)));
                }
                // landings every 4
                for (int y = 4; y < towerHeight; y += 4) {
                    // Landings start at y 4 and repeat every 4 blocks below towerHeight. For
                    // example, a towerHeight of 12 gives landings at 4 and 8.
                    ctx.fill(-2, y, -2, 2, y, 2, Blocks.f_50197_.m_49966_());
                    // The corner cell (2, 2) is cleared on every landing, so each floor keeps an
                    // opening there.
                    ctx.set(2, y, 2, Blocks.f_50016_);
                    Deco.breach(ctx, -2, y, -2, 2, y, 2, 0.2f);
                }
                Deco.ladder(ctx, 2, 1, 1, towerHeight - 1, Direction.NORTH);
                // crown: crenellations + a centrepiece
                for (int x = -3; x <= 3; x += 2) {
                    // x runs -3, -1, 1, 3, so each of the walls at z -3 and z 3 gets four merlons
                    // with one-block gaps between them.
                    ctx.setDecayed(x, towerHeight + 1, -3, Blocks.f_50198_);
                    ctx.setDecayed(x, towerHeight + 1, 3, Blocks.f_50198_);
                }
                ctx.set(0, towerHeight + 1, 0, Blocks.f_50682_.m_49966_()
                        .m_61124_(BlockStateProperties.f_61435_, false));
                // The two chests are rolled independently. One sits at ground level and the other
                // at towerHeight - 1 under the crown.
                if (ctx.chance(0.8f)) {
                    ctx.chest(-2, 1, -2, Direction.SOUTH, YwpLoot.NETHER_CAMP);
                }
                if (ctx.chance(0.5f)) {
                    ctx.chest(-2, towerHeight - 1, 2, Direction.SOUTH, YwpLoot.NETHER_SHRINE);
                }
                Deco.rubblePile(ctx, 4, 1, 2, 3);
            });

    /** Broken bridge: decaying deck with two fallen spans, supports every 6 blocks and a small hut in the middle. */
    public static final Blueprint BROKEN_BRIDGE = SimpleBlueprint.named("nether_broken_bridge")
            .radius(16).height(8).depth(14).decay(0.45f).maxSlope(64)
            .site(Blueprint.SiteRule.ANY)
            .build(ctx -> {
                // The deck covers dz from -half to half, so it is 2 * half + 1 blocks long.
                int half = 12 + ctx.random().m_188503_(4);
                for (int dz = -half; dz <= half; dz++) {
                    // The first test skips dz 2 through 6 (five rows). The second skips dz -8
                    // through -6 (three rows), so the deck has two gaps of different widths.
                    if (Math.abs(dz - 4) < 3 || Math.abs(dz + 7) < 2) {
                        continue; // the gap + a narrower fallen span
                    }
                    for (int dx = -2; dx <= 2; dx++) {
                        // The deck is five blocks wide, from x -2 to 2, and is laid with
                        // setDecayed.
                        ctx.setDecayed(dx, 0, dz, Palettes.NETHER_FLOOR);
                    }
                    // Both rails at x ±3 are placed together, only on 70% of the rows.
                    if (ctx.chance(0.7f)) {
                        ctx.set(-3, 1, dz, Blocks.f_50198_);
                        ctx.set(3, 1, dz, Blocks.f_50198_);
                    }
                    // The support rows are multiples of 6. Because the gap check runs first, dz 6
                    // and -6 never get supports, leaving dz 0 and, where the span reaches them,
                    // ±12 and ±18.
                    if (dz % 6 == 0) {
                        // supports below the deck, down through open air
                        for (int y = -1; y >= -12 && ctx.isAir(0, y, dz); y--) {
                            ctx.set(-1, y, dz, Blocks.f_50197_);
                            ctx.set(1, y, dz, Blocks.f_50197_);
                        }
                        for (int y = 1; y <= 4; y++) {
                            ctx.setDecayed(-3, y, dz, Palettes.NETHER_WALL);
                            ctx.setDecayed(3, y, dz, Palettes.NETHER_WALL);
                        }
                        // Only the -3 side gets a cap on top of its five-high column, at y 5.
                        ctx.set(-3, 5, dz, Blocks.f_50681_.m_49966_()
                                .m_61124_(BlockStateProperties.f_61435_, false));
                    }
                }
                // small hut at the centre of the span
                ctx.fillSolid(-2, 1, -1, 2, 1, 1, Palettes.NETHER_WALL);
                // The hut base is a solid 5 by 3 slab at y 1. Only the middle row, z 0, is
                // hollowed for x -1..1 up to y 3, and that row is where the chest goes.
                ctx.hollow(-1, 1, 0, 1, 3, 0);
                if (ctx.chance(0.7f)) {
                    ctx.chest(0, 1, 0, Direction.NORTH, YwpLoot.NETHER_CAMP);
                }
            });

    /** Nether mine: entrance, a tunnel stepping down every 4 blocks, and an ore chamber at the end. */
    public static final Blueprint NETHER_MINE = SimpleBlueprint.named("nether_mine")
            .radius(14).height(6).depth(10).decay(0.35f).maxSlope(64)
            .site(Blueprint.SiteRule.ANY)
            .build(ctx -> {
                // entrance
                ctx.hollow(-1, 1, -2, 1, 3, 2);
                // The entrance posts stand at x ±2 on the front face, z -2, and reach three blocks
                // high.
                for (int y = 1; y <= 3; y++) {
                    ctx.set(-2, y, -2, Blocks.f_50197_);
                    ctx.set(2, y, -2, Blocks.f_50197_);
                }
                // descending tunnel, only where it cuts into terrain
                int y = 1;
                // The tunnel steps down one block at z 4, 8, 12 and 16, so y ends at -3. The
                // chamber below is built at that final y.
                for (int z = 2; z <= 16; z++) {
                    // The step happens before the intersects test, so y keeps descending even for
                    // columns that are skipped. This is what fixes the chamber depth whatever the
                    // terrain.
                    if (z % 4 == 0) {
                        y--;
                    }
                    // The tested box is wider than the tunnel slice: x -3..3, one block below to
                    // four above, and one z on each side. Columns clear of terrain get no floor,
                    // posts, veins or chance draws.
                    if (!ctx.intersects(-3, y - 1, z - 1, 3, y + 4, z + 1)) {
                        continue;
                    }
                    Deco.sealAround(ctx, -1, y, z, 1, y + 2, z, NETHERRACK);
                    ctx.hollow(-1, y, z, 1, y + 2, z);
                    // The floor strip is laid one block under the tunnel, at y - 1, across its
                    // three-block width.
                    ctx.fill(-1, y - 1, z, 1, y - 1, z, Blocks.f_50730_.m_49966_());
                    // Step columns get side posts at x ±2 for the full three-block height and a
                    // block above the centre at y + 3.
                    if (z % 4 == 0) {
                        for (int sy = 0; sy <= 2; sy++) {
                            ctx.set(-2, y + sy, z, Blocks.f_50198_);
                            ctx.set(2, y + sy, z, Blocks.f_50198_);
                        }
                        ctx.set(0, y + 3, z, Blocks.f_50197_);
                    }
                    if (ctx.chance(0.25f)) {
                        // A nested chance picks which wall, x -2 or x 2, the vein starts in.
                        Deco.oreVein(ctx, ctx.chance(0.5f) ? -2 : 2, y + 1, z, Palettes.NETHER_ORES, 5);
                    }
                    if (ctx.chance(0.12f)) {
                        ctx.set(0, y + 2, z, Blocks.f_50682_.m_49966_()
                                .m_61124_(BlockStateProperties.f_61435_, true));
                    }
                }
                // chamber at the bottom
                ctx.hollow(-3, y, 16, 3, y + 3, 20);
                Deco.sealAround(ctx, -3, y, 16, 3, y + 3, 20, NETHERRACK);
                // The chamber floor lies at y - 1, which is -4.
                ctx.fill(-3, y - 1, 16, 3, y - 1, 20, Blocks.f_50730_.m_49966_());
                for (int i = 0; i < 6; i++) {
                    // All six veins start at z 21, one block past the chamber's far end, with x
                    // drawn at random each time.
                    Deco.oreVein(ctx, ctx.random().m_188503_(7) - 3, y + 1, 21, Palettes.NETHER_ORES, 6);
                }
                // Unlike most other chests in this roster, this one is placed unconditionally.
                ctx.chest(-2, y, 19, Direction.EAST, YwpLoot.NETHER_MINE);
                Deco.crates(ctx, 2, y, 17, YwpLoot.NETHER_MINE, 0.6f);
                if (ctx.spawnersAllowed() && ctx.chance(0.4f)) {
                    ctx.spawner(0, y, 18, EntityType.f_20468_);
                }
            });

    /**
     * Buried chamber: a sealed blackstone vault 8 blocks below the anchor, marked by a column
     * running up to the surface.
     */
    public static final Blueprint HIDDEN_CHAMBER = SimpleBlueprint.named("nether_hidden_chamber")
            .radius(7).height(4).depth(12).decay(0.15f).maxSlope(64)
            .site(Blueprint.SiteRule.ANY)
            .build(ctx -> {
                // With floorY -8, the cavity runs y -8..-4. The vault floor is at -9, its walls at
                // -8..-4, and its roof at -3.
                int floorY = -8;
                ctx.hollow(-4, floorY, -4, 4, floorY + 4, 4);
                Deco.sealAround(ctx, -4, floorY, -4, 4, floorY + 4, 4, NETHERRACK);
                // the vault
                ctx.fillSolid(-5, floorY - 1, -5, 5, floorY - 1, 5, Palettes.BLACKSTONE_WALL);
                ctx.walls(-5, floorY, -5, 5, floorY + 4, 5, Palettes.BLACKSTONE_WALL);
                ctx.fillSolid(-5, floorY + 5, -5, 5, floorY + 5, 5, Palettes.BLACKSTONE_WALL);
                // marker column from the vault roof up to the surface
                for (int y = floorY + 6; y <= 0; y++) {
                    // The column fills y -2, -1 and 0, three blocks between the vault roof at -3
                    // and the marker at y 1.
                    ctx.set(0, y, 0, Blocks.f_50706_);
                }
                ctx.set(0, 1, 0, Blocks.f_50737_);
                // gx and gz each take only -3 and 3, so one full-height column stands in each of
                // the four inner corners.
                for (int gx = -3; gx <= 3; gx += 6) {
                    for (int gz = -3; gz <= 3; gz += 6) {
                        for (int y = floorY; y <= floorY + 4; y++) {
                            ctx.set(gx, y, gz, Blocks.f_50138_.m_49966_()
                                    .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
                        }
                    }
                }
                ctx.set(0, floorY, 0, Blocks.f_50729_);
                ctx.chest(-3, floorY, 0, Direction.EAST, YwpLoot.NETHER_ANCIENT);
                ctx.chest(3, floorY, 0, Direction.WEST, YwpLoot.NETHER_SHRINE);
                // This places one block at distance 2 from the centre in each of the four
                // horizontal directions, on the vault floor.
                for (Direction d : Direction.Plane.HORIZONTAL) {
                    ctx.set(d.m_122429_() * 2, floorY, d.m_122431_() * 2,
                            Blocks.f_50682_.m_49966_().m_61124_(BlockStateProperties.f_61435_, false));
                }
                // Unlike in the other blueprints, the spawner here has no chance roll; it depends
                // only on spawnersAllowed().
                if (ctx.spawnersAllowed()) {
                    ctx.spawner(0, floorY + 1, -3, EntityType.f_20497_);
                }
            });

    /** Ancient hall: large ruined hall with broken pillars, side channels, an altar and a cellar below. */
    public static final Blueprint ANCIENT_HALL = SimpleBlueprint.named("nether_ancient_hall")
            .radius(18).height(16).depth(12).decay(0.4f).maxSlope(64)
            .site(Blueprint.SiteRule.ANY)
            .build(ctx -> {
                // The floor is three layers deep (y -2..0) and 25 by 17 blocks. It has a slab
                // layer above it at y 1, and walls at x ±11 and z ±7 reach y 9.
                ctx.fillSolid(-12, -2, -8, 12, 0, 8, Palettes.NETHER_FLOOR);
                ctx.fillSolid(-11, 1, -7, 11, 1, 7, Palettes.BLACKSTONE_WALL);
                ctx.walls(-11, 2, -7, 11, 9, 7, Palettes.NETHER_WALL);
                ctx.hollow(-10, 2, -6, 10, 9, 6);
                // upper walls crumble more than the middle
                Deco.breach(ctx, -11, 7, -7, 11, 9, 7, 0.35f);
                Deco.breach(ctx, -11, 4, -7, 11, 6, 7, 0.1f);
                // two rows of broken pillars
                for (int px = -8; px <= 8; px += 4) {
                    for (int pz = -4; pz <= 4; pz += 8) {
                        if (px == 0 && pz == 4) continue; // the altar stands there
                        int broken = 4 + ctx.random().m_188503_(5);
                        for (int y = 2; y < 2 + broken; y++) {
                            ctx.setDecayed(px, y, pz, Palettes.BLACKSTONE_WALL);
                        }
                        if (ctx.chance(0.5f)) {
                            // The optional cap sits directly on the last placed block, at y 2 +
                            // broken.
                            ctx.set(px, 2 + broken, pz, Blocks.f_50737_);
                        }
                    }
                }
                // channels along both long walls
                for (int cx = -10; cx <= 10; cx++) {
                    // The channels sit in the y 1 layer at z ±6, just inside the walls at z ±7,
                    // and run the full interior length.
                    ctx.set(cx, 1, -6, Blocks.f_49991_);
                    ctx.set(cx, 1, 6, Blocks.f_49991_);
                }
                // altar
                ctx.fillSolid(-2, 2, 3, 2, 2, 5, Palettes.BLACKSTONE_WALL);
                ctx.set(0, 3, 4, Blocks.f_50712_);
                ctx.set(0, 4, 4, Blocks.f_50312_.m_49966_()
                        .m_61124_(BlockStateProperties.f_61390_, 8));
                ctx.chest(-2, 3, 4, Direction.EAST, YwpLoot.NETHER_ANCIENT);
                ctx.chest(2, 3, 4, Direction.WEST, YwpLoot.NETHER_SHRINE);
                // cellar under the altar
                ctx.hollow(-2, -1, 2, 2, 1, 6);
                ctx.walls(-3, -2, 1, 3, 2, 7, Palettes.NETHER_WALL);
                ctx.fillSolid(-3, -2, 1, 3, -2, 7, Palettes.NETHER_WALL);
                ctx.chest(0, -1, 5, Direction.NORTH, YwpLoot.NETHER_ANCIENT);
                if (ctx.spawnersAllowed()) {
                    ctx.spawner(0, -1, 3, EntityType.f_20497_);
                }
                // corner posts outside the front wall
                for (int side = -1; side <= 1; side += 2) {
                    // side takes -1 and 1, so the two posts stand at x ±11, z -8, one block
                    // outside the front wall at z -7.
                    int sx = side * 11;
                    for (int y = 2; y <= 8; y++) {
                        ctx.setDecayed(sx, y, -8, Palettes.NETHER_WALL);
                    }
                    ctx.set(sx, 9, -8, Blocks.f_50682_.m_49966_()
                            .m_61124_(BlockStateProperties.f_61435_, false));
                }
                // entrance
                ctx.fill(-1, 2, -7, 1, 4, -7, Blocks.f_50016_.m_49966_());
                for (int i = 0; i < 6; i++) {
                    Deco.rubblePile(ctx, ctx.random().m_188503_(21) - 10, 2, ctx.random().m_188503_(13) - 6, 2);
                }
                ctx.set(-6, 2, 0, Blocks.f_50412_.m_49966_()
                        .m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
            });

    // ---- tiered rosters -----------------------------------------------------

    public static List<Blueprint> small() {
        // This list holds the two small-tier entries.
        return List.of(RUINED_CAMP, LAVA_SHRINE);
    }

    /**
     * This list holds the three medium-tier entries.
     */
    public static List<Blueprint> medium() {
        return List.of(WATCHTOWER, BROKEN_BRIDGE, HIDDEN_CHAMBER);
    }
}
