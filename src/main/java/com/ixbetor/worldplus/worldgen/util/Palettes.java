package com.ixbetor.worldplus.worldgen.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared block palettes and wood sets for the part library, so the same
 * materials read identically everywhere.
 */
public final class Palettes {

	/**
	 * Holds only constants and static helpers, so it is never instantiated.
	 */
	private Palettes() {}

	// ---- Masonry. -------------------------------------------------------------

	/** Weathered cobble masonry. */
	public static final BlockPalette OLD_COBBLE = BlockPalette.builder()
			.add(Blocks.f_50652_, 6)
			.add(Blocks.f_50079_, 4)
			.add(Blocks.f_50069_, 2)
			.add(Blocks.f_50334_, 1)
			.build();

	/** Weathered stone brick. */
	public static final BlockPalette OLD_BRICK = BlockPalette.builder()
			.add(Blocks.f_50222_, 6)
			.add(Blocks.f_50223_, 4)
			.add(Blocks.f_50224_, 3)
			.add(Blocks.f_50652_, 1)
			.build();

	/** Deepslate masonry. */
	public static final BlockPalette DEEP_BRICK = BlockPalette.builder()
			.add(Blocks.f_152589_, 6)
			.add(Blocks.f_152594_, 4)
			.add(Blocks.f_152559_, 3)
			.add(Blocks.f_152595_, 2)
			.add(Blocks.f_152551_, 3)
			.build();

	// ---- Floors. --------------------------------------------------------------

	/** Ruined brick floor. */
	public static final BlockPalette RUINED_FLOOR = BlockPalette.builder()
			.add(Blocks.f_50222_, 4)
			.add(Blocks.f_50224_, 3)
			.add(Blocks.f_50223_, 3)
			.add(Blocks.f_49994_, 2)
			.add(Blocks.f_50493_, 1)
			.build();

	/** A worn path. */
	public static final BlockPalette PATH = BlockPalette.builder()
			.add(Blocks.f_152481_, 8)
			.add(Blocks.f_50546_, 5)
			.add(Blocks.f_49994_, 4)
			.add(Blocks.f_50652_, 2)
			.add(Blocks.f_50079_, 1)
			.build();

	/** Trampled bare ground. */
	public static final BlockPalette TRAMPLED_GROUND = BlockPalette.builder()
			.add(Blocks.f_50546_, 6)
			.add(Blocks.f_152481_, 4)
			.add(Blocks.f_50599_, 2)
			.add(Blocks.f_49994_, 1)
			.build();

	/** Loose rubble. */
	public static final BlockPalette RUBBLE = BlockPalette.builder()
			.add(Blocks.f_50652_, 5)
			.add(Blocks.f_50079_, 4)
			.add(Blocks.f_49994_, 3)
			.add(Blocks.f_50069_, 2)
			.build();

	/** Abandoned mine floor. */
	public static final BlockPalette MINE_FLOOR = BlockPalette.builder()
			.add(Blocks.f_49994_, 5)
			.add(Blocks.f_50652_, 3)
			.add(Blocks.f_50546_, 2)
			.add(Blocks.f_50069_, 4)
			.build();

	// ---- Accents. -------------------------------------------------------------

	/** Ore for exposed mine faces. */
	public static final BlockPalette MINE_ORES = BlockPalette.builder()
			.add(Blocks.f_49997_, 8)
			.add(Blocks.f_49996_, 5)
			.add(Blocks.f_152505_, 4)
			.add(Blocks.f_49995_, 2)
			.add(Blocks.f_50173_, 2)
			.add(Blocks.f_50059_, 1)
			.build();

	/** Ore for deep mine faces. */
	public static final BlockPalette DEEP_MINE_ORES = BlockPalette.builder()
			.add(Blocks.f_152469_, 5)
			.add(Blocks.f_152468_, 5)
			.add(Blocks.f_152506_, 3)
			.add(Blocks.f_152467_, 3)
			.add(Blocks.f_152473_, 2)
			.add(Blocks.f_152472_, 2)
			.add(Blocks.f_152474_, 1)
			.build();

	// ---- Biome accents. -------------------------------------------------------

	/** Desert masonry. */
	public static final BlockPalette DESERT_WALL = BlockPalette.builder()
			.add(Blocks.f_50062_, 6)
			.add(Blocks.f_50064_, 3)
			.add(Blocks.f_50471_, 2)
			.add(Blocks.f_49992_, 1)
			.build();

	/** Nether masonry. */
	public static final BlockPalette NETHER_WALL = BlockPalette.builder()
			.add(Blocks.f_50197_, 7)
			.add(Blocks.f_50713_, 4)
			.add(Blocks.f_50452_, 2)
			.add(Blocks.f_50134_, 1)
			.build();

	/** Nether floor. */
	public static final BlockPalette NETHER_FLOOR = BlockPalette.builder()
			.add(Blocks.f_50197_, 5)
			.add(Blocks.f_50713_, 3)
			.add(Blocks.f_50730_, 3)
			.add(Blocks.f_50134_, 2)
			.build();

	/** Nether ore accents. */
	public static final BlockPalette NETHER_ORES = BlockPalette.builder()
			.add(Blocks.f_50331_, 7)
			.add(Blocks.f_49998_, 5)
			.add(Blocks.f_50450_, 2)
			.build();

	/** Blackstone masonry. */
	public static final BlockPalette BLACKSTONE_WALL = BlockPalette.builder()
			.add(Blocks.f_50735_, 6)
			.add(Blocks.f_50736_, 4)
			.add(Blocks.f_50730_, 3)
			.add(Blocks.f_50706_, 1)
			.build();

	/** End masonry. */
	public static final BlockPalette END_WALL = BlockPalette.builder()
			.add(Blocks.f_50443_, 7)
			.add(Blocks.f_50259_, 4)
			.add(Blocks.f_50492_, 2)
			.build();

	/** End accent blocks. */
	public static final BlockPalette END_ACCENT = BlockPalette.builder()
			.add(Blocks.f_50492_, 6)
			.add(Blocks.f_50441_, 3)
			.add(Blocks.f_50080_, 1)
			.build();

	/** End floor. */
	public static final BlockPalette END_FLOOR = BlockPalette.builder()
			.add(Blocks.f_50443_, 6)
			.add(Blocks.f_50259_, 5)
			.add(Blocks.f_50492_, 1)
			.build();

	// ---- Woods. ---------------------------------------------------------------

	/**
	 * A vanilla wood's family, gathered so a part can build every wooden element
	 * in a matching species.
	 *
	 * <p>Pass the same {@code WoodSet} to every element of one structure so its
	 * parts agree. Vary it <em>between</em> structures, which is what
	 * {@link #randomWood(net.minecraft.util.RandomSource)} is for.
	 */
	public record WoodSet(
			Block planks, Block log, Block strippedLog, Block stairs,
			Block slab, Block fence, Block door, Block trapdoor) {}

	/** Oak. */
	public static final WoodSet OAK = new WoodSet(
			Blocks.f_50705_, Blocks.f_49999_, Blocks.f_50010_, Blocks.f_50086_,
			Blocks.f_50398_, Blocks.f_50132_, Blocks.f_50154_, Blocks.f_50216_);

	/** Spruce. */
	public static final WoodSet SPRUCE = new WoodSet(
			Blocks.f_50741_, Blocks.f_50000_, Blocks.f_50005_, Blocks.f_50269_,
			Blocks.f_50399_, Blocks.f_50479_, Blocks.f_50484_, Blocks.f_50217_);

	/** Birch. */
	public static final WoodSet BIRCH = new WoodSet(
			Blocks.f_50742_, Blocks.f_50001_, Blocks.f_50006_, Blocks.f_50270_,
			Blocks.f_50400_, Blocks.f_50480_, Blocks.f_50485_, Blocks.f_50218_);

	/** Dark oak. */
	public static final WoodSet DARK_OAK = new WoodSet(
			Blocks.f_50745_, Blocks.f_50004_, Blocks.f_50009_, Blocks.f_50373_,
			Blocks.f_50403_, Blocks.f_50483_, Blocks.f_50488_, Blocks.f_50221_);

	/** Jungle. */
	public static final WoodSet JUNGLE = new WoodSet(
			Blocks.f_50743_, Blocks.f_50002_, Blocks.f_50007_, Blocks.f_50271_,
			Blocks.f_50401_, Blocks.f_50481_, Blocks.f_50486_, Blocks.f_50219_);

	/** Acacia. */
	public static final WoodSet ACACIA = new WoodSet(
			Blocks.f_50744_, Blocks.f_50003_, Blocks.f_50008_, Blocks.f_50372_,
			Blocks.f_50402_, Blocks.f_50482_, Blocks.f_50487_, Blocks.f_50220_);

	/**
	 * Every species has the same chance here; adding a set changes the odds for randomWood but not
	 * for woodFor.
	 */
	private static final WoodSet[] ALL_WOODS = { OAK, SPRUCE, BIRCH, DARK_OAK, JUNGLE, ACACIA };

	/** A wood species drawn at random. Use {@link #woodFor} instead when the ground
	 *  a structure stands on should pick the species. */
	public static WoodSet randomWood(RandomSource random) {
		// Draws one value from the rng passed in; use the structure's rng so every part of a
		// single structure agrees.
		return ALL_WOODS[random.m_188503_(ALL_WOODS.length)];
	}

	/**
	 * A species for the ground a structure rests on; on other ground, spruce one
	 * time in three and oak otherwise.
	 */
	public static WoodSet woodFor(BlockState ground, RandomSource random) {
		// Only the block type is compared; properties of the ground state do not change the
		// result.
		Block block = ground.m_60734_();
		if (block == Blocks.f_50599_ || block == Blocks.f_50127_ || block == Blocks.f_152499_) {
			return SPRUCE;
		}
		if (block == Blocks.f_49992_ || block == Blocks.f_49993_ || block == Blocks.f_50352_) {
			return ACACIA;
		}
		if (block == Blocks.f_50195_) {
			return DARK_OAK;
		}
		// Draws from the rng only on this fallback path, so matched ground consumes no random
		// values.
		return random.m_188503_(3) == 0 ? SPRUCE : OAK;
	}
}
