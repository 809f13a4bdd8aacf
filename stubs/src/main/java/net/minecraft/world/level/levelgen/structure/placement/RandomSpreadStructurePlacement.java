// Stand-in for Minecraft's RandomSpreadStructurePlacement: one start per grid cell of spacing chunks.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Locale;

import com.google.gson.JsonObject;

public class RandomSpreadStructurePlacement extends StructurePlacement {
    private final int spacing;
    private final int separation;
    private final RandomSpreadType spreadType;
    private final int salt;

    /**
     * Nothing here checks that spacing exceeds separation, which the game's codec rejects.
     */
    public RandomSpreadStructurePlacement(int spacing, int separation, RandomSpreadType spreadType, int salt) {
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
        this.salt = salt;
    }

    @Override
    public JsonObject toJson() {
        JsonObject out = new JsonObject();
        out.addProperty("type", "minecraft:random_spread");
        out.addProperty("salt", salt);
        out.addProperty("spacing", spacing);
        out.addProperty("separation", separation);
        out.addProperty("spread_type", spreadType.name().toLowerCase(Locale.ROOT));
        return out;
    }
}
