package com.ixbetor.worldplus.worldgen.blueprint;

import com.ixbetor.worldplus.worldgen.util.BlockPalette;
import com.ixbetor.worldplus.worldgen.util.BuildContext;
import com.ixbetor.worldplus.worldgen.util.Palettes;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Composable decoration pieces. Each piece takes its randomness from the
 * {@link BuildContext} and only writes through the context.
 *
 * <p>These are small, separate pieces; blueprints assemble them.
 */
public final class Deco {

    private Deco() {}

    // ---------- fire & light ----------

    /** A campfire that is sometimes lit. */
    public static void campfire(BuildContext ctx, int x, int y, int z, float litChance) {
        // Only the lit flag is random; the facing is always north.
        BlockState fire = Blocks.f_50683_.m_49966_()
                .m_61124_(BlockStateProperties.f_61443_, ctx.chance(litChance))
                .m_61124_(BlockStateProperties.f_61374_, Direction.NORTH);
        ctx.set(x, y, z, fire);
    }

    /** A fire ring ringed with scattered stone; sometimes lit. */
    public static void firePit(BuildContext ctx, int x, int y, int z, float litChance) {
        // Four side stones plus two of the four corners give a ragged ring, not a full square.
        for (Direction d : Direction.Plane.HORIZONTAL) {
            ctx.setDecayed(x + d.m_122429_(), y, z + d.m_122431_(), Palettes.RUBBLE);
        }
        ctx.setDecayed(x + 1, y, z + 1, Palettes.RUBBLE);
        ctx.setDecayed(x - 1, y, z - 1, Palettes.RUBBLE);
        campfire(ctx, x, y, z, litChance);
    }

    /**
     * The hanging flag must match the support: true expects a block above, false a block below.
     */
    public static void lantern(BuildContext ctx, int x, int y, int z, boolean hanging) {
        ctx.set(x, y, z, Blocks.f_50681_.m_49966_()
                .m_61124_(BlockStateProperties.f_61435_, hanging));
    }

    /** A lantern hanging below a chain of the given length. */
    public static void hangingLantern(BuildContext ctx, int x, int yTop, int z, int chainLength) {
        int y = yTop;
        // Chain cells run from yTop down to yTop - chainLength + 1, so the lantern lands directly
        // under the last link; a chainLength of 0 puts the lantern at yTop itself.
        for (int drop = 0; drop < chainLength; drop++) {
            ctx.set(x, y - drop, z, Blocks.f_50184_);
        }
        lantern(ctx, x, yTop - chainLength, z, true);
    }

    public static void torchOn(BuildContext ctx, int x, int y, int z, Direction wallSide) {
        // A wall torch's facing points away from the wall, so the side the wall is on is inverted
        // here.
        ctx.set(x, y, z, Blocks.f_50082_.m_49966_()
                .m_61124_(BlockStateProperties.f_61374_, wallSide.m_122424_()));
    }

    // ---------- age & neglect ----------

    /** Drape cobwebs across a region — neglect made visible. */
    public static void cobwebs(BuildContext ctx, int x1, int y1, int z1, int x2, int y2, int z2, float density) {
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
        for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
        for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
            // The chance is rolled before the air test, so the random draws stay the same whatever
            // the terrain holds.
            if (ctx.chance(density) && ctx.isAir(x, y, z)) ctx.set(x, y, z, Blocks.f_50033_);
        }
    }

    /** Let plants grow back over a cleared area. */
    public static void overgrow(BuildContext ctx, int x1, int y, int z1, int x2, int z2, float density) {
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
        for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
            // Growth needs a solid cell at y with air above it; the density roll comes first and
            // is consumed even when the cell is rejected.
            if (!ctx.chance(density) || !ctx.isAir(x, y + 1, z) || ctx.isAir(x, y, z)) continue;
            BlockState ground = ctx.get(x, y, z);
            boolean soil = ground.m_204336_(BlockTags.f_144274_) || ground.m_60713_(Blocks.f_152544_)
                    || ground.m_60713_(Blocks.f_50093_) || ground.m_60713_(Blocks.f_220864_);
            // Soil gets the first plant 60% of the time; any other ground always gets the second.
            ctx.set(x, y + 1, z, soil && ctx.chance(0.6f) ? Blocks.f_50034_ : Blocks.f_152543_);
        }
    }

    /** A loose scatter of fallen masonry — what is left of a wall that lost. */
    public static void rubblePile(BuildContext ctx, int x, int y, int z, int spread) {
        RandomSource rng = ctx.random();
        // Between 4 and 9 pieces; they can land on the same cell, so fewer may appear.
        int pieces = 4 + rng.m_188503_(6);
        for (int i = 0; i < pieces; i++) {
            // The offset is uniform in [-spread, spread]; spread 1 gives -1, 0 or 1.
            int px = x + rng.m_188503_(spread * 2 + 1) - spread;
            int pz = z + rng.m_188503_(spread * 2 + 1) - spread;
            // One piece in four sits a block higher, which roughens the heap.
            int py = y + (rng.m_188503_(4) == 0 ? 1 : 0);
            // Only air is filled, so the pile never overwrites existing structure.
            if (ctx.isAir(px, py, pz)) ctx.set(px, py, pz, Palettes.RUBBLE.pick(rng));
        }
    }

    /** Knock holes in a region: replace some blocks with air. */
    public static void breach(BuildContext ctx, int x1, int y1, int z1, int x2, int y2, int z2, float amount) {
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
        for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
        for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
            // The chance is rolled for every cell, and the cell is set to air even if it is
            // already empty.
            if (ctx.chance(amount)) ctx.set(x, y, z, Blocks.f_50016_);
        }
    }

    // ---------- traffic & paths ----------

    /** A round patch of trampled ground, densest at its centre. */
    public static void trampledPatch(BuildContext ctx, int cx, int y, int cz, int radius) {
        for (int dx = -radius; dx <= radius; dx++)
        for (int dz = -radius; dz <= radius; dz++) {
            int d2 = dx * dx + dz * dz;
            // Corners outside the circle are skipped, so the patch is round rather than square.
            if (d2 > radius * radius) continue;
            // Falloff is linear in squared distance. With radius 3, the centre gets 1 * 0.85 and a
            // cell at d2 = 5 gets (1 - 5/9) * 0.85, about 0.38.
            float chance = 1f - (float) d2 / (radius * radius);
            if (ctx.chance(chance * 0.85f)) {
                ctx.set(cx + dx, y, cz + dz, Palettes.TRAMPLED_GROUND.pick(ctx.random()));
            }
        }
    }

    /** A short path wandering off in one direction. */
    public static void pathSpur(BuildContext ctx, int x, int y, int z, Direction toward, int length) {
        int cx = x, cz = z;
        for (int i = 0; i < length; i++) {
            cx += toward.m_122429_();
            cz += toward.m_122431_();
            // The drift is applied along x only; it shifts the path sideways for north/south spurs
            // and changes the step length for east/west ones.
            if (ctx.chance(0.35f)) cx += ctx.random().m_188503_(3) - 1;
            ctx.set(cx, y, cz, Palettes.PATH.pick(ctx.random()));
            // An occasional second block at x+1 widens the path unevenly.
            if (ctx.chance(0.4f)) ctx.set(cx + 1, y, cz, Palettes.PATH.pick(ctx.random()));
        }
    }

    // ---------- furniture of the gone ----------

    /** A broken cart: a plank bed with open trapdoor sides, a shaft, and what fell out. */
    public static void brokenCart(BuildContext ctx, int x, int y, int z, Palettes.WoodSet wood) {
        // Open trapdoors stand upright and act as the cart's side boards.
        BlockState tilt = wood.trapdoor().m_49966_()
                .m_61124_(BlockStateProperties.f_61374_, Direction.NORTH)
                .m_61124_(BlockStateProperties.f_61446_, true)
                .m_61124_(BlockStateProperties.f_61402_, Half.BOTTOM);
        ctx.set(x, y, z, wood.planks());
        ctx.set(x + 1, y, z, wood.slab().m_49966_()
                .m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
        ctx.set(x, y + 1, z - 1, tilt);
        // The opposite side reuses the same state and only flips its facing.
        ctx.set(x, y + 1, z + 1, tilt.m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
        ctx.set(x - 1, y, z, wood.fence());
        if (ctx.chance(0.5f)) ctx.set(x - 1, y + 1, z, Blocks.f_50335_);
        rubblePile(ctx, x + 2, y, z, 1);
    }

    /** A tent: a ridge beam, two sloped canvas sides, and a post at each end. */
    public static void tent(BuildContext ctx, int x, int y, int z, BlockState canvas) {
        // The ridge is 5 long (d = -2..2). The canvas steps down from y+1 at z±1 to y at z±2, and
        // the end posts sit one block beyond at x±3.
        for (int d = -2; d <= 2; d++) {
            ctx.set(x + d, y + 2, z, Blocks.f_50010_.m_49966_()
                    .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X));
            ctx.setDecayed(x + d, y + 1, z - 1, canvas);
            ctx.setDecayed(x + d, y + 1, z + 1, canvas);
            ctx.setDecayed(x + d, y, z - 2, canvas);
            ctx.setDecayed(x + d, y, z + 2, canvas);
        }
        ctx.set(x - 3, y + 2, z, Blocks.f_50132_);
        ctx.set(x - 3, y + 1, z, Blocks.f_50132_);
        ctx.set(x + 3, y + 2, z, Blocks.f_50132_);
        ctx.set(x + 3, y + 1, z, Blocks.f_50132_);
    }

    /** A well: a stone ring around a water shaft, optionally roofed with a hanging lantern. */
    public static void well(BuildContext ctx, int x, int y, int z, boolean withRoof) {
        BlockPalette masonry = Palettes.OLD_COBBLE;
        for (int dx = -1; dx <= 1; dx++)
        for (int dz = -1; dz <= 1; dz++) {
            if (dx == 0 && dz == 0) continue;
            ctx.setDecayed(x + dx, y, z + dz, masonry);
            ctx.setDecayed(x + dx, y + 1, z + dz, masonry);
        }
        // Three water cells, y down to y-2, over a solid floor at y-3.
        ctx.set(x, y, z, Blocks.f_49990_);
        ctx.set(x, y - 1, z, Blocks.f_49990_);
        ctx.set(x, y - 2, z, Blocks.f_49990_);
        ctx.set(x, y - 3, z, Blocks.f_50652_);
        if (withRoof) {
            // Posts stand on two opposite corners only, leaving the other two sides open.
            for (int dy = 2; dy <= 3; dy++) {
                ctx.set(x - 1, y + dy, z - 1, Blocks.f_50132_);
                ctx.set(x + 1, y + dy, z + 1, Blocks.f_50132_);
            }
            ctx.fill(x - 1, y + 4, z - 1, x + 1, y + 4, z + 1,
                    Blocks.f_50398_.m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
            // A chain at y+3 hangs from the slab roof at y+4, with the lantern at y+2 just above
            // the water ring.
            hangingLantern(ctx, x, y + 3, z, 1);
        }
    }

    /** A single grave with a headstone and sometimes a marker on top. */
    public static void grave(BuildContext ctx, int x, int y, int z) {
        ctx.set(x, y, z, Blocks.f_50546_);
        ctx.set(x, y, z + 1, Blocks.f_50546_);
        ctx.set(x, y + 1, z - 1, Blocks.f_50274_);            // headstone
        if (ctx.chance(0.4f)) ctx.set(x, y + 2, z - 1, Blocks.f_50139_);
        if (ctx.chance(0.3f)) ctx.set(x, y + 1, z, Blocks.f_50310_.m_49966_()
                .m_61124_(BlockStateProperties.f_61390_, ctx.random().m_188503_(16)));
    }

    /** A signpost: a post with an arm at its top. */
    public static void signpost(BuildContext ctx, int x, int y, int z) {
        ctx.set(x, y + 1, z, Blocks.f_50132_);
        ctx.set(x, y + 2, z, Blocks.f_50132_);
        ctx.set(x + 1, y + 2, z, Blocks.f_50216_.m_49966_()
                .m_61124_(BlockStateProperties.f_61374_, Direction.WEST)
                .m_61124_(BlockStateProperties.f_61446_, true)
                .m_61124_(BlockStateProperties.f_61402_, Half.TOP));
    }

    /** A drying rack — posts and a strung line of something unidentifiable. */
    public static void dryingRack(BuildContext ctx, int x, int y, int z, Palettes.WoodSet wood) {
        ctx.set(x, y + 1, z, wood.fence());
        ctx.set(x, y + 2, z, wood.fence());
        ctx.set(x + 2, y + 1, z, wood.fence());
        ctx.set(x + 2, y + 2, z, wood.fence());
        for (int i = 0; i <= 2; i++) {
            ctx.set(x + i, y + 3, z, Blocks.f_50184_.m_49966_()
                    .m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X));
        }
        ctx.set(x + 1, y + 2, z, ctx.chance(0.5f) ? Blocks.f_50106_ : Blocks.f_50041_);
    }

    /** Stacked crates and a barrel — somewhere something lived. */
    public static void crates(BuildContext ctx, int x, int y, int z, ResourceLocation lootTable, float lootChance) {
        ctx.set(x, y, z, Blocks.f_50618_.m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.UP));
        if (ctx.chance(0.6f)) ctx.set(x, y + 1, z,
                Blocks.f_50618_.m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.UP));
        // A null lootTable never yields a barrel, and the loot chance is then not rolled.
        if (lootTable != null && ctx.chance(lootChance)) {
            ctx.barrel(x + 1, y, z, Direction.UP, lootTable);
        } else if (ctx.chance(0.5f)) {
            ctx.set(x + 1, y, z, Blocks.f_50335_);
        }
    }

    /** A buried supply cache: one suspicious sand/gravel block to brush open. */
    public static void buriedDeposit(BuildContext ctx, int x, int y, int z,
                                     ResourceLocation lootTable, boolean sand) {
        // Without loot, a plain block stands in for the suspicious one.
        if (!ctx.lootAllowed()) {
            ctx.set(x, y, z, sand ? Blocks.f_49992_ : Blocks.f_49994_);
            return;
        }

        // The block entity is looked up by absolute position, so out-of-bounds cells are skipped
        // before anything is written.
        if (!ctx.inBounds(x, y, z)) return;
        var absolute = ctx.absolute(x, y, z);

        // The block is placed before its entity is fetched; otherwise there would be no entity to
        // give the loot table to.
        ctx.set(x, y, z, sand ? Blocks.f_271439_ : Blocks.f_276445_);
        var be = ctx.level().m_7702_(absolute);
        if (be instanceof BrushableBlockEntity brush) {
            // The seed comes from the context random, so the loot follows the build's randomness.
            brush.m_277049_(lootTable, ctx.random().m_188505_());
        }
    }

    // ---------- explicit fences ----------

    /** Sparse fence segments along a line — thinner boundary markers than walls. */
    public static void brokenFence(BuildContext ctx, int x1, int y, int z1, int x2, int z2,
                                   Palettes.WoodSet wood, float gapChance) {
        // The line steps diagonally and then straight, Chebyshev style, and includes both end
        // points; input that is not axial or exactly diagonal still ends at (x2, z2).
        int steps = Math.max(Math.abs(x2 - x1), Math.abs(z2 - z1));
        int dx = Integer.signum(x2 - x1), dz = Integer.signum(z2 - z1);
        for (int i = 0; i <= steps; i++) {
            int x = x1 + dx * Math.min(i, Math.abs(x2 - x1));
            int z = z1 + dz * Math.min(i, Math.abs(z2 - z1));
            if (ctx.chance(gapChance)) continue;          // a gap where it has rotted
            ctx.set(x, y + 1, z, wood.fence());
            // Every fourth post may be one block taller; a gap on that step skips the taller post
            // too.
            if (i % 4 == 0 && ctx.chance(0.6f)) ctx.set(x, y + 2, z, wood.fence());
        }
    }

    // ---------- rafters ----------

    /** Exposed rafters: a log beam on every second row, with decay. */
    public static void rafters(BuildContext ctx, int x1, int y, int z1, int x2, int z2, Palettes.WoodSet wood) {
        BlockState beam = wood.log().m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X);
        // Beams go on every other z from the minimum, so the far edge gets a beam only when the
        // span is even.
        for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z += 2) {
            for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
                ctx.setDecayed(x, y, z, beam);
            }
        }
    }

    /** A collapsed gable roof, stairs sometimes missing — light leaks between. */
    public static void gableRoof(BuildContext ctx, int halfSpan, int y, int z1,
                                 int z2, Palettes.WoodSet wood, float collapse) {
        // The x coordinates are passed bare (±hx), so the roof is centred on context x = 0 rather
        // than on a parameter.
        BlockState west = wood.stairs().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.EAST);
        BlockState east = wood.stairs().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.WEST);
        // The row i sits at height y+i and half-width halfSpan-i, so the slopes meet at the
        // centre; at i == halfSpan both sides write x = 0, and the east stair wins.
        for (int i = 0; i <= halfSpan; i++) {
            int hx = halfSpan - i;
            for (int z = z1; z <= z2; z++) {
                // One roll covers the pair, so a collapse removes the west and east stairs of that
                // row together.
                if (ctx.chance(collapse)) continue;       // missing stairs are the breach
                ctx.set(-hx, y + i, z, west);
                ctx.set(hx, y + i, z, east);
            }
        }
        for (int z = z1; z <= z2; z++) {
            if (ctx.chance(collapse)) continue;
            // The ridge slab goes one block above the top stair row.
            ctx.set(0, y + halfSpan + 1, z, wood.slab().m_49966_()
                    .m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
        }
    }

    // ---------- mine workings ----------

    /** A timbered mine bay: posts and a beam spanning an open adit. */
    public static void mineSupport(BuildContext ctx, int x, int y, int z, int halfWidth, int height,
                                   Palettes.WoodSet wood) {
        BlockState post = wood.fence().m_49966_();
        // The posts fill y to y+height-1, and the beam caps them at y+height across the full
        // width.
        for (int dy = 0; dy < height; dy++) {
            ctx.set(x - halfWidth, y + dy, z, post);
            ctx.set(x + halfWidth, y + dy, z, post);
        }
        BlockState beam = wood.planks().m_49966_();
        for (int dx = -halfWidth; dx <= halfWidth; dx++) ctx.set(x + dx, y + height, z, beam);
    }

    /** A straight track line with the odd lost rail. */
    public static void rails(BuildContext ctx, int x, int y, int z1, int z2) {
        BlockState rail = Blocks.f_50156_.m_49966_()
                .m_61124_(BlockStateProperties.f_61403_, RailShape.NORTH_SOUTH);
        for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
            if (ctx.chance(0.2f)) continue;               // a lost piece of track
            // A rail is laid only on air that has a non-air block under it to rest on.
            if (ctx.isAir(x, y, z) && !ctx.isAir(x, y - 1, z)) ctx.set(x, y, z, rail);
        }
    }

    /** An ore vein in a face: a small scatter of the palette's gem, not a blob. */
    public static void oreVein(BuildContext ctx, int x, int y, int z, BlockPalette gem, int blobs) {
        RandomSource r = ctx.random();
        for (int i = 0; i < blobs; i++) {
            // Each offset falls in -1..1, so the vein stays inside a 3x3x3 cube and repeats may
            // overlap.
            int px = x + r.m_188503_(3) - 1, py = y + r.m_188503_(3) - 1, pz = z + r.m_188503_(3) - 1;
            // Only non-air cells are replaced, so the ore stays embedded in the face.
            if (!ctx.isAir(px, py, pz)) ctx.set(px, py, pz, gem.pick(r));
        }
    }

    // ---------- finishing seams ----------

    /**
     * Seal the one-cell shell around a region with a filler block: any cell in
     * that shell holding fluid becomes the filler.
     */
    public static void sealAround(BuildContext ctx, int x1, int y1, int z1, int x2, int y2, int z2,
                                  BlockState filler) {
        int minX = Math.min(x1, x2) - 1, maxX = Math.max(x1, x2) + 1;
        int minY = Math.min(y1, y2) - 1, maxY = Math.max(y1, y2) + 1;
        int minZ = Math.min(z1, z2) - 1, maxZ = Math.max(z1, z2) + 1;
        for (int x = minX; x <= maxX; x++)
        for (int y = minY; y <= maxY; y++)
        for (int z = minZ; z <= maxZ; z++) {
            // Only the outer layer is visited for writing, while the interior cells are still
            // iterated and skipped.
            boolean shell = x == minX || x == maxX || y == minY || y == maxY || z == minZ || z == maxZ;
            // Any cell that holds fluid, waterlogged blocks included, is replaced with the filler.
            if (shell && !ctx.get(x, y, z).m_60819_().m_76178_()) ctx.set(x, y, z, filler);
        }
    }

    /** A ladder run, placed wherever a solid wall backs it. */
    public static void ladder(BuildContext ctx, int x, int yFloor, int z, int yTop, Direction facing) {
        // facing is the direction the ladder leans outward (toward open air)
        for (int y = Math.min(yFloor, yTop); y <= Math.max(yFloor, yTop); y++) {
            // only place where there is wall behind
            Direction lean = backedBy(ctx, x, y, z, facing) ? facing : null;
            // The requested facing is preferred; otherwise the first horizontal side with a
            // backing wall is used, and cells with no backing are left alone.
            if (lean == null) {
                for (Direction d : Direction.Plane.HORIZONTAL) {
                    if (backedBy(ctx, x, y, z, d)) { lean = d; break; }
                }
            }
            if (lean != null) {
                ctx.set(x, y, z, Blocks.f_50155_.m_49966_().m_61124_(BlockStateProperties.f_61374_, lean));
            }
        }
    }

    /**
     * A backing wall must be non-air, hold no fluid, and be a full collision face at its absolute
     * position.
     */
    private static boolean backedBy(BuildContext ctx, int x, int y, int z, Direction lean) {
        Direction behind = lean.m_122424_();
        BlockState wall = ctx.get(x + behind.m_122429_(), y, z + behind.m_122431_());
        return !wall.m_60795_() && wall.m_60819_().m_76178_()
                && wall.m_60804_(ctx.level(), ctx.absolute(x + behind.m_122429_(), y, z + behind.m_122431_()));
    }
}
