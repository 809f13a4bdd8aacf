// Stand-in for Minecraft's InSquarePlacement: spreads a position within its chunk.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    private InSquarePlacement() {
        super("in_square");
    }

    public static InSquarePlacement m_191715_() {
        return INSTANCE;
    }
}
