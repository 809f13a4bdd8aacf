// Stand-in for Minecraft's GenerationStep: the decoration steps the mod generates in.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    private GenerationStep() {
    }

    public enum Decoration {
        UNDERGROUND_STRUCTURES,
        SURFACE_STRUCTURES
    }
}
