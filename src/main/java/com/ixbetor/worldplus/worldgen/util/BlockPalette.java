package com.ixbetor.worldplus.worldgen.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A weighted palette of blocks. {@link BuildContext} picks from it per block,
 * so a floor or a wall is a mix of block types rather than a single one.
 *
 * <p>Weight is expressed by repetition — an entry added three times is three
 * times as likely.
 */
public final class BlockPalette {

	/**
	 * Each entry appears once per unit of weight, so pick is a uniform draw over this array. Never
	 * empty, since build rejects an empty pool.
	 */
	private final BlockState[] pool;

	private BlockPalette(BlockState[] pool) {
		this.pool = pool;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static BlockPalette of(Block block) {
		return builder().add(block, 1).build();
	}

	public static BlockPalette of(BlockState state) {
		return builder().add(state, 1).build();
	}

	/** Picks one entry. Prefer {@link BuildContext#setDecayed(int, int, int, BlockPalette)},
	 *  which also applies rotation and water-logging. */
	public BlockState pick(RandomSource random) {
		return pool[random.m_188503_(pool.length)];
	}

	/** The first-listed entry. */
	public BlockState primary() {
		// Entries keep their order of first addition, so this is the first state passed to the
		// builder.
		return pool[0];
	}

	public static final class Builder {
		private final List<BlockState> pool = new ArrayList<>();

		public Builder add(Block block, int weight) {
			return add(block.m_49966_(), weight);
		}

		public Builder add(BlockState state, int weight) {
			// A weight of zero or below adds nothing; a palette where every weight is zero fails
			// at build.
			for (int i = 0; i < weight; i++) pool.add(state);
			return this;
		}

		public BlockPalette build() {
			if (pool.isEmpty()) {
				throw new IllegalStateException("A BlockPalette needs at least one entry");
			}
			// The array is copied out of the list, so adding to the builder afterwards does not
			// change a palette already built.
			return new BlockPalette(pool.toArray(new BlockState[0]));
		}
	}
}
