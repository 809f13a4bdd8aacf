// Stand-in for Minecraft's HeightRangePlacement: picks a y uniformly between two anchors.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    private final VerticalAnchor min;
    private final VerticalAnchor max;

    private HeightRangePlacement(VerticalAnchor min, VerticalAnchor max) {
        super("height_range");
        this.min = min;
        this.max = max;
    }

    public static HeightRangePlacement m_191680_(VerticalAnchor min, VerticalAnchor max) {
        return new HeightRangePlacement(min, max);
    }

    @Override
    protected void writeFields(JsonObject out) {
        JsonObject height = new JsonObject();
        height.addProperty("type", "minecraft:uniform");
        height.add("min_inclusive", min.toJson());
        height.add("max_inclusive", max.toJson());
        out.add("height", height);
    }
}
