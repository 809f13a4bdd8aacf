// Stand-in for DataFixerUpper's MapCodec: codes some fields of a JSON object.
package com.mojang.serialization;

import java.util.Objects;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonObject input);

    /** Adds this codec's fields for the value to the object. */
    public abstract DataResult<JsonObject> encode(A value, JsonObject output);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        return Codec.of(value -> encode(value, new JsonObject()).map(o -> (JsonElement) o),
                json -> json != null && json.isJsonObject() ? decode(json.getAsJsonObject())
                        : DataResult.error(() -> "Not a JSON object: " + json));
    }

    /**
     * A null default makes the key required here; DataFixerUpper splits this into fieldOf and
     * optionalFieldOf.
     */
    static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue) {
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(JsonObject input) {
                if (!input.has(name)) {
                    return defaultValue != null ? DataResult.success(defaultValue)
                            : DataResult.error(() -> "No key " + name + " in " + input);
                }
                return codec.parse(input.get(name));
            }

            @Override
            public DataResult<JsonObject> encode(A value, JsonObject output) {
                if (defaultValue != null && Objects.equals(value, defaultValue)) {
                    return DataResult.success(output);
                }
                return codec.encodeStart(value).map(json -> {
                    output.add(name, json);
                    return output;
                });
            }
        };
    }
}
