// Stand-in for Minecraft's MapDecoration: the marks a map can show.
package net.minecraft.world.level.saveddata.maps;

public final class MapDecoration {
    private MapDecoration() {
    }

    public enum Type {
        /**
         * Only RED_X; the game has many more types.
         */
        RED_X
    }
}
