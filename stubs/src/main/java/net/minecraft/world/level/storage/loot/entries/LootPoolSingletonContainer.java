// Stand-in for Minecraft's LootPoolSingletonContainer: a weighted pool entry that gives one thing.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public final class LootPoolSingletonContainer {
    private LootPoolSingletonContainer() {
    }

    static Builder<?> simpleBuilder(String type, Consumer<JsonObject> fields) {
        return new Simple(type, fields);
    }

    public abstract static class Builder<T extends Builder<T>> {
        private int weight = 1;
        private final List<LootItemFunction.Builder> functions = new ArrayList<>();

        protected abstract T getThis();

        protected abstract void writeEntry(JsonObject out);

        /**
         * There is no quality setter and no conditions here, unlike the game's builder; as in the
         * game, weight is written only when it differs from 1.
         */
        public T m_79707_(int weight) {
            this.weight = weight;
            return getThis();
        }

        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function);
            return getThis();
        }

        public JsonObject toJson() {
            JsonObject out = new JsonObject();
            writeEntry(out);
            if (weight != 1) {
                out.addProperty("weight", weight);
            }
            if (!functions.isEmpty()) {
                JsonArray array = new JsonArray();
                functions.forEach(f -> array.add(f.toJson()));
                out.add("functions", array);
            }
            return out;
        }
    }

    private static final class Simple extends Builder<Simple> {
        private final String type;
        private final Consumer<JsonObject> fields;

        Simple(String type, Consumer<JsonObject> fields) {
            this.type = type;
            this.fields = fields;
        }

        @Override
        protected Simple getThis() {
            return this;
        }

        @Override
        protected void writeEntry(JsonObject out) {
            out.addProperty("type", "minecraft:" + type);
            fields.accept(out);
        }
    }
}
