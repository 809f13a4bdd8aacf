// Stand-in for Minecraft's VerticalAnchor: a height fixed, or counted down from the top of the level.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;

public record VerticalAnchor(String kind, int value) {
    public static VerticalAnchor m_158922_(int y) {
        return new VerticalAnchor("absolute", y);
    }

    public static VerticalAnchor m_158935_(int offset) {
        return new VerticalAnchor("below_top", offset);
    }

    public JsonObject toJson() {
        JsonObject out = new JsonObject();
        out.addProperty(kind, value);
        return out;
    }
}
