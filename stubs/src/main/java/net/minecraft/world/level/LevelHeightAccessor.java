// Stand-in for Minecraft's LevelHeightAccessor: a level's build height.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141937_();

    /** One above the highest buildable y. */
    int m_151558_();
}
