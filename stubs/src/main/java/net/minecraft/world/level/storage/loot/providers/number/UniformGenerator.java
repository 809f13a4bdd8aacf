// Stand-in for Minecraft's UniformGenerator: a number drawn evenly between a minimum and a maximum.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public JsonElement toJson() {
        JsonObject out = new JsonObject();
        out.addProperty("type", "minecraft:uniform");
        out.addProperty("min", min);
        out.addProperty("max", max);
        return out;
    }
}
