// Stand-in for Minecraft's StructurePieceSerializationContext: handed to pieces as they save and load.
package net.minecraft.world.level.levelgen.structure.pieces;

/**
 * Empty, unlike the game's, which carries registries and templates.
 */
public record StructurePieceSerializationContext() {
}
