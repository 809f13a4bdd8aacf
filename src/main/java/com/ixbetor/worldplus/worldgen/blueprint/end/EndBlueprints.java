/*
 * Defines six End structure blueprints as static constants, each built through the SimpleBlueprint
 * builder with size, decay and slope settings plus a lambda that draws the structure through ctx
 * calls, Palettes block sets and Deco helpers. Each lambda issues its calls in a fixed sequence:
 * floors, walls and hollows first, then openings, lights and chests in the spaces they leave.
 * Random choices come from ctx.random() and ctx.chance. Every spawner call is guarded by
 * ctx.spawnersAllowed(). small() and medium() expose the constants as lists.
 */
package com.ixbetor.worldplus.worldgen.blueprint.end;

import com.ixbetor.worldplus.registry.YwpLoot;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Deco;
import com.ixbetor.worldplus.worldgen.blueprint.SimpleBlueprint;
import com.ixbetor.worldplus.worldgen.util.Palettes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * The End's treasure catalogue:
 *
 * <ul>
 *   <li><b>Small</b> — {@link #SMALL_RUIN}</li>
 *   <li><b>Medium</b> — {@link #WATCHTOWER}, {@link #VOID_BRIDGE},
 *       {@link #OBSERVATORY}</li>
 *   <li><b>Large</b> — {@link #ANCIENT_TEMPLE},
 *       {@link #FORTRESS_RUINS}</li>
 * </ul>
 *
 * @see Blueprint
 */
public final class EndBlueprints {

    /**
     * Private and empty so the class cannot be instantiated; its blueprints are static fields
     * created when the class initialises.
     */
    private EndBlueprints() {
    }

    // --- small --------------------------------------------------------------

    public static final Blueprint SMALL_RUIN = SimpleBlueprint.named("end_small_ruin")
            .radius(7).height(6).depth(5)
            .decay(0.5f).maxSlope(4)
            .build(ctx -> {
                // Walled floor with corner pillars and a breached upper wall.
                int rx = 3 + ctx.random().m_188503_(2);
                // rx and rz are each 3 plus a separate draw from ctx.random() with argument 2, so
                // the footprint can differ on the two axes.
                int rz = 3 + ctx.random().m_188503_(2);
                ctx.fillSolid(-rx, 0, -rz, rx, 0, rz, Palettes.END_FLOOR);
                ctx.walls(-rx, 1, -rz, rx, 3, rz, Palettes.END_WALL);
                // Walls go over the full box first, then the interior one block in from every side
                // is hollowed, leaving a one-block shell from y=1 to 3 on the y=0 floor.
                ctx.hollow(-rx + 1, 1, -rz + 1, rx - 1, 3, rz - 1);
                // The breach covers only the band y=2..3, so the bottom course at y=1 is left to
                // the walls and hollow alone.
                Deco.breach(ctx, -rx, 2, -rz, rx, 3, rz, 0.5f);
                // Stepping by rx*2 from -rx visits just x=-rx and x=rx; the inner loop does the
                // same for z, giving one pillar per corner, each with its own height of 2 plus a
                // draw with argument 4, rising from y=1.
                for (int dx = -rx; dx <= rx; dx += rx * 2) {
                    for (int dz = -rz; dz <= rz; dz += rz * 2) {
                        int h = 2 + ctx.random().m_188503_(4);
                        for (int y = 1; y <= h; y++) {
                            ctx.set(dx, y, dz, Blocks.f_50441_.m_49966_().m_61124_(
                                    BlockStateProperties.f_61365_, Direction.Axis.Y));
                        }
                    }
                }
                // The light sits at the centre of the floor with probability 0.6.
                if (ctx.chance(0.6f)) {
                    ctx.set(0, 1, 0, Blocks.f_50489_.m_49966_().m_61124_(
                            BlockStateProperties.f_61372_, Direction.UP));
                }
                // Small buried chamber underneath holding the chest.
                ctx.hollow(-1, -3, -1, 1, -1, 1);
                // The cavity dug just before spans x and z -1..1 and y -3..-1; these walls enclose
                // it one block out at ±2 from y=-4 to 0, and the next fill seals the bottom at
                // y=-4.
                ctx.walls(-2, -4, -2, 2, 0, 2, Palettes.END_WALL);
                ctx.fillSolid(-2, -4, -2, 2, -4, 2, Palettes.END_WALL);
                // The chest stands on the sealed floor at y=-4, at the cavity's centre, buried
                // below the visible ruin.
                ctx.chest(0, -3, 0, Direction.NORTH, YwpLoot.END_RUINS);
                // The rubble pile sits at x=rx+1, one block outside the east wall, with size
                // argument 3.
                Deco.rubblePile(ctx, rx + 1, 1, 0, 3);
            });

    // --- medium -------------------------------------------------------------

    public static final Blueprint WATCHTOWER = SimpleBlueprint.named("end_watchtower")
            .radius(6).height(22).depth(6)
            .decay(0.45f).maxSlope(4)
            .build(ctx -> {
                // A slim, tall tower with landings inside.
                int h = 12 + ctx.random().m_188503_(7);
                // The 7x7 floor at y=0 carries walls up to h, the random height drawn just above,
                // which also fixes the crown, landings, ladder end and crenellations.
                ctx.fillSolid(-3, 0, -3, 3, 0, 3, Palettes.END_FLOOR);
                ctx.walls(-3, 1, -3, 3, h, 3, Palettes.END_WALL);
                ctx.hollow(-2, 1, -2, 2, h, 2);
                // These two sets replace the centre of the north wall (z=-3) at y=1 and y=2; they
                // must follow the walls call or the walls would cover them.
                ctx.set(0, 1, -3, Blocks.f_50016_);
                ctx.set(0, 2, -3, Blocks.f_50016_);
                // top crown, crumbling more towards the top
                for (int y = h - 6; y <= h; y++) {
                    // The probability argument rises by 0.1 per layer from 0.1 at y=h-6 to 0.7 at
                    // y=h; with h=15, y=9 gets 0.1 and y=15 gets 0.7.
                    Deco.breach(ctx, -3, y, -3, 3, y, 3, 0.1f * (y - (h - 7)));
                }
                // Landings every 5 blocks with a gap in the corner and a light.
                for (int y = 5; y < h; y += 5) {
                    // Landings start at y=5 and step by 5 while below h, so h=15 gives landings at
                    // y=5 and 10 but not 15; each fills the whole 5x5 interior at that y.
                    ctx.fill(-2, y, -2, 2, y, 2, Blocks.f_50492_.m_49966_());
                    // The (2, y, 2) corner is cleared before the breach adds random holes, and the
                    // light goes at (-2, y+1, -2), diagonally opposite. The ladder added after
                    // this loop runs up column (2, y, 1) beside the gap; running it after the
                    // landings keeps each landing fill from covering that column.
                    ctx.set(2, y, 2, Blocks.f_50016_);
                    Deco.breach(ctx, -2, y, -2, 2, y, 2, 0.3f);
                    ctx.set(-2, y + 1, -2, Blocks.f_50489_.m_49966_().m_61124_(
                            BlockStateProperties.f_61372_, Direction.UP));
                }
                // Ladder up through the landing gaps.
                Deco.ladder(ctx, 2, 1, 1, h - 1, Direction.NORTH);
                // Slab crenellations up top.
                for (int x = -3; x <= 3; x += 2) {
                    // x steps -3, -1, 1, 3, putting bottom slabs on alternate blocks along the
                    // north and south wall tops at h+1.
                    ctx.setDecayed(x, h + 1, -3, Blocks.f_50469_.m_49966_()
                            .m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
                    ctx.setDecayed(x, h + 1, 3, Blocks.f_50469_.m_49966_()
                            .m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
                }
                // The ground-floor chest in the (-2, 1, -2) corner appears with probability 0.85;
                // the upper chest at y=h-1 appears with probability 0.55 and uses END_TEMPLE
                // instead of END_RUINS.
                if (ctx.chance(0.85f)) {
                    ctx.chest(-2, 1, -2, Direction.SOUTH, YwpLoot.END_RUINS);
                }
                if (ctx.chance(0.55f)) {
                    ctx.chest(-2, h - 1, 2, Direction.SOUTH, YwpLoot.END_TEMPLE);
                }
                // Because && short-circuits, ctx.chance(0.3f) is called only when spawners are
                // allowed; the spawner then sits at the centre of the ground floor.
                if (ctx.spawnersAllowed() && ctx.chance(0.3f)) {
                    ctx.spawner(0, 1, 0, EntityType.f_20566_);
                }
                // Rubble at x=5 lies two blocks outside the east wall at x=3.
                Deco.rubblePile(ctx, 5, 1, -2, 3);
            });

    public static final Blueprint OBSERVATORY = SimpleBlueprint.named("end_observatory")
            .radius(11).height(14).depth(10)
            .decay(0.35f).maxSlope(6)
            .build(ctx -> {
                // A ring of pillars around an open ring floor, with a vault
                // in the foundation.
                for (int x = -9; x <= 9; x++) {
                    for (int z = -9; z <= 9; z++) {
                        int d2 = x * x + z * z;
                        // Keeps cells with squared distance 9..81 from the centre, a ring between
                        // radius 3 and 9: (9, 0) with 81 is included, (6, 7) with 85 is not. The
                        // 5x5 shaft hollowed next reaches at most d2=8 at (2, 2), so it lies
                        // wholly inside the ring's open middle.
                        if (d2 <= 81 && d2 >= 9) {
                            ctx.setDecayed(x, 0, z, Palettes.END_FLOOR);
                        }
                    }
                }
                // Open shaft under the floor ring.
                ctx.hollow(-2, -10, -2, 2, 1, 2);
                // Pillars at the ring edge and partway in.
                for (int i = 0; i < 12; i++) {
                    // Angles step by pi/6 for twelve pillars at r=8; for i=1, cos and sin of pi/6
                    // times 8 are 6.93 and 4.0, rounding to (7, 4).
                    double a = i * Math.PI / 6.0;
                    int r = 8;
                    int px = (int) Math.round(Math.cos(a) * r);
                    int pz = (int) Math.round(Math.sin(a) * r);
                    // Each pillar gets its own height ph, 3 plus a draw with argument 5, and the
                    // optional light at ph+1 sits on its top with probability 0.55.
                    int ph = 3 + ctx.random().m_188503_(5);
                    for (int y = 1; y <= ph; y++) {
                        ctx.setDecayed(px, y, pz, Blocks.f_50441_.m_49966_()
                                .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
                    }
                    if (ctx.chance(0.55f)) {
                        ctx.set(px, ph + 1, pz, Blocks.f_50489_.m_49966_().m_61124_(
                                BlockStateProperties.f_61372_, Direction.UP));
                    }
                }
                for (int i = 0; i < 8; i++) {
                    // The 0.4 radian offset puts each of the eight inner posts at r=4 between two
                    // outer pillar angles; for i=0, 4*cos 0.4 = 3.68 and 4*sin 0.4 = 1.56,
                    // rounding to (4, 2).
                    double a = i * Math.PI / 4.0 + 0.4;
                    int r = 4;
                    int px = (int) Math.round(Math.cos(a) * r);
                    int pz = (int) Math.round(Math.sin(a) * r);
                    ctx.set(px, 1, pz, Blocks.f_50614_);
                    ctx.set(px, 2, pz, Blocks.f_50489_.m_49966_().m_61124_(
                            BlockStateProperties.f_61372_, Direction.UP));
                }
                // Foundation vault with a ladder down.
                ctx.hollow(-3, -6, 4, 3, -2, 9);
                // Walls one block outside the cavity (x -3..3, y -6..-2, z 4..9), a floor at y=-7
                // and a ceiling at y=-1 close the vault on every side under the +z part of the
                // ring.
                ctx.walls(-4, -7, 3, 4, -1, 10, Palettes.END_WALL);
                ctx.fillSolid(-4, -7, 3, 4, -7, 10, Palettes.END_WALL);
                ctx.fillSolid(-4, -1, 3, 4, -1, 10, Palettes.END_WALL);
                // The f_50627_ column at (3, -1, 6) and (3, 0, 6) cuts through the vault ceiling
                // and the ring floor, whose cell there has d2=45. The ladder call then uses the
                // same x and z with -5 and 0.
                ctx.fill(3, -1, 6, 3, 0, 6, Blocks.f_50627_.m_49966_());
                Deco.ladder(ctx, 3, -5, 6, 0, Direction.WEST);
                // f_50723_ sits on the vault floor at x=0. The chest at (-3, -6, 5) is always
                // placed; the one at (3, -6, 8) appears with probability 0.6.
                ctx.set(0, -6, 6, Blocks.f_50723_);
                ctx.chest(-3, -6, 5, Direction.EAST, YwpLoot.END_TEMPLE);
                if (ctx.chance(0.6f)) {
                    ctx.chest(3, -6, 8, Direction.WEST, YwpLoot.END_RUINS);
                }
                ctx.set(-2, -5, 9, Blocks.f_50489_.m_49966_().m_61124_(
                        BlockStateProperties.f_61372_, Direction.UP));
            });

    /**
     * A long decayed bridge with gaps in the deck and a booth at the
     * midpoint; placed with {@link Blueprint.SiteRule#ANY}.
     */
    public static final Blueprint VOID_BRIDGE = SimpleBlueprint.named("end_void_bridge")
            .radius(24).height(8).depth(10)
            .decay(0.55f).maxSlope(64)
            .site(Blueprint.SiteRule.ANY)
            .build(ctx -> {
                // half sets the deck span z=-half..half as 18 plus a draw with argument 6.
                int half = 18 + ctx.random().m_188503_(6);
                // Deck gaps: |z-6|<4 skips z=3..9 and |z+9|<3 skips z=-11..-7, and because
                // continue comes first, those rows get no deck, rails or pillars.
                for (int z = -half; z <= half; z++) {
                    // Two broken stretches of the deck.
                    if (Math.abs(z - 6) < 4 || Math.abs(z + 9) < 3) {
                        continue; // gap in deck
                    }
                    for (int x = -1; x <= 1; x++) {
                        ctx.setDecayed(x, 0, z, Palettes.END_FLOOR);
                    }
                    // Each remaining row gets f_50614_ on both sides at x=±2 together, with
                    // probability 0.5.
                    if (ctx.chance(0.5f)) {
                        ctx.set(-2, 1, z, Blocks.f_50614_);
                        ctx.set(2, 1, z, Blocks.f_50614_);
                    }
                    // Java's % keeps the sign, so negative multiples of 8 also give 0. Since z=8
                    // and z=-8 fall in the gaps, pillar pairs stand at z=0, ±16 and any further
                    // multiple of 8 within the span.
                    if (z % 8 == 0) {
                        for (int y = 1; y <= 5; y++) {
                            ctx.setDecayed(-2, y, z, Blocks.f_50441_.m_49966_()
                                    .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
                            ctx.setDecayed(2, y, z, Blocks.f_50441_.m_49966_()
                                    .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
                        }
                        ctx.set(-2, 6, z, Blocks.f_50489_.m_49966_().m_61124_(
                                BlockStateProperties.f_61372_, Direction.UP));
                        ctx.set(2, 6, z, Blocks.f_50489_.m_49966_().m_61124_(
                                BlockStateProperties.f_61372_, Direction.UP));
                    }
                }
                // Lone lookout booth at the midpoint.
                ctx.hollow(-2, 1, -1, 2, 3, 1);
                // The cavity hollowed just before, after the deck loop, spans x -2..2, y 1..3, z
                // -1..1, so it covers the z=0 pillar pair at x=±2 for those heights. These walls
                // and the y=4 roof then enclose it.
                ctx.walls(-3, 0, -2, 3, 4, 2, Palettes.END_WALL);
                ctx.fillSolid(-3, 4, -2, 3, 4, 2, Palettes.END_WALL);
                // The f_50016_ fill at x -1..1, y 1..3 replaces the middle of the booth's north
                // wall at z=-2, and the chest at z=1 faces north towards it.
                ctx.fill(-1, 1, -2, 1, 3, -2, Blocks.f_50016_.m_49966_());
                ctx.chest(0, 1, 1, Direction.NORTH, YwpLoot.END_RUINS);
            });

    // --- large --------------------------------------------------------------

    public static final Blueprint ANCIENT_TEMPLE = SimpleBlueprint.named("end_ancient_temple")
            .radius(16).height(20).depth(14)
            .decay(0.3f).maxSlope(8)
            .build(ctx -> {
                // Stepped plateau with a walled temple, pillars around the
                // rim and a buried vault.
                for (int tier = 0; tier < 3; tier++) {
                    // The tiers shrink by 3 per step: r=12 at y=0, 9 at y=1, 6 at y=2. The top
                    // tier's edge at ±6 matches the temple walls that start at y=3.
                    int r = 12 - tier * 3;
                    int y = tier;
                    ctx.fillSolid(-r, y, -r, r, y, r, Palettes.END_FLOOR);
                }
                ctx.walls(-6, 3, -6, 6, 10, 6, Palettes.END_WALL);
                ctx.hollow(-5, 3, -5, 5, 10, 5);
                // flat roof, partly breached
                ctx.fillSolid(-6, 11, -6, 6, 11, 6, Palettes.END_WALL);
                // The breach spans y=9..11, so it hits the top two wall courses as well as the
                // roof just filled.
                Deco.breach(ctx, -6, 9, -6, 6, 11, 6, 0.3f);
                // rim pillars
                for (int x = -9; x <= 9; x += 3) {
                    // x runs -9..9 in steps of 3, seven positions on each of z=-9 and z=9. The
                    // next loop covers x=±9 but stops z at ±6 so it does not repeat the four
                    // corners. Each pillar draws its own height h, 5 plus argument 4, and rises
                    // from y=3.
                    for (int z : new int[]{-9, 9}) {
                        int h = 5 + ctx.random().m_188503_(4);
                        for (int y = 3; y < 3 + h; y++) {
                            ctx.setDecayed(x, y, z, Blocks.f_50441_.m_49966_()
                                    .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
                        }
                    }
                }
                for (int z = -6; z <= 6; z += 3) {
                    for (int x : new int[]{-9, 9}) {
                        int h = 5 + ctx.random().m_188503_(4);
                        for (int y = 3; y < 3 + h; y++) {
                            ctx.setDecayed(x, y, z, Blocks.f_50441_.m_49966_()
                                    .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
                        }
                    }
                }
                // entrance and approach stair
                ctx.fill(-1, 3, -6, 1, 5, -6, Blocks.f_50016_.m_49966_());
                for (int t = 0; t < 3; t++) {
                    // Stair blocks at z = -12, -9 and -6 climb y 0, 1 and 2, one per tier edge.
                    ctx.set(0, t, -12 + t * 3, Blocks.f_50442_.m_49966_().m_61124_(
                            BlockStateProperties.f_61374_, Direction.NORTH));
                }
                // altar with a light on top
                ctx.set(0, 3, 3, Blocks.f_50723_);
                ctx.set(0, 4, 3, Blocks.f_50489_.m_49966_().m_61124_(
                        BlockStateProperties.f_61372_, Direction.UP));
                // interior pillars
                for (int x = -4; x <= 4; x += 8) {
                    // x and z each take only -4 and 4, so four interior pillars fill y=3..9, one
                    // below the hollow's top at y=10.
                    for (int z = -4; z <= 4; z += 8) {
                        for (int y = 3; y <= 9; y++) {
                            ctx.set(x, y, z, Blocks.f_50441_.m_49966_()
                                    .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
                        }
                    }
                }
                // Both temple chests sit on the floor at y=3, facing inward from x=-3 and x=3.
                ctx.chest(-3, 3, 4, Direction.EAST, YwpLoot.END_TEMPLE);
                ctx.chest(3, 3, 4, Direction.WEST, YwpLoot.END_TEMPLE);
                // When allowed, the spawner sits at (0, 3, -3), between the entrance at z=-6 and
                // the altar at z=3.
                if (ctx.spawnersAllowed()) {
                    ctx.spawner(0, 3, -3, EntityType.f_20566_);
                }
                // buried vault
                ctx.hollow(-3, -5, 1, 3, -2, 6);
                // The vault walls sit one block outside the cavity dug just before (x -3..3, y
                // -5..-2, z 1..6), sealed by a floor at y=-6 and a ceiling at y=-1.
                ctx.walls(-4, -6, 0, 4, -1, 7, Palettes.END_WALL);
                ctx.fillSolid(-4, -6, 0, 4, -6, 7, Palettes.END_WALL);
                ctx.fillSolid(-4, -1, 0, 4, -1, 7, Palettes.END_WALL);
                // f_50080_ stands at the vault centre with the light above it, between two
                // END_VAULT chests on opposite walls.
                ctx.set(0, -5, 3, Blocks.f_50080_);
                ctx.set(0, -4, 3, Blocks.f_50489_.m_49966_().m_61124_(
                        BlockStateProperties.f_61372_, Direction.UP));
                ctx.chest(-3, -5, 2, Direction.EAST, YwpLoot.END_VAULT);
                ctx.chest(3, -5, 5, Direction.WEST, YwpLoot.END_VAULT);
                // The rubble piles at (10, 3, 4) and (-10, 3, -5) lie just outside the rim pillar
                // lines at x=±9.
                Deco.rubblePile(ctx, 10, 3, 4, 3);
                Deco.rubblePile(ctx, -10, 3, -5, 3);
            });

    /**
     * The parts go down in order: curtain, gate, corner towers, great hall, basement, then rubble.
     * Each part is drawn over whatever the earlier ones left at the same positions.
     */
    public static final Blueprint FORTRESS_RUINS = SimpleBlueprint.named("end_fortress_ruins")
            .radius(22).height(18).depth(16)
            .decay(0.45f).maxSlope(10)
            .build(ctx -> {
                // A sprawling ruined citadel: a front gate, four corner
                // towers (partial), a great hall, and a basement vault. Heavy
                // decay, aggressive rubble scatter.
                // outer curtain
                ctx.fillSolid(-16, 0, -16, 16, 0, 16, Palettes.END_FLOOR);
                ctx.walls(-16, 1, -16, 16, 7, 16, Palettes.END_WALL);
                // Two breaches split the curtain: y=4..7 at argument 0.4 and y=1..3 at 0.12, so
                // the upper band gets the higher argument.
                Deco.breach(ctx, -16, 4, -16, 16, 7, 16, 0.4f);
                Deco.breach(ctx, -16, 1, -16, 16, 3, 16, 0.12f);
                // front gate gap
                ctx.fill(-2, 1, -16, 2, 5, -16, Blocks.f_50016_.m_49966_());
                // corner towers (partially broken)
                for (int tx : new int[]{-14, 14}) {
                    for (int tz : new int[]{-14, 14}) {
                        // Each tower draws its own height th, 9 plus argument 6. Its walls span
                        // tx±3, for example 11..17 for tx=14, so the hollow 12..16 takes in the
                        // curtain line at ±16 inside the tower's footprint.
                        int th = 9 + ctx.random().m_188503_(6);
                        ctx.walls(tx - 3, 1, tz - 3, tx + 3, th, tz + 3, Palettes.END_WALL);
                        ctx.hollow(tx - 2, 1, tz - 2, tx + 2, th, tz + 2);
                        for (int y = th - 5; y <= th; y++) {
                            // The argument grows by 0.12 per layer from 0.12 at y=th-5 to 0.72 at
                            // y=th; with th=12, y=7 gets 0.12 and y=12 gets 0.72.
                            Deco.breach(ctx, tx - 3, y, tz - 3, tx + 3, y, tz + 3, 0.12f * (y - (th - 6)));
                        }
                        // The ladder is at x=tx+2, the interior's +x edge, and reaches th-2. The
                        // light sits at the tower centre at th-1, and the chest stands in the
                        // tx-2, tz-2 corner with probability 0.6.
                        Deco.ladder(ctx, tx + 2, 1, tz + 1, th - 2, Direction.NORTH);
                        ctx.set(tx, th - 1, tz, Blocks.f_50489_.m_49966_().m_61124_(
                                BlockStateProperties.f_61372_, Direction.UP));
                        if (ctx.chance(0.6f)) {
                            ctx.chest(tx - 2, 1, tz - 2, Direction.SOUTH, YwpLoot.END_RUINS);
                        }
                    }
                }
                // great hall
                ctx.walls(-7, 1, -5, 7, 9, 5, Palettes.END_WALL);
                // The hall walls span x -7..7, z -5..5, y 1..9, with the hollow one block in; the
                // roof at y=10 is breached over y=7..10.
                ctx.hollow(-6, 1, -4, 6, 9, 4);
                ctx.fillSolid(-7, 10, -5, 7, 10, 5, Palettes.END_WALL);
                Deco.breach(ctx, -7, 7, -5, 7, 10, 5, 0.35f);
                // opening mouth
                ctx.fill(-1, 1, -5, 1, 3, -5, Blocks.f_50016_.m_49966_());
                // upper hall floor, partly broken
                ctx.fill(-6, 5, -4, 6, 5, 4, Blocks.f_50492_.m_49966_());
                // The upper floor at y=5 spans the whole hall interior, and this breach holes it;
                // the gallery chest at (5, 6, -3) stands on it.
                Deco.breach(ctx, -6, 5, -4, 6, 5, 4, 0.3f);
                // altar + stash
                ctx.set(0, 1, 4, Blocks.f_50723_);
                ctx.chest(-5, 1, 3, Direction.EAST, YwpLoot.END_TEMPLE);
                ctx.chest(5, 6, -3, Direction.WEST, YwpLoot.END_RUINS); // upper gallery
                // basement vault + ladder entry
                int base = -7;
                // base=-7 anchors the basement: cavity y -7..-3, walls -8..-2, floor at -8 and
                // ceiling at -2, all under the great hall's footprint.
                ctx.hollow(-6, base, -4, 6, base + 4, 4);
                ctx.walls(-7, base - 1, -5, 7, base + 5, 5, Palettes.END_WALL);
                ctx.fillSolid(-7, base - 1, -5, 7, base - 1, 5, Palettes.END_WALL);
                ctx.fillSolid(-7, base + 5, -5, 7, base + 5, 5, Palettes.END_WALL);
                // The f_50627_ column at x=6, z=3 runs y -6..0, through the basement ceiling and
                // the y=0 floor inside the hall's hollow (x -6..6, z -4..4). The ladder call uses
                // the same column from base+1 to -1.
                ctx.fill(6, base + 1, 3, 6, 0, 3, Blocks.f_50627_.m_49966_());
                Deco.ladder(ctx, 6, base + 1, 3, -1, Direction.WEST);
                // row of pillars
                for (int x = -4; x <= 4; x += 4) {
                    // x takes -4, 0 and 4, giving three pillars on z=0 that fill the cavity's full
                    // height base..base+4.
                    for (int y = base; y <= base + 4; y++) {
                        ctx.set(x, y, 0, Blocks.f_50441_.m_49966_()
                                .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
                    }
                }
                ctx.set(-2, base + 1, -2, Blocks.f_50489_.m_49966_().m_61124_(
                        BlockStateProperties.f_61372_, Direction.UP));
                // The vault chests stand in opposite corners (-6, -4) and (6, 4); when allowed,
                // the spawner goes at (0, base, 3).
                ctx.chest(-6, base, -4, Direction.EAST, YwpLoot.END_VAULT);
                ctx.chest(6, base, 4, Direction.WEST, YwpLoot.END_TEMPLE);
                if (ctx.spawnersAllowed()) {
                    ctx.spawner(0, base, 3, EntityType.f_20566_);
                }
                // heavy rubble scatter
                for (int i = 0; i < 10; i++) {
                    // Ten piles of size 2 go at y=1; each pile's x and z are drawn separately from
                    // ctx.random() with argument 31 and then reduced by 15.
                    Deco.rubblePile(ctx,
                            ctx.random().m_188503_(31) - 15,
                            1,
                            ctx.random().m_188503_(31) - 15,
                            2);
                }
            });

    // --- catalogue ----------------------------------------------------------

    public static List<Blueprint> small() {
        // List.of returns an unmodifiable list, so callers cannot add to the catalogue.
        return List.of(SMALL_RUIN);
    }

    public static List<Blueprint> medium() {
        // Same for the three medium blueprints, in the order WATCHTOWER, VOID_BRIDGE, OBSERVATORY.
        return List.of(WATCHTOWER, VOID_BRIDGE, OBSERVATORY);
    }
}
