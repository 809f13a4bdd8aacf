// Stand-in for Minecraft's LootTable: pools of loot for one kind of container.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public final class LootTable {
    private LootTable() {
    }

    public static Builder m_79147_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();
        private LootContextParamSet paramSet;

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public JsonObject toJson() {
            JsonObject out = new JsonObject();
            // With no set given, the type is left out; this builder takes no table-wide functions,
            // which the game's can.
            if (paramSet != null) {
                out.addProperty("type", paramSet.id().toString());
            }
            JsonArray array = new JsonArray();
            pools.forEach(p -> array.add(p.toJson()));
            out.add("pools", array);
            return out;
        }
    }
}
