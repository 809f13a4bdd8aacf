// Stand-in for Minecraft's LootItemFunction: changes an item a loot table gives.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    /** A function as loot table JSON. */
    interface Builder {
        JsonObject toJson();
    }

    static Builder of(String function, Consumer<JsonObject> fields) {
        return () -> {
            JsonObject out = new JsonObject();
            out.addProperty("function", "minecraft:" + function);
            fields.accept(out);
            return out;
        };
    }
}
