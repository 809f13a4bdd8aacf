// Stand-in for Minecraft's TerrainAdjustment: how the terrain is fitted around a structure.
package net.minecraft.world.level.levelgen.structure;

public enum TerrainAdjustment {
    /**
     * Only NONE here; the game has more, such as BURY.
     */
    NONE
}
