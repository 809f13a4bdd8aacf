/*
 * Stores a placed blueprint as an id, a rotation, a seed and an origin, restores these from a
 * saved tag, and rebuilds the blueprint during each chunk's post-processing. The blueprint
 * constructor works out the piece's box from the blueprint's radius, depth and height. The tag
 * constructor reads back the keys the save method writes. At build time the blueprint is looked up
 * by id and given a context seeded from the stored seed.
 */
package com.ixbetor.worldplus.worldgen.structure;

import com.ixbetor.worldplus.Yurussworldplus;
import com.ixbetor.worldplus.registry.YwpStructurePieceTypes;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprints;
import com.ixbetor.worldplus.worldgen.util.BuildContext;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/**
 * A structure piece that refers to a blueprint by primitives only — an id,
 * a rotation, a seed and an origin — and lets the blueprint build itself
 * within each chunk's bounds.
 */
public class ProceduralPiece extends StructurePiece
{
    /**
     * These tag keys are shared by the save method and the tag constructor, so renaming one breaks
     * reading pieces saved earlier.
     */
    private static final String TAG_BLUEPRINT = "Blueprint";
    private static final String TAG_ROTATION = "Rot";
    /** The seed is stored so the piece builds the same after a reload. */
    private static final String TAG_SEED = "Seed";
    private static final String TAG_ORIGIN_X = "OX";
    private static final String TAG_ORIGIN_Y = "OY";
    private static final String TAG_ORIGIN_Z = "OZ";

    private final String blueprintId;
    private final Rotation rotation;
    private final long seed;
    private final BlockPos origin;

    public ProceduralPiece(Blueprint blueprint, BlockPos origin, Rotation rotation, long seed)
    {
        // The box is fixed here from the blueprint, while the tag constructor gets its box back
        // from the tag through the superclass.
        super(YwpStructurePieceTypes.PROCEDURAL.get(), 0, boundsOf(blueprint, origin));
        this.blueprintId = blueprint.id();
        this.rotation = rotation;
        this.seed = seed;
        this.origin = origin.m_7949_();
    }

    public ProceduralPiece(CompoundTag tag)
    {
        super(YwpStructurePieceTypes.PROCEDURAL.get(), tag);
        this.blueprintId = tag.m_128461_(TAG_BLUEPRINT);
        // floorMod keeps a stored ordinal inside the four rotations: 5 maps to index 1 and -1 maps
        // to index 3.
        this.rotation = Rotation.values()[Math.floorMod(tag.m_128451_(TAG_ROTATION), Rotation.values().length)];
        this.seed = tag.m_128454_(TAG_SEED);
        this.origin = new BlockPos(
                tag.m_128451_(TAG_ORIGIN_X),
                tag.m_128451_(TAG_ORIGIN_Y),
                tag.m_128451_(TAG_ORIGIN_Z));
    }

    private static BoundingBox boundsOf(Blueprint blueprint, BlockPos origin)
    {
        // This adds one block of margin on every side: radius 6, depth 3 and height 8 at origin
        // (100, 64, 200) give x 93..107, y 60..73 and z 193..207.
        int radius = blueprint.radius() + 1;
        return new BoundingBox(
                origin.m_123341_() - radius, origin.m_123342_() - blueprint.depth() - 1, origin.m_123343_() - radius,
                origin.m_123341_() + radius, origin.m_123342_() + blueprint.height() + 1, origin.m_123343_() + radius);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag)
    {
        // Writes exactly the fields the tag constructor reads back, under the same keys.
        tag.m_128359_(TAG_BLUEPRINT, blueprintId);
        tag.m_128405_(TAG_ROTATION, rotation.ordinal());
        tag.m_128356_(TAG_SEED, seed);
        tag.m_128405_(TAG_ORIGIN_X, origin.m_123341_());
        tag.m_128405_(TAG_ORIGIN_Y, origin.m_123342_());
        tag.m_128405_(TAG_ORIGIN_Z, origin.m_123343_());
    }

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                          RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pos)
    {
        // The blueprint is looked up by id on every call, so an id that is no longer registered
        // after a reload is logged and skipped.
        Blueprint blueprint = Blueprints.get(blueprintId);
        if (blueprint == null)
        {
            Yurussworldplus.LOGGER.warn("Skipping unknown blueprint '{}' at {}", blueprintId, origin);
            return;
        }

        // A fresh stream from the stored seed for every chunk, so each chunk
        // builds its part of the same blueprint.
        RandomSource deterministic = RandomSource.m_216335_(seed);
        BuildContext ctx = new BuildContext(level, origin, rotation, chunkBox, deterministic);
        // Decay is set on the context before build so that the build reads it.
        ctx.decay(blueprint.decay());
        blueprint.build(ctx);
    }
}
