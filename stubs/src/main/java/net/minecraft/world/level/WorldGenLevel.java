// Stand-in for Minecraft's WorldGenLevel: the level a feature or structure piece generates into.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
    long m_7328_();

    /**
     * Returns Level here; Minecraft's returns ServerLevel.
     */
    Level m_6018_();
}
