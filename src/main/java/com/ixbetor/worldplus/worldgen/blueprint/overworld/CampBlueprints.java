package com.ixbetor.worldplus.worldgen.blueprint.overworld;

import com.ixbetor.worldplus.registry.YwpLoot;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Deco;
import com.ixbetor.worldplus.worldgen.blueprint.SimpleBlueprint;
import com.ixbetor.worldplus.worldgen.util.Palettes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;

/** The overworld camp/ruin set, authored as {@link SimpleBlueprint}s. */
public final class CampBlueprints {

	private CampBlueprints() {
	}

	/** A tumbledown 7x7 hut: cobble base, gable roof, breached walls, loot. */
	public static final Blueprint RUINED_HUT = SimpleBlueprint.named("ruined_hut")
			.radius(5).height(7).depth(3).decay(0.30f).maxSlope(3)
			.build(ctx -> {
				// The wood set is read from the block under the origin before anything is placed,
				// so it reflects the natural ground rather than the hut's own floor.
				Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
				ctx.clearAbove(-4, -4, 4, 4, 7);

				// Cobble foundation and floor.
				ctx.foundationArea(-3, -3, 3, 3, Palettes.OLD_COBBLE, 5);
				ctx.fillSolid(-3, 0, -3, 3, 0, 3, Palettes.OLD_COBBLE);

				// Shell: planks walls at y=1..3 over an open interior, corner posts.
				ctx.fill(-3, 1, -3, 3, 3, 3, wood.planks().m_49966_());
				// Hollowing the inner 5x5 after the solid fill leaves only the outer ring of
				// planks standing as wall.
				ctx.hollow(-2, 1, -2, 2, 3, 2);
				// The corner posts go in after the plank fill so the logs replace the planks at
				// the four corners.
				for (int y = 1; y <= 3; y++) {
					ctx.set(-3, y, -3, wood.log());
					ctx.set(3, y, -3, wood.log());
					ctx.set(-3, y, 3, wood.log());
					ctx.set(3, y, 3, wood.log());
				}
				// Doorway in the north wall, window openings in the west and east walls.
				ctx.set(0, 1, -3, Blocks.f_50016_);
				ctx.set(0, 2, -3, Blocks.f_50016_);
				ctx.set(-3, 2, 0, Blocks.f_50016_);
				ctx.set(3, 2, 0, Blocks.f_50016_);

				// The breach below only spans y=2..3, so the roof at y=4 and the floor row are
				// never breached.
				Deco.gableRoof(ctx, 3, 4, -3, 3, wood, 0.45f);
				// Break the walls up and scatter the broken corner to a rubble pile.
				Deco.breach(ctx, -3, 2, -3, 3, 3, 3, 0.12f);
				Deco.rubblePile(ctx, 4, 1, 0, 2);
				Deco.overgrow(ctx, -3, 0, -3, 3, 3, 0.35f);

				if (ctx.chance(0.65f)) {
					// (-2, 1, 2) sits inside the hollowed interior, not in the wall ring.
					ctx.chest(-2, 1, 2, Direction.SOUTH, YwpLoot.RUINS);
				}
				if (ctx.chance(0.4f)) {
					ctx.set(2, 1, -2, Blocks.f_50094_.m_49966_()
							.m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
				}
				Deco.cobwebs(ctx, -2, 1, -2, 2, 3, 2, 0.08f);
				Deco.pathSpur(ctx, 0, 0, -3, Direction.NORTH, 5);
			});

	/** A hunter's lean-to: trampled ground, a tent, fire, drying rack, a broken fence of game pen. */
	public static final Blueprint HUNTER_CAMP = SimpleBlueprint.named("hunter_camp")
			.radius(6).height(5).depth(2).decay(0.20f).maxSlope(3)
			.build(ctx -> {
				Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
				ctx.clearAbove(-5, -5, 5, 5, 5);
				Deco.trampledPatch(ctx, 0, 0, 0, 4);

				Deco.tent(ctx, -3, 1, 0, Blocks.f_50106_.m_49966_());
				Deco.firePit(ctx, 1, 1, 0, 0.35f);
				Deco.dryingRack(ctx, 3, 1, -2, wood);
				Deco.brokenFence(ctx, -5, 1, 3, 5, 3, wood, 0.50f);

				if (ctx.chance(0.75f)) {
					ctx.chest(-3, 1, 0, Direction.NORTH, YwpLoot.HUNTER);
				}
				if (ctx.chance(0.5f)) {
					Deco.crates(ctx, 3, 1, 2, YwpLoot.HUNTER, 0.40f);
				}
				if (ctx.chance(0.3f)) {
					ctx.set(2, 1, -3, Blocks.f_50619_.m_49966_()
							.m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH));
				}
			});

	/** A woodcutter's stand: stump, log stack, fire and path. */
	public static final Blueprint WOODCUTTER_STAND = SimpleBlueprint.named("woodcutter_stand")
			.radius(5).height(4).depth(2).decay(0.25f).maxSlope(3)
			.build(ctx -> {
				Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
				Deco.trampledPatch(ctx, 0, 0, 0, 4);

				ctx.set(0, 1, 0, wood.log());
				ctx.set(0, 2, 0, Blocks.f_50167_);

				// A neat stack of logs.
				for (int i = 0; i < 3; i++) {
					for (int z = -1; z <= 1; z++) {
						if (!ctx.chance(0.15f)) {
							ctx.set(3, 1 + i, z, wood.log().m_49966_()
									.m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Z));
						}
					}
				}
				Deco.firePit(ctx, -3, 1, 1, 0.20f);
				if (ctx.chance(0.55f)) {
					Deco.crates(ctx, -3, 1, -2, YwpLoot.RUINS, 0.45f);
				}
				if (ctx.chance(0.4f)) {
					ctx.set(-2, 1, 3, Blocks.f_50091_); // a workbench that's seen some years
				}
				Deco.pathSpur(ctx, 0, 0, 0, Direction.EAST, 6);
			});

	/** A traveller's tent camp: two tents, fire, gear crates, a broken fence. */
	public static final Blueprint TENT_CAMP = SimpleBlueprint.named("tent_camp")
			.radius(7).height(5).depth(2).decay(0.15f).maxSlope(3)
			.build(ctx -> {
				ctx.clearAbove(-6, -6, 6, 6, 5);
				Deco.trampledPatch(ctx, 0, 0, 0, 5);

				Deco.tent(ctx, -4, 1, -2, Blocks.f_50041_.m_49966_());
				Deco.tent(ctx, 4, 1, 2, Blocks.f_50106_.m_49966_());
				Deco.firePit(ctx, 0, 1, 0, 0.45f);
				Deco.crates(ctx, 1, 1, -3, YwpLoot.TRAVELER, 0.50f);
				if (ctx.chance(0.7f)) {
					ctx.chest(-4, 1, -2, Direction.NORTH, YwpLoot.TRAVELER);
				}
				if (ctx.chance(0.35f)) {
					ctx.set(-1, 1, 3, Blocks.f_50256_);
				}
				Deco.brokenFence(ctx, -6, 1, -5, -6, 5, Palettes.OAK, 0.55f);
			});

	/** A tall watch post: four legs climbing to a small railed platform, ladder, lookout. */
	public static final Blueprint WATCH_POST = SimpleBlueprint.named("watch_post")
			.radius(4).height(9).depth(3).decay(0.30f).maxSlope(4)
			.build(ctx -> {
				Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
				ctx.clearAbove(-3, -3, 3, 3, 9);
				ctx.foundationArea(-1, -1, 1, 1, Palettes.OLD_COBBLE, 6);

				// The legs run from y=0 to platformY-1, so they are 5 to 7 blocks tall and the
				// deck rests directly on them.
				int platformY = 5 + ctx.random().m_188503_(3); // seeded height 5..7
				// Four corner legs up to the platform.
				for (int y = 0; y < platformY; y++) {
					ctx.set(-1, y, -1, wood.log());
					ctx.set(1, y, -1, wood.log());
					ctx.set(-1, y, 1, wood.log());
					ctx.set(1, y, 1, wood.log());
				}
				// Platform deck with a partial railing.
				ctx.fill(-2, platformY, -2, 2, platformY, 2, wood.planks().m_49966_());
				// The breach runs after the deck fill, so it removes finished planks rather than
				// being overwritten by them.
				Deco.breach(ctx, -2, platformY, -2, 2, platformY, 2, 0.15f);
				for (int x = -2; x <= 2; x++) {
					ctx.setDecayed(x, platformY + 1, -2, wood.fence());
					ctx.setDecayed(x, platformY + 1, 2, wood.fence());
				}
				// z stops at -1..1 because the x loop above already railed the corners at z=-2 and
				// z=2.
				for (int z = -1; z <= 1; z++) {
					ctx.setDecayed(-2, platformY + 1, z, wood.fence());
					ctx.setDecayed(2, platformY + 1, z, wood.fence());
				}
				// Ladder up one face.
				Deco.ladder(ctx, 0, 1, 1, platformY - 1, Direction.SOUTH);
				if (ctx.chance(0.5f)) {
					Deco.campfire(ctx, 1, platformY + 1, 1, 0.30f);
				}
				if (ctx.chance(0.6f)) {
					ctx.chest(-1, platformY + 1, -1, Direction.SOUTH, YwpLoot.RUINS);
				}
			});

	/** A kitchen garden: a tilled plot of (mostly ripe) crops, fenced, with a water source. */
	public static final Blueprint KITCHEN_GARDEN = SimpleBlueprint.named("kitchen_garden")
			.radius(6).height(3).depth(2).decay(0.20f).maxSlope(2)
			.build(ctx -> {
				Palettes.WoodSet wood = Palettes.OAK;
				// A roughly rectangular plot with clipped corners.
				for (int x = -4; x <= 4; x++) {
					for (int z = -3; z <= 3; z++) {
						// Cells with |x|+|z| above 6 are skipped to clip the corners: (4,3) gives
						// 7 and is dropped, (4,2) gives 6 and is kept.
						if (Math.abs(x) + Math.abs(z) > 6) {
							continue;
						}
						// A skipped cell gets neither tilled ground nor a crop, so the existing
						// ground shows through.
						if (ctx.chance(0.12f)) {
							continue; // random bare patches keep it from looking manicured
						}
						ctx.set(x, 0, z, Blocks.f_50093_.m_49966_()
								.m_61124_(BlockStateProperties.f_61423_, 0));
						if (ctx.chance(0.55f)) {
							ctx.set(x, 1, z, FieldCrops.randomCrop(ctx.random(), true));
						}
					}
				}
				// This runs after the plot loop, so it overwrites whatever the loop placed at the
				// centre.
				ctx.set(0, 0, 0, Blocks.f_49990_); // water at the heart
				// Uneven fence along the north and south edges.
				Deco.brokenFence(ctx, -5, 0, -4, 5, -4, wood, 0.35f);
				Deco.brokenFence(ctx, -5, 0, 4, 5, 4, wood, 0.35f);
				if (ctx.chance(0.6f)) {
					ctx.set(5, 1, 0, Blocks.f_50715_);
				}
				if (ctx.chance(0.5f)) {
					Deco.crates(ctx, -5, 1, 2, YwpLoot.FARM, 0.50f);
				}
			});

	/**
	 * A rickety plank footbridge, placed under {@link Blueprint.SiteRule#ANY}. Every
	 * third span drops a pair of piers down through air or water beneath the deck.
	 */
	public static final Blueprint OLD_FOOTBRIDGE = SimpleBlueprint.named("old_footbridge")
			.radius(7).height(4).depth(6).decay(0.35f).maxSlope(12)
			.site(Blueprint.SiteRule.ANY)
			.build(ctx -> {
				Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
				// Deck: three planks wide, running the length (z = -6..6).
				for (int z = -6; z <= 6; z++) {
					for (int x = -1; x <= 1; x++) {
						ctx.setDecayed(x, 1, z, wood.planks());
					}
					// z%3==0 also holds for negative multiples in Java, so piers stand at z=-6,
					// -3, 0, 3 and 6, giving five pairs.
					if (z % 3 == 0) {
						// Piers descend while there is air or water below, at most 5 blocks down.
						for (int y = 0; y >= -5 && (ctx.isAir(-2, y, z) || ctx.isWaterAt(-2, y, z)); y--) {
							ctx.set(-2, y, z, wood.log());
							ctx.set(2, y, z, wood.log());
						}
					}
					// Rails on both edges, missing in places.
					if (ctx.chance(0.6f)) {
						ctx.set(-2, 2, z, wood.fence());
						ctx.set(2, 2, z, wood.fence());
					}
				}
				// A two-plank gap rotted clean through the span.
				if (ctx.chance(0.5f)) {
					// gap falls in -2..2, so the two cleared rows (gap and gap+1) stay inside the
					// deck's z=-6..6. The fill also reaches y=2, taking out any rail there.
					int gap = ctx.random().m_188503_(5) - 2;
					ctx.fill(-1, 1, gap, 1, 2, gap + 1, Blocks.f_50016_.m_49966_());
				}
				if (ctx.chance(0.35f)) {
					ctx.barrel(0, 2, 6, Direction.UP, YwpLoot.TRAVELER);
				}
			});

	/**
	 * A hidden cellar: a rubble-covered cobble base over a brick cellar, reached
	 * through a trapdoor and a ladder.
	 */
	public static final Blueprint HIDDEN_CELLAR = SimpleBlueprint.named("hidden_cellar")
			.radius(4).height(3).depth(8).decay(0.15f).maxSlope(2)
			.build(ctx -> {
				Palettes.WoodSet wood = Palettes.OAK;
				// With floor at -5, the hollow spans y=-5..-2, the brick floor is at -6 and the
				// brick ceiling at -1, directly under the cobble base.
				int floor = -5;
				// Cobble base with two broken corner posts, rubble and overgrowth. The posts keep
				// clear of the trapdoor corner at (2, 2).
				ctx.fillSolid(-2, 0, -2, 2, 0, 2, Palettes.OLD_COBBLE);
				for (int y = 1; y <= 2; y++) {
					ctx.setDecayed(-2, y, -2, Palettes.OLD_COBBLE);
					ctx.setDecayed(2, y, -2, Palettes.OLD_COBBLE);
				}
				Deco.rubblePile(ctx, 0, 1, 0, 3);
				Deco.overgrow(ctx, -2, 0, -2, 2, 2, 0.50f);

				// Room: a 5x5 cellar with a 4-tall hollow.
				ctx.hollow(-2, floor, -2, 2, floor + 3, 2);
				ctx.fillSolid(-3, floor - 1, -3, 3, floor - 1, 3, Palettes.DEEP_BRICK);
				ctx.walls(-3, floor, -3, 3, floor + 3, 3, Palettes.DEEP_BRICK);
				ctx.fillSolid(-3, floor + 4, -3, 3, floor + 4, 3, Palettes.DEEP_BRICK);

				// Entrance: trapdoor in the base, ladder down into the cellar.
				ctx.set(2, 0, 2, wood.trapdoor().m_49966_()
						.m_61124_(BlockStateProperties.f_61374_, Direction.NORTH)
						.m_61124_(BlockStateProperties.f_61402_, Half.TOP));
				// This replaces the ceiling brick at y=-1 under the trapdoor, opening the shaft
				// into the cellar.
				ctx.set(2, -1, 2, Blocks.f_50627_);
				// The ladder runs from floor+1 (-4) up to -1, which joins the opening under the
				// trapdoor.
				Deco.ladder(ctx, 2, floor + 1, 2, -1, Direction.WEST);

				ctx.chest(-2, floor + 1, -2, Direction.EAST, YwpLoot.RUINS_HIDDEN);
				if (ctx.chance(0.5f)) {
					ctx.barrel(2, floor + 1, -2, Direction.UP, YwpLoot.FARM);
				}
				Deco.cobwebs(ctx, -2, floor + 1, -2, 2, floor + 3, 2, 0.14f);
				Deco.lantern(ctx, 1, floor + 1, -1, false);
			});

	/** The general camp set. */
	public static List<Blueprint> all() {
		// HUNTER_CAMP, WOODCUTTER_STAND and OLD_FOOTBRIDGE are left out here; they are only listed
		// in the biome subsets below.
		return List.of(RUINED_HUT, TENT_CAMP, WATCH_POST, KITCHEN_GARDEN, HIDDEN_CELLAR);
	}

	/** The camp subset that fits forests. */
	public static List<Blueprint> forest() {
		return List.of(HUNTER_CAMP, WOODCUTTER_STAND, RUINED_HUT);
	}

	/** The camp subset that fits wet ground. */
	public static List<Blueprint> wetland() {
		return List.of(OLD_FOOTBRIDGE);
	}
}
