// Stand-in for Minecraft's StructureManager: handed to structure pieces, which here do not use it.
package net.minecraft.world.level;

/**
 * Empty here; Minecraft's looks up structure starts.
 */
public final class StructureManager {
}
