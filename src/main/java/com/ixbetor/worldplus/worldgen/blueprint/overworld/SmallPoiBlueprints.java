/*
 * Defines twelve small roadside blueprints as constants, each configured by chaining
 * SimpleBlueprint.named with size, decay and slope settings and then given a build lambda that
 * places blocks through ctx at coordinates relative to the blueprint's origin. Most lambdas mix
 * fixed placements with ctx.chance rolls, so one blueprint can come out in several variants.
 * Shared pieces such as fire pits, crates, overgrowth and buried loot come from Deco helpers, loot
 * containers take a YwpLoot entry, and block families come from Palettes. all() gathers the
 * constants into one list.
 */
package com.ixbetor.worldplus.worldgen.blueprint.overworld;

import com.ixbetor.worldplus.registry.YwpLoot;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Deco;
import com.ixbetor.worldplus.worldgen.blueprint.SimpleBlueprint;
import com.ixbetor.worldplus.worldgen.util.Palettes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Small roadside points of interest: a campfire and cairn, a wayside shrine, an old well, a
 * hunters camp... The things you come across while just travelling, each built with
 * {@link SimpleBlueprint}.
 */
public final class SmallPoiBlueprints {

    /**
     * The class holds only constants and the static all() method, so it is never instantiated.
     */
    private SmallPoiBlueprints() {}

    public static final Blueprint LONE_CAMPFIRE =
            SimpleBlueprint.named("lone_campfire")
                    .radius(3).height(3).depth(1).decay(0f).maxSlope(2)
                    .build(ctx -> {
                        Deco.trampledPatch(ctx, 0, 0, 0, 2);
                        // The trampled patch is laid at y 0 and the fire pit one layer above it at
                        // y 1, the same layering the other camp-style blueprints use.
                        Deco.firePit(ctx, 0, 1, 0, 0.25f);
                        if (ctx.chance(0.5f)) {
                            // The optional block beside the fire gets its axis property set to X,
                            // which fixes which way it lies.
                            ctx.set(2, 1, 1, Blocks.f_49999_.m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X));
                        }
                        // Two separate 0.35 values apply here: the first decides whether crates
                        // appear at all, and the second is handed on to Deco.crates.
                        if (ctx.chance(0.35f)) Deco.crates(ctx, -2, 1, 1, YwpLoot.TRAVELER, 0.35f);
                    });

    public static final Blueprint STONE_CAIRN =
            SimpleBlueprint.named("stone_cairn")
                    .radius(2).height(4).depth(1).decay(0.1f).maxSlope(3)
                    .build(ctx -> {
                        // a little stacked cairn on a rubble base
                        ctx.setDecayed(0, 1, 0, Palettes.OLD_COBBLE);
                        ctx.setDecayed(0, 2, 0, Palettes.OLD_COBBLE);
                        // The cap sits at y 3 on the two decayed stones, so a decayed gap below
                        // can leave it floating.
                        ctx.set(0, 3, 0, Blocks.f_50274_);
                        // Direction.Plane.HORIZONTAL yields the four compass directions, and each
                        // one passing its 0.7 roll adds a rubble block beside the base at the x
                        // and z offsets that direction gives.
                        for (Direction dir : Direction.Plane.HORIZONTAL) {
                            if (!ctx.chance(0.7f)) continue;
                            ctx.setDecayed(dir.m_122429_(), 1, dir.m_122431_(), Palettes.RUBBLE);
                        }
                        Deco.overgrow(ctx, -2, 0, -2, 2, 2, 0.3f);
                    });

    public static final Blueprint STONE_CIRCLE =
            SimpleBlueprint.named("stone_circle")
                    .radius(6).height(5).depth(2).decay(0.25f).maxSlope(3)
                    .build(ctx -> {
                        // ring of standing stones around the middle
                        int radius = 4 + ctx.random().m_188503_(2);
                        // Eight stones at 45 degree steps, since ang = PI*k/4. With radius 4, k =
                        // 0 gives (4, 0), and k = 1 gives round(4*0.707) = round(2.83) = 3 for
                        // both axes, landing at (3, 3).
                        for (int k = 0; k < 8; k++) {
                            double ang = Math.PI * k / 4.0;
                            int sx = (int) Math.round(Math.cos(ang) * radius);
                            int sz = (int) Math.round(Math.sin(ang) * radius);
                            // Each stone draws its own height, so the ring is uneven.
                            int height = 2 + ctx.random().m_188503_(2);
                            if (ctx.chance(0.2f)) {
                                // toppled stone
                                ctx.set(sx, 0, sz, Blocks.f_50079_);
                                // A toppled stone is laid flat as two blocks at y 0, the second
                                // one step further along +z.
                                ctx.set(sx, 0, sz + 1, Blocks.f_50652_);
                            } else {
                                // A standing stone fills y 0 up to height - 1, so the bottom slab
                                // set next lands on top at y = height.
                                for (int y = 0; y < height; y++) {
                                    ctx.setDecayed(sx, y, sz, Palettes.OLD_COBBLE);
                                }
                                if (ctx.chance(0.6f)) {
                                    ctx.set(sx, height, sz, Blocks.f_50647_.m_49966_()
                                            .m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
                                }
                            }
                        }
                        // In the stone circle the fire pit sits at y 0 in the centre, not one
                        // layer up as in the camps.
                        Deco.firePit(ctx, 0, 0, 0, 0.1f);
                        if (ctx.chance(0.25f)) Deco.buriedDeposit(ctx, 1, -1, 1, YwpLoot.SHRINE, false);
                    });

    public static final Blueprint OLD_WELL =
            SimpleBlueprint.named("old_well")
                    .radius(4).height(6).depth(5).decay(0.2f).maxSlope(2)
                    .build(ctx -> {
                        Deco.trampledPatch(ctx, 0, 0, 0, 3);
                        // The well's final argument is a 0.55 roll taken here, so the well variant
                        // is chosen separately for each placement.
                        Deco.well(ctx, 0, 1, 0, ctx.chance(0.55f));
                        // The crates go at x 3, on the edge of the radius-3 trampled patch, off to
                        // one side of the well.
                        if (ctx.chance(0.4f)) Deco.crates(ctx, 3, 1, 0, YwpLoot.TRAVELER, 0.3f);
                        Deco.overgrow(ctx, -2, 1, -2, 2, 2, 0.25f);
                    });

    public static final Blueprint LONELY_GRAVE =
            SimpleBlueprint.named("lonely_grave")
                    .radius(3).height(3).depth(2).decay(0.15f).maxSlope(2)
                    .build(ctx -> {
                        Deco.grave(ctx, 0, 0, 0);
                        // A second grave, when rolled, sits two blocks along +x from the first.
                        if (ctx.chance(0.45f)) Deco.grave(ctx, 2, 0, 0);
                        Deco.brokenFence(ctx, -2, 0, -2, 2, -2, Palettes.OAK, 0.45f);
                        // The deposit is placed at y -1 under the first grave's row, one step
                        // along +z.
                        if (ctx.chance(0.2f)) Deco.buriedDeposit(ctx, 0, -1, 1, YwpLoot.RUINS, false);
                    });

    public static final Blueprint OLD_SIGNPOST =
            SimpleBlueprint.named("old_signpost")
                    .radius(3).height(4).depth(1).decay(0.1f).maxSlope(2)
                    .build(ctx -> {
                        Deco.trampledPatch(ctx, 0, 0, 0, 2);
                        Deco.signpost(ctx, 0, 0, 0);
                        // The optional lantern is placed at y 3, above the signpost at the origin.
                        if (ctx.chance(0.3f)) Deco.lantern(ctx, 0, 3, 0, false);
                    });

    public static final Blueprint BROKEN_CART =
            SimpleBlueprint.named("broken_cart")
                    .radius(4).height(3).depth(1).decay(0.2f).maxSlope(2)
                    .build(ctx -> {
                        Deco.trampledPatch(ctx, 0, 0, 0, 3);
                        Deco.brokenCart(ctx, 0, 1, 0, Palettes.OAK);
                        // The chest is placed at (2, 1, 1), beside the cart, and faces south.
                        if (ctx.chance(0.45f)) ctx.chest(2, 1, 1, Direction.SOUTH, YwpLoot.TRAVELER);
                    });

    public static final Blueprint TRAVELERS_STASH =
            SimpleBlueprint.named("travelers_stash")
                    .radius(3).height(3).depth(2).decay(0f).maxSlope(2)
                    .build(ctx -> {
                        // a traveller's chest, dug in under the ground
                        ctx.set(0, 0, 0, Blocks.f_50079_);
                        // The chest sits at y -1 with a block set directly above it at y 0 and
                        // another below it at y -2, so it is enclosed above and below.
                        ctx.chest(0, -1, 0, Direction.NORTH, YwpLoot.TRAVELER);
                        ctx.set(0, -2, 0, Blocks.f_50652_);
                        ctx.set(1, 0, 0, Blocks.f_50409_.m_49966_()
                                .m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
                        // The rubble pile at y 1 covers the spot above the chest.
                        Deco.rubblePile(ctx, 0, 1, 0, 2);
                    });

    public static final Blueprint FISHING_SPOT =
            SimpleBlueprint.named("fishing_spot")
                    .radius(5).height(4).depth(3).decay(0.25f).maxSlope(2)
                    .site(Blueprint.SiteRule.WATERSIDE)
                    .build(ctx -> {
                        Palettes.WoodSet wood = Palettes.OAK;
                        // Builds a deck three wide (x -1 to 1) and five long (z 0 to 4) at y 1.
                        for (int z = 0; z <= 4; z++) {
                            for (int x = -1; x <= 1; x++) {
                                ctx.setDecayed(x, 1, z, wood.planks());
                            }
                            // Fences go only on even z, so each side gets posts at z 0, 2 and 4,
                            // three per side with gaps between them.
                            if (z % 2 == 0) {
                                ctx.set(-2, 1, z, wood.fence());
                                ctx.set(2, 1, z, wood.fence());
                            }
                        }
                        // The fire pit and drying rack sit at negative z, behind the deck's near
                        // end, so they stay off the planks.
                        Deco.firePit(ctx, 0, 1, -2, 0.2f);
                        Deco.dryingRack(ctx, -2, 1, -3, wood);
                        // The barrel is at y 2, resting on the deck plank at (1, 1, 0).
                        if (ctx.chance(0.6f)) ctx.barrel(1, 2, 0, Direction.UP, YwpLoot.FISHER);
                    });

    public static final Blueprint WAYSIDE_SHRINE =
            SimpleBlueprint.named("wayside_shrine")
                    .radius(3).height(5).depth(2).decay(0.3f).maxSlope(2)
                    .build(ctx -> {
                        // an old stone shrine, most of it gone
                        ctx.fillSolid(-1, 0, -1, 1, 0, 1, Palettes.OLD_BRICK);
                        // The back wall runs along z -1: pillars at x -1 and x 1 for y 1 and 2,
                        // joined at the top by a block at (0, 3, -1), leaving a niche in the
                        // middle.
                        ctx.setDecayed(-1, 1, -1, Palettes.OLD_BRICK);
                        ctx.setDecayed( 1, 1, -1, Palettes.OLD_BRICK);
                        ctx.setDecayed(-1, 2, -1, Palettes.OLD_BRICK);
                        ctx.setDecayed( 1, 2, -1, Palettes.OLD_BRICK);
                        ctx.setDecayed(0, 3, -1, Palettes.OLD_BRICK);
                        // The slab in the niche uses the TOP type, so it fills the upper half of
                        // the niche's bottom block.
                        ctx.set(0, 1, -1, Blocks.f_50411_.m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.TOP));
                        // This optional niche block has the boolean property set to false; if the
                        // roll fails, the niche above the slab is left empty.
                        if (ctx.chance(0.5f)) ctx.set(0, 2, -1, Blocks.f_50682_.m_49966_().m_61124_(BlockStateProperties.f_61435_, false));
                        // The deposit goes at (0, 0, 1), in the floor layer on the side facing
                        // away from the wall.
                        if (ctx.chance(0.4f)) Deco.buriedDeposit(ctx, 0, 0, 1, YwpLoot.SHRINE, false);
                        Deco.overgrow(ctx, -2, 0, -2, 2, 2, 0.4f);
                    });

    public static final Blueprint RUINED_STATUE =
            SimpleBlueprint.named("ruined_statue")
                    .radius(3).height(6).depth(2).decay(0.35f).maxSlope(2)
                    .build(ctx -> {
                        // a plinth with a stump of a statue, head knocked off
                        ctx.fillSolid(-1, 0, -1, 1, 0, 1, Palettes.OLD_BRICK);
                        ctx.fillSolid(-1, 1, -1, 1, 1, 1, Palettes.OLD_BRICK);
                        // The statue starts at y 2 on top of the two-layer plinth at y 0 and 1;
                        // the loop runs up to but not including 2 + statueHeight, so a
                        // statueHeight of 3 fills y 2, 3 and 4.
                        int statueHeight = 2 + ctx.random().m_188503_(3);
                        for (int y = 2; y < 2 + statueHeight; y++) {
                            ctx.setDecayed(0, y, 0, Palettes.OLD_BRICK);
                        }
                        // head, fallen off to one side
                        int hx = ctx.random().m_188503_(5) - 2;
                        int hz = ctx.random().m_188503_(5) - 2;
                        // The head is set at y 1, the plinth's top layer, replacing whatever block
                        // is at that spot.
                        ctx.set(hx, 1, hz, Blocks.f_50225_);
                        Deco.rubblePile(ctx, 0, 1, 0, 2);
                        Deco.overgrow(ctx, -2, 1, -2, 2, 2, 0.5f);
                    });

    public static final Blueprint HUNTERS_REST =
            SimpleBlueprint.named("hunters_rest")
                    .radius(4).height(4).depth(1).decay(0.2f).maxSlope(2)
                    .build(ctx -> {
                        Palettes.WoodSet wood = Palettes.SPRUCE;
                        Deco.trampledPatch(ctx, 0, 0, 0, 3);
                        Deco.firePit(ctx, 0, 1, 0, 0.3f);
                        Deco.dryingRack(ctx, 2, 1, -1, wood);
                        // The barrel and the optional block at x -2 sit opposite the drying rack
                        // at x 2, both one layer above the patch.
                        if (ctx.chance(0.6f)) ctx.barrel(-2, 1, 1, Direction.UP, YwpLoot.HUNTER);
                        if (ctx.chance(0.4f)) ctx.set(-2, 1, -1, Blocks.f_50622_);
                    });

    /** All small POIs. */
    public static List<Blueprint> all() {
        // List.of returns a list that cannot be changed; a new blueprint shows up in it only if it
        // is added to this call.
        return List.of(LONE_CAMPFIRE, STONE_CAIRN, STONE_CIRCLE, OLD_WELL, LONELY_GRAVE,
                OLD_SIGNPOST, BROKEN_CART, TRAVELERS_STASH, FISHING_SPOT, WAYSIDE_SHRINE,
                RUINED_STATUE, HUNTERS_REST);
    }
}
