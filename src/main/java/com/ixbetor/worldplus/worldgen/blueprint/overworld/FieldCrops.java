package com.ixbetor.worldplus.worldgen.blueprint.overworld;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Weighted crop picks for camp kitchen gardens and roadside fields. */
public final class FieldCrops {

	private FieldCrops() {
	}

	/**
	 * A crop {@link BlockState} at a seeded growth stage. {@code tended} plots run
	 * ripe; abandoned ones run part-grown.
	 */
	public static BlockState randomCrop(RandomSource random, boolean tended) {
		// The ten outcomes weight wheat 4 in 10, the next two crops 2 in 10 each, and the last two
		// options 1 in 10 each.
		return switch (random.m_188503_(10)) {
			case 0, 1, 2, 3 -> wheat(random, tended);
			case 4, 5 -> aged(Blocks.f_50249_, BlockStateProperties.f_61409_, random, tended, 7);
			case 6, 7 -> aged(Blocks.f_50250_, BlockStateProperties.f_61409_, random, tended, 7);
			case 8 -> aged(Blocks.f_50444_, BlockStateProperties.f_61407_, random, tended, 3);
			default -> tended ? Blocks.f_50133_.m_49966_() : Blocks.f_50186_.m_49966_();
		};
	}

	private static BlockState wheat(RandomSource random, boolean tended) {
		return aged(Blocks.f_50092_, BlockStateProperties.f_61409_, random, tended, 7);
	}

	private static BlockState aged(Block crop, IntegerProperty age, RandomSource random,
			boolean tended, int max) {
		// Tended crops land on max or max-1. Untended ones land on 1..max-2: for max 7 that is
		// 1..5, and for max 3 it is always 1. Math.max keeps the bound at least 1 if max is 2 or
		// less.
		int value = tended ? max - random.m_188503_(2) : 1 + random.m_188503_(Math.max(1, max - 2));
		return crop.m_49966_().m_61124_(age, value);
	}

	/** Seeded weed pick; the first option is weighted heaviest. */
	public static BlockState weed(RandomSource random) {
		// The first weed takes 3 of the 6 outcomes; each of the others takes 1.
		return switch (random.m_188503_(6)) {
			case 0, 1, 2 -> Blocks.f_50034_.m_49966_();
			case 3 -> Blocks.f_50035_.m_49966_();
			case 4 -> Blocks.f_50111_.m_49966_();
			default -> Blocks.f_50112_.m_49966_();
		};
	}
}
