package com.ixbetor.worldplus.worldgen.util;

import com.ixbetor.worldplus.config.YwpConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.material.Fluids;

/**
 * Everything a structure part needs to build, in one object: the level, a
 * rotation, an RNG, and a clip box.
 * <ul>
 *   <li><b>Rotation</b> — author in local coordinates, the context maps to the
 *       world.</li>
 *   <li><b>Clip box</b> — nothing is written outside it, so a part can be
 *       authored bigger than the piece it lands in.</li>
 *   <li><b>Writes</b> — {@link #set} handles rotation, waterlogging and support
 *       checks; a part never calls the level directly.</li>
 *   <li><b>Decay</b> — {@link #decay} scales every subsequent {@code setDecayed}
 *       call.</li>
 * </ul>
 *
 * <p>Coordinates are {@code (x, y, z)} in <em>local</em> space, relative to the
 * origin.
 */
public final class BuildContext {

	/** Sends the change to clients without neighbour updates. */
	private static final int SET_BLOCK_FLAGS = 2;

	private final WorldGenLevel level;
	private final BlockPos origin;
	private final Rotation rotation;
	private final BoundingBox clip;
	/** Base seed for {@link #part}, derived from the origin and rotation. */
	private final long partSeed;

	private RandomSource random;
	private final BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

	private float decay;
	/** When false, {@link #decay} is ignored; see {@link #intact}. */
	private boolean decayEnabled = true;

	public BuildContext(WorldGenLevel level, BlockPos origin, Rotation rotation,
						BoundingBox clip, RandomSource random) {
		this.level = level;
		this.origin = origin.m_7949_();
		this.rotation = rotation;
		this.clip = clip;
		this.random = random;
		// Mixing in the rotation ordinal gives the same origin different part seeds at each
		// rotation. Long overflow in the multiply simply wraps.
		this.partSeed = origin.m_121878_() * -3335678366873096957L + rotation.ordinal();
	}

	// ---- Direct access, for the rare cases the helpers do not cover. --------

	public WorldGenLevel level() {
		return level;
	}

	public RandomSource random() {
		return random;
	}

	public BlockPos origin() {
		return origin;
	}

	public Rotation rotation() {
		return rotation;
	}

	// ---- Decay / variation. --------------------------------------------------

	/**
	 * Sets how ruined this part is, from the authored level passed through the
	 * config. Affects every {@code setDecayed} call that follows — call it once,
	 * near the top.
	 */
	public BuildContext decay(float authored) {
		this.decay = YwpConfig.decay(authored);
		return this;
	}

	/**
	 * This part's effective decay: the configured level, or 0 while inside
	 * {@link #intact}.
	 */
	public float decayLevel() {
		return decayEnabled ? decay : 0f;
	}

	/**
	 * Runs {@code body} with decay switched off — every {@code setDecayed} call
	 * inside it writes the block as-is.
	 */
	public void intact(Runnable body) {
		boolean previous = decayEnabled;
		decayEnabled = false;
		try {
			body.run();
		} finally {
			// Restores the earlier flag rather than true, so nested intact calls stay intact until
			// the outermost one returns.
			decayEnabled = previous;
		}
	}

	/**
	 * Runs {@code body} with an rng seeded from {@code key} mixed into this part's
	 * seed, so a keyed sub-feature draws the same values regardless of what was
	 * built before it. The shared rng is restored afterwards.
	 */
	public void part(long key, Runnable body) {
		RandomSource previous = this.random;
		// Multiplication binds tighter than XOR, so only the key is scrambled before it is mixed
		// with the part seed. Equal keys in one placement always get the same sequence.
		this.random = RandomSource.m_216335_(partSeed ^ key * -7046029254386353131L);
		try {
			body.run();
		} finally {
			// Restored in finally so an exception inside body cannot leave the keyed rng in place
			// for later writes.
			this.random = previous;
		}
	}

	// ---- Transforms. ----------------------------------------------------------

	/** Maps a local position onto this placement's rotation. At
	 *  {@link Rotation#NONE}, {@code (x, z)} is the world offset from the origin. */
	private BlockPos.MutableBlockPos local(int x, int y, int z) {
		// Quarter turns map local x and z to world offsets; y never changes. For example, local
		// (2, 0, 1) at CLOCKWISE_90 lands at origin + (-1, 0, 2).
		int rx, rz;
		switch (rotation) {
			case CLOCKWISE_90 -> { rx = -z; rz = x; }
			case CLOCKWISE_180 -> { rx = -x; rz = -z; }
			case COUNTERCLOCKWISE_90 -> { rx = z; rz = -x; }
			default -> { rx = x; rz = z; }
		}
		// Returns the shared cursor, which the next call overwrites. Callers that keep the
		// position must copy it, as absolute and intersects do.
		return cursor.m_122178_(origin.m_123341_() + rx, origin.m_123342_() + y, origin.m_123343_() + rz);
	}

	/** The absolute position of a local one, for parts that need it directly. */
	public BlockPos absolute(int x, int y, int z) {
		return local(x, y, z).m_7949_();
	}

	// ---- Bounds. --------------------------------------------------------------

	/** Whether a local position is inside the clip box and the level's build height. */
	public boolean inBounds(int x, int y, int z) {
		// Leaves the cursor on the tested position; get, set and the other helpers rely on this
		// and read the cursor straight after.
		BlockPos.MutableBlockPos p = local(x, y, z);
		return clip.m_71051_(p)
				&& p.m_123342_() >= level.m_141937_()
				&& p.m_123342_() < level.m_151558_();
	}

	/** Whether any part of the local box between two corners can touch the clip box. */
	public boolean intersects(int x1, int y1, int z1, int x2, int y2, int z2) {
		BlockPos a = local(x1, y1, z1).m_7949_();
		BlockPos b = local(x2, y2, z2).m_7949_();
		// Corners are sorted after rotation, since a rotated box can swap which corner is smaller
		// on each axis.
		return clip.m_71019_(
				Math.min(a.m_123341_(), b.m_123341_()), Math.min(a.m_123343_(), b.m_123343_()),
				Math.max(a.m_123341_(), b.m_123341_()), Math.max(a.m_123343_(), b.m_123343_()))
				&& Math.max(a.m_123342_(), b.m_123342_()) >= clip.m_162396_()
				&& Math.min(a.m_123342_(), b.m_123342_()) <= clip.m_162400_();
	}

	/**
	 * The block at a local position as-is, air outside the piece. The escape hatch
	 * for conditional builds that read the terrain before deciding what to write.
	 */
	public BlockState get(int x, int y, int z) {
		if (!inBounds(x, y, z)) return Blocks.f_50016_.m_49966_();
		return level.m_8055_(cursor);
	}

	/** Whether the block at a local position is air. */
	public boolean isAir(int x, int y, int z) {
		return get(x, y, z).m_60795_();
	}

	/** Whether the fluid at a local position is water. */
	public boolean isWaterAt(int x, int y, int z) {
		if (!inBounds(x, y, z)) return false;
		return level.m_6425_(cursor).m_192917_(Fluids.f_76193_);
	}

	/**
	 * The terrain surface y at a local column, or {@link Integer#MIN_VALUE} when the
	 * column lies more than 16 blocks outside the clip box.
	 */
	public int surfaceY(int x, int z) {
		BlockPos.MutableBlockPos p = local(x, 0, z);
		// The clip box is grown by 16 on each side and only x and z are tested, so columns just
		// outside the piece still report a surface.
		if (!clip.m_191961_(16).m_71019_(p.m_123341_(), p.m_123343_(), p.m_123341_(), p.m_123343_())) {
			return Integer.MIN_VALUE;
		}
		return TerrainUtil.surface(level, p.m_123341_(), p.m_123343_());
	}

	// ---- Writes. --------------------------------------------------------------

	/**
	 * Places a block: rotates it, marks it waterlogged if the spot is in water
	 * and the block supports it, refuses to write outside the piece, and drops
	 * support-bound blocks that could not survive where they land.
	 */
	public void set(int x, int y, int z, BlockState state) {
		if (!inBounds(x, y, z)) return;
		writeRaw(cursor, state.m_60717_(rotation));
	}

	/** Places a block by type. */
	public void set(int x, int y, int z, Block block) {
		set(x, y, z, block.m_49966_());
	}

	/**
	 * Like {@link #set}, but each block is skipped with probability
	 * {@link #decayLevel}. Zero decay writes everything.
	 */
	public void setDecayed(int x, int y, int z, BlockState state) {
		// One float is drawn even at zero decay, so turning decay on or off does not shift the rng
		// sequence for later calls.
		if (random.m_188501_() < decayLevel()) return;
		set(x, y, z, state);
	}

	/** Like {@link #setDecayed(int, int, int, BlockState)}, by type. */
	public void setDecayed(int x, int y, int z, Block block) {
		setDecayed(x, y, z, block.m_49966_());
	}

	/** Like {@link #setDecayed(int, int, int, BlockState)}, drawing from a palette. */
	public void setDecayed(int x, int y, int z, BlockPalette palette) {
		// The palette entry is drawn before the decay roll, so every call uses two draws whether
		// or not the block is placed.
		setDecayed(x, y, z, palette.pick(random));
	}

	/**
	 * Places a block only where the existing block is replaceable growth
	 * ({@link TerrainUtil#isReplaceableGrowth}).
	 */
	public void setIfReplaceable(int x, int y, int z, BlockState state) {
		if (!inBounds(x, y, z)) return;
		if (TerrainUtil.isReplaceableGrowth(level.m_8055_(cursor))) {
			// The state is rotated here because writeRaw never rotates.
			writeRaw(cursor, state.m_60717_(rotation));
		}
	}

	private void writeRaw(BlockPos pos, BlockState state) {
		// A waterloggable block placed in water is waterlogged.
		if (state.m_61138_(BlockStateProperties.f_61362_)
				&& level.m_6425_(pos).m_192917_(Fluids.f_76193_)) {
			state = state.m_61124_(BlockStateProperties.f_61362_, Boolean.TRUE);
		}
		// Support-bound blocks are only checked well inside the clip box and are
		// dropped if they could not survive there.
		if (needsSupportCheck(state) && isWellInsideClip(pos) && !state.m_60710_(level, pos)) {
			return;
		}
		// Flag 2 leaves out neighbour updates, so blocks placed next to each other do not pop one
		// another off during generation.
		level.m_7731_(pos, state, SET_BLOCK_FLAGS);
	}

	/** Blocks whose survival depends on their neighbours. */
	private static boolean needsSupportCheck(BlockState state) {
		return state.m_204336_(BlockTags.f_13041_)
				|| state.m_204336_(BlockTags.f_13073_)
				|| state.m_204336_(BlockTags.f_13104_)
				|| state.m_204336_(BlockTags.f_215838_)
				|| state.m_60713_(Blocks.f_50034_) || state.m_60713_(Blocks.f_50035_)
				|| state.m_60713_(Blocks.f_152543_) || state.m_60713_(Blocks.f_50081_)
				|| state.m_60713_(Blocks.f_50082_) || state.m_60713_(Blocks.f_50139_) || state.m_60713_(Blocks.f_50140_)
				|| state.m_60713_(Blocks.f_50681_) || state.m_60713_(Blocks.f_50682_)
				|| state.m_60713_(Blocks.f_50155_) || state.m_60713_(Blocks.f_50156_);
	}

	/**
	 * Whether the position is strictly inside the clip box on every axis, not on
	 * any of its faces. Support checks only run there — see {@link #writeRaw}.
	 */
	private boolean isWellInsideClip(BlockPos p) {
		// Comparisons are strict on both ends, so a box only one or two blocks thick on some axis
		// has no inside at all.
		return p.m_123341_() > clip.m_162395_() && p.m_123341_() < clip.m_162399_()
				&& p.m_123343_() > clip.m_162398_() && p.m_123343_() < clip.m_162401_()
				&& p.m_123342_() > clip.m_162396_() && p.m_123342_() < clip.m_162400_();
	}

	// ---- Region helpers. ------------------------------------------------------
	//
	// Corners are inclusive: fill(0,0,0, 4,2,3,...) writes a 5x3x4 volume.

	/** Fills an inclusive local box with one block state. Out-of-bounds writes are
	 *  clipped, not errors. */
	public void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
		forEach(x1, y1, z1, x2, y2, z2, (x, y, z) -> set(x, y, z, state));
	}

	/** Fills an inclusive local box with one block. */
	public void fill(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
		fill(x1, y1, z1, x2, y2, z2, block.m_49966_());
	}

	/** Fills an inclusive local box, drawing each block from the palette and
	 *  skipping blocks according to decay. */
	public void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockPalette palette) {
		forEach(x1, y1, z1, x2, y2, z2, (x, y, z) -> setDecayed(x, y, z, palette));
	}

	/** Fills an inclusive local box from the palette, ignoring decay. */
	public void fillSolid(int x1, int y1, int z1, int x2, int y2, int z2, BlockPalette palette) {
		forEach(x1, y1, z1, x2, y2, z2, (x, y, z) -> set(x, y, z, palette.pick(random)));
	}

	/**
	 * Builds a decay-aware rectangular shell: the four walls between two local
	 * corners, with the interior left untouched (see {@link #hollow} to clear it).
	 * The palette is drawn per block.
	 */
	public void walls(int x1, int y1, int z1, int x2, int y2, int z2, BlockPalette palette) {
		for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
			for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
				setDecayed(x, y, z1, palette);
				setDecayed(x, y, z2, palette);
			}
			// The z loop skips both ends, because the x loop already wrote the corners; this
			// prevents a second decay roll on the same corner.
			for (int z = Math.min(z1, z2) + 1; z <= Math.max(z1, z2) - 1; z++) {
				setDecayed(x1, y, z, palette);
				setDecayed(x2, y, z, palette);
			}
		}
	}

	/** Clears an inclusive local box to cave air. For making rooms, windows, doorways. */
	public void hollow(int x1, int y1, int z1, int x2, int y2, int z2) {
		// Hollow ignores decay, so an opening is always fully cleared.
		forEach(x1, y1, z1, x2, y2, z2, (x, y, z) -> set(x, y, z, Blocks.f_50627_.m_49966_()));
	}

	// ---- Grounding. -----------------------------------------------------------

	/**
	 * Clears replaceable growth ({@link TerrainUtil#isReplaceableGrowth}) from local
	 * y 0 up to {@code height} over a footprint, leaving everything else alone.
	 */
	public void clearAbove(int x1, int z1, int x2, int z2, int height) {
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
			for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
				for (int y = 0; y <= height; y++) {
					if (!inBounds(x, y, z)) continue;
					BlockState existing = level.m_8055_(cursor);
					// Air is skipped so that empty cells do not cost a write.
					if (existing.m_60795_()) continue;
					if (TerrainUtil.isReplaceableGrowth(existing)) {
						// Written straight to the level with no rotation or support check; air
						// needs neither.
						level.m_7731_(cursor, Blocks.f_50016_.m_49966_(), SET_BLOCK_FLAGS);
					}
				}
			}
		}
	}

	/**
	 * Fills a column downward from {@code y = -1} with the palette through air,
	 * fluids and replaceable growth, stopping at the first other block, the edge
	 * of the piece, or {@code maxDepth}.
	 *
	 * @param maxDepth fill depth cap, in blocks below the line
	 */
	public void foundation(int x, int z, BlockPalette palette, int maxDepth) {
		// A maxDepth of zero or below writes nothing. The column starts one block under local y 0.
		for (int y = -1; y >= -maxDepth; y--) {
			if (!inBounds(x, y, z)) return;
			BlockState existing = level.m_8055_(cursor);
			// A dry, non-air block that is not growth ends the column.
			if (!existing.m_60795_() && existing.m_60819_().m_76178_()
					&& !TerrainUtil.isReplaceableGrowth(existing)) {
				return;
			}
			// Writes without a decay roll or rotation, so a foundation is always solid where it
			// fills.
			writeRaw(cursor, palette.pick(random));
		}
	}

	/** Runs {@link #foundation} for every column in a local footprint. */
	public void foundationArea(int x1, int z1, int x2, int z2, BlockPalette palette, int maxDepth) {
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
			for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
				foundation(x, z, palette, maxDepth);
			}
		}
	}

	// ---- Content. -------------------------------------------------------------

	/** Places a chest and sets its loot table, if loot is enabled. */
	public void chest(int x, int y, int z, Direction facing, ResourceLocation lootTable) {
		if (!lootAllowed() || !inBounds(x, y, z)) return;
		// The position is copied because the cursor is shared and writeRaw or the loot call may
		// move it.
		BlockPos pos = cursor.m_7949_();
		BlockState state = Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, facing);
		writeRaw(pos, state.m_60717_(rotation));
		// The loot table is set only after the chest is written, since the call needs the block
		// entity at that position.
		RandomizableContainerBlockEntity.m_222766_(level, random, pos, lootTable);
	}

	/** Places a barrel and sets its loot table, if loot is enabled. */
	public void barrel(int x, int y, int z, Direction facing, ResourceLocation lootTable) {
		if (!lootAllowed() || !inBounds(x, y, z)) return;
		BlockPos pos = cursor.m_7949_();
		BlockState state = Blocks.f_50618_.m_49966_()
				.m_61124_(BlockStateProperties.f_61372_, facing);
		writeRaw(pos, state.m_60717_(rotation));
		RandomizableContainerBlockEntity.m_222766_(level, random, pos, lootTable);
	}

	/** Places a spawner for {@code type}, if spawners are enabled. */
	public void spawner(int x, int y, int z, EntityType<?> type) {
		if (!spawnersAllowed() || !inBounds(x, y, z)) return;
		BlockPos pos = cursor.m_7949_();
		writeRaw(pos, Blocks.f_50085_.m_49966_());
		// The pattern match also guards against the write having been skipped, which leaves no
		// spawner entity.
		if (level.m_7702_(pos) instanceof SpawnerBlockEntity spawner) {
			spawner.m_59801_().m_253197_(type, null, random, pos);
		}
	}

	public boolean spawnersAllowed() {
		return YwpConfig.spawnersEnabled();
	}

	public boolean lootAllowed() {
		return YwpConfig.lootEnabled();
	}

	// ---- Randomness, for the rare non-block branch. ---------------------------

	/** Maps a direction authored in local space to its world direction at this
	 *  placement's rotation. */
	public Direction rotate(Direction direction) {
		return rotation.m_55954_(direction);
	}

	public boolean chance(float probability) {
		return random.m_188501_() < probability;
	}

	public boolean chance(int oneIn) {
		// oneIn must be positive; 1 always returns true.
		return random.m_188503_(oneIn) == 0;
	}

	// ---- Internals. -----------------------------------------------------------

	@FunctionalInterface
	private interface PositionConsumer {
		void accept(int x, int y, int z);
	}

	/**
	 * Both corners are inclusive and may be given in either order.
	 */
	private void forEach(int x1, int y1, int z1, int x2, int y2, int z2, PositionConsumer body) {
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
				for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
					body.accept(x, y, z);
				}
			}
		}
	}
}
