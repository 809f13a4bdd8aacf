package com.ixbetor.worldplus.worldgen.blueprint.underground;

import com.ixbetor.worldplus.registry.YwpLoot;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Deco;
import com.ixbetor.worldplus.worldgen.blueprint.SimpleBlueprint;
import com.ixbetor.worldplus.worldgen.util.BlockPalette;
import com.ixbetor.worldplus.worldgen.util.BuildContext;
import com.ixbetor.worldplus.worldgen.util.Palettes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Mining structures: two fixed surface entrances (the adit and the miners' camp)
 * and procedurally grown mine networks (small, deep and ancient) built from a
 * shaft with winding drifts and a room at the end of each drift.
 */
public final class MineBlueprints {
    private MineBlueprints() {}

    private static final BlockState STONE = Blocks.f_50069_.m_49966_();

    // ---- surface entrances --------------------------------------- //

    /** Hillside adit: a braced mouth with a tunnel stepping down into the rock. */
    public static final Blueprint MINE_ADIT = SimpleBlueprint.named("mine_adit")
        .radius(8).height(6).depth(8).decay(0.3F).maxSlope(6).build(ctx -> {
        Palettes.WoodSet wood = Palettes.SPRUCE;
        ctx.clearAbove(-4, -4, 4, 4, 6);
        // the mouth itself + trampled earth in front
        ctx.hollow(-1, 1, -2, 1, 3, 4);
        Deco.mineSupport(ctx, 0, 1, -1, 2, 3, wood);
        Deco.mineSupport(ctx, 0, 1, 3, 2, 3, wood);
        ctx.fillSolid(-3, 0, -4, 3, 0, -2, Palettes.MINE_FLOOR);
        Deco.rubblePile(ctx, -3, 1, -3, 2);
        Deco.rubblePile(ctx, 3, 1, -3, 2);
        // the throat: drops one block every third slice, with the odd ore vein beside it
        int ty = 1;
        for (int z = 4; z <= 12; z++) {
            // The throat drops at z 6, 9 and 12, so ty ends at -2; the rails follow each slice's
            // floor, and the chest below stands on the floor at z 11, one above that final floor.
            if (z % 3 == 0) ty -= 1;
            ctx.hollow(-1, ty, z, 1, ty + 2, z);
            Deco.sealAround(ctx, -1, ty, z, 1, ty + 2, z, STONE);
            if (z % 4 == 0) Deco.mineSupport(ctx, 0, ty, z, 1, 2, wood);
            Deco.rails(ctx, 0, ty, z, z);
            if (ctx.chance(0.2F)) {
                int side = ctx.chance(0.5F) ? -2 : 2;
                Deco.oreVein(ctx, side, ty + 1, z, Palettes.MINE_ORES, 4);
            }
        }
        Deco.torchOn(ctx, 1, ty + 2, 8, Direction.EAST);
        if (ctx.chance(0.8F)) ctx.chest(-1, ty + 1, 11, Direction.EAST, YwpLoot.MINER);
        Deco.cobwebs(ctx, -1, 1, 4, 1, 3, 12, 0.08F);
        Deco.firePit(ctx, 3, 1, -3, 0.15F);
        Deco.pathSpur(ctx, 0, 0, -4, Direction.NORTH, 6);
    });

    /** Miners' camp: a timber headframe over a short laddered shaft, with a tent, fire pit and supplies. */
    public static final Blueprint MINER_CAMP = SimpleBlueprint.named("miner_camp")
        .radius(8).height(7).depth(4).decay(0.25F).maxSlope(4).build(ctx -> {
        Palettes.WoodSet wood = Palettes.SPRUCE;
        ctx.clearAbove(-7, -7, 7, 7, 7);
        Deco.trampledPatch(ctx, 0, 0, 0, 6);
        // hoist
        for (int y = 1; y <= 4; y++) {
            ctx.set(-2, y, -2, wood.log());
            ctx.set(2, y, -2, wood.log());
            ctx.set(-2, y, 2, wood.log());
            ctx.set(2, y, 2, wood.log());
        }
        ctx.fill(-2, 5, -2, 2, 5, 2, wood.planks().m_49966_());
        Deco.breach(ctx, -2, 5, -2, 2, 5, 2, 0.25F);
        Deco.hangingLantern(ctx, 0, 4, 0, 1);
        // ladder down a short shaft
        ctx.hollow(-1, -12, -1, 1, 0, 1);
        Deco.sealAround(ctx, -1, -12, -1, 1, 0, 1, STONE);
        Deco.ladder(ctx, 0, -11, 1, 0, Direction.NORTH);
        ctx.fillSolid(-1, -13, -1, 1, -13, 1, Palettes.MINE_FLOOR);
        if (ctx.chance(0.7F)) ctx.chest(-1, -12, -1, Direction.EAST, YwpLoot.MINER_DEEP);
        // camp itself
        Deco.tent(ctx, -5, 1, 4, Blocks.f_50041_.m_49966_());
        Deco.firePit(ctx, 4, 1, 3, 0.35F);
        Deco.crates(ctx, 4, 1, -3, YwpLoot.MINER, 0.6F);
        if (ctx.chance(0.6F)) ctx.chest(-4, 1, -3, Direction.SOUTH, YwpLoot.MINER);
        if (ctx.chance(0.5F)) ctx.set(-5, 1, -1, Blocks.f_50620_.m_49966_()
            .m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
        Deco.rubblePile(ctx, 6, 1, 0, 3);
        Deco.pathSpur(ctx, 0, 0, 3, Direction.SOUTH, 8);
    });

    // ---- worked mines (grown networks) --------------------------- //

    /** Small network: three branches of modest reach. */
    public static final Blueprint SMALL_MINE = network("small_mine", 3, 26, 0.25F, false);

    /** Deeper network with more branches and a longer reach. */
    public static final Blueprint DEEP_MINE = network("deep_mine", 5, 40, 0.35F, false);

    /** The ancient seam: dark oak timbering, deep brick and richer loot. */
    public static final Blueprint ANCIENT_MINE = network("ancient_mine", 6, 46, 0.45F, true);

    private static Blueprint network(String id, int branches, int reach, float collapse, boolean ancientSeam) {
        // Radius is reach plus six so the farthest drift end and its room fit; maxSlope 64 lets
        // the network sit under any terrain.
        return SimpleBlueprint.named(id).radius(reach + 6).height(6).depth(24).decay(0.3F)
            .maxSlope(64)
            .build(ctx -> buildNetwork(ctx, branches, reach, collapse, ancientSeam));
    }

    private static void buildNetwork(BuildContext ctx, int branches, int reach, float collapse,
                                     boolean ancient) {
        // layout is seeded from the origin so the network is the same in every chunk it touches
        RandomSource layout = RandomSource.m_216335_(
            ctx.origin().m_121878_() * 0x27d4eb2f165667c5L + branches);
        Palettes.WoodSet wood = ancient ? Palettes.DARK_OAK : Palettes.SPRUCE;
        BlockPalette ores = ancient ? Palettes.DEEP_MINE_ORES : Palettes.MINE_ORES;
        BlockPalette masonry = ancient ? Palettes.DEEP_BRICK : Palettes.OLD_COBBLE;

        ctx.part(1, () -> shaft(ctx, wood));

        // Branches start along the cardinals, beginning from a random one.
        List<int[]> termini = new ArrayList<>();
        int start = layout.m_188503_(4);
        for (int i = 0; i < branches; i++) {
            // With more than four branches the cardinals repeat, so a fifth or sixth drift starts
            // out along the same direction as an earlier one and only its wandering separates
            // them.
            Direction d = Direction.m_122407_((start + i) % 4);
            // Length falls between reach/2 and reach; for reach 26 that is 13 to 26 slices.
            int length = reach / 2 + layout.m_188503_(reach / 2 + 1);
            termini.add(drift(ctx, i, d, length, wood, ores, collapse, layout));
        }

        // Each branch end gets a room: the first a storeroom, the second a treasure room,
        // the rest a collapsed chamber or a working face.
        for (int i = 0; i < termini.size(); i++) {
            int[] t = termini.get(i);
            // Kind and dig are copied to locals, and dig is drawn for every room in order, because
            // the lambda may run later and the layout draws must not depend on which rooms this
            // chunk builds.
            int kind = i;
            int dig = layout.m_188503_(3);
            ctx.part(1000 + i, () -> {
                if (kind == 0) storeRoom(ctx, t[0], t[1], t[2], masonry, wood);
                else if (kind == 1 && termini.size() > 2) {
                    treasureRoom(ctx, t[0], t[1], t[2], masonry, ancient);
                } else if (dig == 0) {
                    collapseChamber(ctx, t[0], t[1], t[2]);
                } else {
                    workFace(ctx, t[0], t[1], t[2], ores, wood);
                }
            });
        }
    }

    /** Timbered entrance shaft rising from the network to the surface, with a collar at the top. */
    private static void shaft(BuildContext ctx, Palettes.WoodSet wood) {
        int surface = ctx.surfaceY(0, 0);
        // Integer.MIN_VALUE marks a column with no surface found, and no shaft is built then.
        if (surface == Integer.MIN_VALUE) return;
        // Depth is capped at 90 blocks; below 2 there is no room for ladder and collar, so the
        // shaft is left out.
        int depth = Math.min(surface - ctx.origin().m_123342_() + 1, 90);
        if (depth < 2) return;
        // The shell is sealed before hollowing so fluids and caves next to the shaft are walled
        // off before the air goes in.
        Deco.sealAround(ctx, -1, 0, -1, 1, depth, 1, STONE);
        ctx.hollow(-1, 0, -1, 1, depth, 1);
        Deco.ladder(ctx, 0, 1, 1, depth - 1, Direction.NORTH);
        for (int y = 4; y < depth; y += 6) {
            Deco.mineSupport(ctx, 0, y, 0, 1, 2, wood);
        }
        // collar: floor around the opening and fence posts at two corners
        ctx.fillSolid(-2, depth, -2, 2, depth, 2, Palettes.MINE_FLOOR);
        ctx.hollow(-1, depth, -1, 1, depth + 1, 1);
        for (int i = 0; i < 4; i++) {
            ctx.set(-2, depth + 1 + i, -2, wood.fence());
            ctx.set(2, depth + 1 + i, 2, wood.fence());
        }
        // The opening is cleared again after the collar, which otherwise would not cover the shaft
        // top.
        ctx.set(0, depth + 1, 0, Blocks.f_50016_);
    }

    /**
     * Bore one winding drift out from the shaft, dressing each step with floor,
     * supports, ore, torches, rails and the odd cave-in or side alcove.
     * Returns the position where the drift ends.
     */
    private static int[] drift(BuildContext ctx, int branch, Direction dir, int length,
                               Palettes.WoodSet wood, BlockPalette ores, float collapse,
                               RandomSource layout) {
        // Drifts start two blocks out from the centre, just past the three-wide shaft walls.
        int x = dir.m_122429_() * 2, y = 1, z = dir.m_122431_() * 2;
        Direction d = dir;
        for (int c = 0; c < length; c++) {
            // Every draw from layout happens before the intersects check below, so chunks that
            // skip a slice still consume the same numbers and stay in step with chunks that build
            // it.
            if (layout.m_188503_(7) == 0) d = layout.m_188499_() ? d.m_122427_() : d.m_122428_();
            if (layout.m_188503_(5) == 0) y += layout.m_188499_() ? 1 : -1;
            x += d.m_122429_();
            z += d.m_122431_();
            // The soft roll is taken here from layout, not inside the part, so a cave-in lands on
            // the same slice in every chunk; with collapse 0.45 about one slice in nineteen falls
            // in.
            boolean soft = layout.m_188501_() < collapse * 0.12F;
            // Slices whose padded box misses this chunk are skipped, but x, y, z and d have
            // already advanced, so the returned end point is the same whatever chunk builds it.
            if (!ctx.intersects(x - 3, y - 2, z - 3, x + 3, y + 5, z + 3)) continue;
            final int px = x, py = y, pz = z, i = c;
            final Direction pd = d;
            // Part keys are branch * 10000 + slice; this stays unique only while a drift has fewer
            // than 10000 slices, and the rooms use 1000 + i, clear of branch 0's slices only while
            // reach stays under 1000.
            ctx.part(branch * 10000L + c, () -> {
                Deco.sealAround(ctx, px - 1, py, pz - 1, px + 1, py + 2, pz + 1, STONE);
                ctx.hollow(px - 1, py, pz - 1, px + 1, py + 2, pz + 1);
                ctx.fill(px - 1, py - 1, pz - 1, px + 1, py - 1, pz + 1, Palettes.MINE_FLOOR);
                if (i % 4 == 0) Deco.mineSupport(ctx, px, py, pz, 1, 2, wood);
                if (ctx.chance(9)) {
                    // Offset by two to the clockwise side puts the vein just outside the
                    // three-wide drift wall.
                    int side = pd.m_122427_().m_122429_() * 2;
                    int sz = pd.m_122427_().m_122431_() * 2;
                    Deco.oreVein(ctx, px + side, py + 1, pz + sz, ores, 5);
                }
                if (ctx.chance(14)) {
                    Direction s = pd.m_122427_();
                    Deco.torchOn(ctx, px + s.m_122429_(), py + 2, pz + s.m_122431_(), s);
                }
                if (soft) {
                    // A cave-in first fills the whole slice with rubble and then clears the
                    // upper two layers, leaving a one-block heap on the floor.
                    ctx.fill(px - 1, py, pz - 1, px + 1, py + 2, pz + 1, Palettes.RUBBLE);
                    ctx.fill(px - 1, py + 1, pz - 1, px + 1, py + 2, pz + 1,
                        Blocks.f_50627_.m_49966_());
                }
                // Rails always run along z through the slice, whatever way the drift faces.
                if (ctx.chance(11)) Deco.rails(ctx, px, py, pz - 1, pz + 1);
                if (ctx.chance(18)) sideAlcove(ctx, px, py, pz, pd);
            });
        }
        return new int[]{x, y, z};
    }

    /** One side pocket off a drift, holding a barrel or a campfire. */
    private static void sideAlcove(BuildContext ctx, int x, int y, int z, Direction d) {
        Direction s = d.m_122427_();
        int ax = x + s.m_122429_() * 2, az = z + s.m_122431_() * 2;
        ctx.hollow(ax - 1, y, az - 1, ax + 1, y + 2, az + 1);
        Deco.sealAround(ctx, ax - 1, y, az - 1, ax + 1, y + 2, az + 1, STONE);
        if (ctx.chance(0.5F)) ctx.barrel(ax, y, az, Direction.UP, YwpLoot.MINER);
        else Deco.campfire(ctx, ax, y, az, 0.2F);
        Deco.cobwebs(ctx, ax - 1, y, az - 1, ax + 1, y + 2, az + 1, 0.15F);
    }

    /** Storeroom: a masonry room with log pillars, crates, work blocks by the wall and a chest. */
    private static void storeRoom(BuildContext ctx, int x, int y, int z, BlockPalette masonry,
                                  Palettes.WoodSet wood) {
        // The check box is one block wider than the walls so rooms whose outer shell alone reaches
        // into this chunk are still built.
        if (!ctx.intersects(x - 5, y - 2, z - 5, x + 5, y + 6, z + 5)) return;
        Deco.sealAround(ctx, x - 4, y, z - 4, x + 4, y + 4, z + 4, STONE);
        ctx.hollow(x - 4, y, z - 4, x + 4, y + 4, z + 4);
        ctx.fillSolid(x - 4, y - 1, z - 4, x + 4, y - 1, z + 4, masonry);
        ctx.walls(x - 5, y, z - 5, x + 5, y + 4, z + 5, masonry);
        ctx.fillSolid(x - 5, y + 5, z - 5, x + 5, y + 5, z + 5, masonry); // roof
        for (int dx = -3; dx <= 3; dx += 3) for (int dz = -3; dz <= 3; dz += 3) {
            for (int dy = 0; dy <= 4; dy++) ctx.set(x + dx, y + dy, z + dz, wood.log());
        }
        Deco.crates(ctx, x - 3, y, z + 3, YwpLoot.MINER, 0.8F);
        Deco.crates(ctx, x + 3, y, z - 3, YwpLoot.MINER, 0.6F);
        ctx.set(x - 2, y, z - 4, Blocks.f_50094_.m_49966_()
            .m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
        ctx.set(x + 2, y, z - 4, Blocks.f_50091_);
        ctx.chest(x, y, z + 4, Direction.NORTH, YwpLoot.MINER_DEEP);
        Deco.hangingLantern(ctx, x, y + 4, z, 1);
        Deco.cobwebs(ctx, x - 3, y, z - 3, x + 3, y + 3, z + 3, 0.06F);
    }

    /** Masonry vault holding the best loot; {@code ancient} picks richer loot, an extra chest,
     *  deep brick layers and a different spawner. */
    private static void treasureRoom(BuildContext ctx, int x, int y, int z, BlockPalette masonry,
                                     boolean ancient) {
        if (!ctx.intersects(x - 5, y - 2, z - 5, x + 5, y + 7, z + 5)) return;
        Deco.sealAround(ctx, x - 3, y, z - 3, x + 3, y + 4, z + 3, STONE);
        ctx.hollow(x - 3, y, z - 3, x + 3, y + 4, z + 3);
        ctx.fillSolid(x - 4, y - 1, z - 4, x + 4, y - 1, z + 4, masonry);
        ctx.walls(x - 4, y, z - 4, x + 4, y + 4, z + 4, masonry);
        ctx.fillSolid(x - 4, y + 5, z - 4, x + 4, y + 5, z + 4, masonry); // roof
        // The doorway on the north wall is filled inside intact, so that fill is not subject to
        // decay.
        ctx.intact(() -> ctx.fill(x - 1, y, z - 4, x + 1, y + 2, z - 4, masonry));
        ctx.set(x, y, z, Blocks.f_50225_);
        ctx.chest(x - 2, y, z + 2, Direction.EAST, ancient ? YwpLoot.ANCIENT : YwpLoot.MINER_DEEP);
        if (ctx.chance(0.6F)) ctx.chest(x + 2, y, z - 2, Direction.WEST, YwpLoot.MINER_DEEP);
        if (ancient) {
            ctx.chest(x, y + 1, z + 3, Direction.NORTH, YwpLoot.ANCIENT);
            // Dy takes only -1 and 5, replacing the floor and roof layer of the room with deep
            // brick.
            for (int dy = -1; dy <= 5; dy += 6) {
                ctx.fill(x - 3, y + dy, z - 3, x + 3, y + dy, z + 3, Palettes.DEEP_BRICK);
            }
        }
        if (ctx.spawnersAllowed() && ctx.chance(0.5F)) {
            ctx.spawner(x, y, z - 2, ancient ? EntityType.f_20554_ : EntityType.f_20501_);
        }
        Deco.hangingLantern(ctx, x, y + 4, z, 1);
        Deco.cobwebs(ctx, x - 3, y, z - 3, x + 3, y + 3, z + 3, 0.2F);
    }

    /** Collapsed dead end heaped with rubble, sometimes over a buried deposit. */
    private static void collapseChamber(BuildContext ctx, int x, int y, int z) {
        if (!ctx.intersects(x - 4, y - 2, z - 4, x + 4, y + 5, z + 4)) return;
        ctx.hollow(x - 3, y, z - 3, x + 3, y + 3, z + 3);    // dug before it fell
        Deco.sealAround(ctx, x - 3, y, z - 3, x + 3, y + 3, z + 3, STONE);
        for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) {
            // Pile height is 3 at the centre and 0 at the edge; with 75% per block the heap comes
            // out ragged.
            int pile = 3 - Math.max(Math.abs(dx), Math.abs(dz));
            for (int dy = 0; dy <= pile; dy++) {
                if (ctx.chance(0.75F)) ctx.set(x + dx, y + dy, z + dz, Palettes.RUBBLE.pick(ctx.random()));
            }
        }
        ctx.set(x - 2, y + 2, z, Blocks.f_50479_);
        ctx.set(x + 2, y + 1, z + 1, Blocks.f_50479_);
        if (ctx.chance(0.5F)) Deco.buriedDeposit(ctx, x, y, z, YwpLoot.MINER_DEEP, false);
    }

    /** Working face: a timbered end room with ore veins in the far wall and a few leftovers. */
    private static void workFace(BuildContext ctx, int x, int y, int z,
                                 BlockPalette ores, Palettes.WoodSet wood) {
        if (!ctx.intersects(x - 4, y - 2, z - 4, x + 4, y + 5, z + 4)) return;
        Deco.sealAround(ctx, x - 2, y, z - 2, x + 2, y + 3, z + 2, STONE);
        ctx.hollow(x - 2, y, z - 2, x + 2, y + 3, z + 2);
        ctx.fill(x - 2, y - 1, z - 2, x + 2, y - 1, z + 2, Palettes.MINE_FLOOR);
        Deco.mineSupport(ctx, x, y, z - 2, 2, 3, wood);
        for (int i = 0; i < 4; i++) {
            // Ox runs from -2 to 2 so veins stay within the five-wide far wall at z + 3; these
            // draws come from ctx.random, not layout, and may differ from chunk to chunk.
            int ox = ctx.random().m_188503_(5) - 2;
            Deco.oreVein(ctx, x + ox, y + 1 + ctx.random().m_188503_(2), z + 3, ores, 6);
        }
        ctx.set(x - 2, y, z + 2, Blocks.f_50409_.m_49966_()
            .m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
        if (ctx.chance(0.7F)) ctx.barrel(x + 2, y, z + 1, Direction.UP, YwpLoot.MINER);
        Deco.campfire(ctx, x, y, z, 0.15F);
        Deco.cobwebs(ctx, x - 2, y, z - 2, x + 2, y + 3, z + 2, 0.1F);
    }

    /** The fixed surface designs. */
    public static List<Blueprint> surface() {
        return List.of(MINE_ADIT, MINER_CAMP);
    }
}
