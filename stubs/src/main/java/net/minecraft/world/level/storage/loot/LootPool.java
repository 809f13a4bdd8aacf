// Stand-in for Minecraft's LootPool: rolls some times over weighted entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class LootPool {
    private LootPool() {
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);
        private final List<LootPoolSingletonContainer.Builder<?>> entries = new ArrayList<>();

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolSingletonContainer.Builder<?> entry) {
            entries.add(entry);
            return this;
        }

        public JsonObject toJson() {
            JsonObject out = new JsonObject();
            out.add("rolls", rolls.toJson());
            // Bonus rolls are fixed at 0 here; the game's builder can set them and can add pool
            // conditions and functions.
            out.addProperty("bonus_rolls", 0.0F);
            JsonArray array = new JsonArray();
            entries.forEach(e -> array.add(e.toJson()));
            out.add("entries", array);
            return out;
        }
    }
}
