// Stand-in for Minecraft's PlacementModifier: one step that moves or filters a placed feature's positions.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public abstract class PlacementModifier {
    private final String type;

    protected PlacementModifier(String type) {
        this.type = type;
    }

    /** The modifier as datapack JSON: its type, then its fields. */
    public JsonObject toJson() {
        JsonObject out = new JsonObject();
        out.addProperty("type", "minecraft:" + type);
        writeFields(out);
        return out;
    }

    protected void writeFields(JsonObject out) {
    }
}
