// Stand-in for Minecraft's StructurePiece: one part of a structure, built chunk by chunk and saved to NBT.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    protected final StructurePieceType type;
    protected int genDepth;
    protected BoundingBox boundingBox;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.type = type;
        this.genDepth = genDepth;
        this.boundingBox = boundingBox;
    }

    public StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.m_128451_("GD"), box(tag.getIntArray("BB")));
    }

    /**
     * An array shorter than six throws an index error here and extra entries are ignored; the
     * game's box codec rejects any length but six.
     */
    private static BoundingBox box(int[] bb) {
        return new BoundingBox(bb[0], bb[1], bb[2], bb[3], bb[4], bb[5]);
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /** The piece as NBT: its type's id, box and depth, then what the piece adds. */
    public final CompoundTag createTag(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        // An unregistered type is saved as the text "null" here, where the game calls toString on
        // the missing key and throws.
        tag.m_128359_("id", String.valueOf(BuiltInRegistries.STRUCTURE_PIECE.getKey(type)));
        tag.putIntArray("BB", new int[] {boundingBox.m_162395_(), boundingBox.m_162396_(), boundingBox.m_162398_(),
                boundingBox.m_162399_(), boundingBox.m_162400_(), boundingBox.m_162401_()});
        tag.m_128405_("GD", genDepth);
        m_183620_(context, tag);
        return tag;
    }

    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                   RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pos);
}
