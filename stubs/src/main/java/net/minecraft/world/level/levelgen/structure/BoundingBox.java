// Stand-in for Minecraft's BoundingBox: a box of blocks with inclusive corners.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;

/**
 * The corners are final here, so a box can't be moved or grown in place as the game's mutable box
 * can; m_191961_ returns a new box in both.
 */
public class BoundingBox {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        // Inverted corners are swapped, as in the game.
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    public boolean m_71051_(BlockPos pos) {
        return pos.m_123341_() >= minX && pos.m_123341_() <= maxX && pos.m_123343_() >= minZ && pos.m_123343_() <= maxZ
                && pos.m_123342_() >= minY && pos.m_123342_() <= maxY;
    }

    /** Whether the box reaches the given x/z rectangle, at any height. */
    public boolean m_71019_(int minX, int minZ, int maxX, int maxZ) {
        return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
    }

    public boolean intersects(BoundingBox other) {
        return m_71019_(other.minX, other.minZ, other.maxX, other.maxZ) && maxY >= other.minY && minY <= other.maxY;
    }

    public BoundingBox m_191961_(int amount) {
        return new BoundingBox(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public int m_162395_() {
        return minX;
    }

    public int m_162396_() {
        return minY;
    }

    public int m_162398_() {
        return minZ;
    }

    public int m_162399_() {
        return maxX;
    }

    public int m_162400_() {
        return maxY;
    }

    public int m_162401_() {
        return maxZ;
    }

    @Override
    public String toString() {
        return "BoundingBox{minX=" + minX + ", minY=" + minY + ", minZ=" + minZ + ", maxX=" + maxX + ", maxY=" + maxY
                + ", maxZ=" + maxZ + "}";
    }
}
