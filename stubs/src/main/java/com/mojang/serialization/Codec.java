// Stand-in for DataFixerUpper's Codec: encodes values to Gson JSON and decodes them back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    /**
     * Both directions are fixed to Gson JSON in this stub, while DataFixerUpper's Codec takes a
     * DynamicOps argument choosing the format.
     */
    DataResult<JsonElement> encodeStart(A value);

    DataResult<A> parse(JsonElement json);

    Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonElement::getAsString, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive("boolean", JsonPrimitive::isBoolean, JsonElement::getAsBoolean, JsonPrimitive::new);
    Codec<Integer> INT = primitive("number", JsonPrimitive::isNumber, JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Float> FLOAT = primitive("number", JsonPrimitive::isNumber, JsonElement::getAsFloat, JsonPrimitive::new);
    Codec<Double> DOUBLE = primitive("number", JsonPrimitive::isNumber, JsonElement::getAsDouble, JsonPrimitive::new);

    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> encoder, Function<JsonElement, DataResult<A>> decoder) {
        return new Codec<>() {
            @Override
            public DataResult<JsonElement> encodeStart(A value) {
                return encoder.apply(value);
            }

            @Override
            public DataResult<A> parse(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

    private static <A> Codec<A> primitive(String kind, Predicate<JsonPrimitive> test, Function<JsonElement, A> read,
                                          Function<A, JsonElement> write) {
        // Only a primitive of the exact JSON kind decodes here, while DataFixerUpper's JsonOps
        // also reads a boolean as a number (1 or 0) and a number as a boolean.
        return of(value -> DataResult.success(write.apply(value)),
                json -> json != null && json.isJsonPrimitive() && test.test(json.getAsJsonPrimitive())
                        ? DataResult.success(read.apply(json))
                        : DataResult.error(() -> "Not a " + kind + ": " + json));
    }

    static Codec<Integer> intRange(int min, int max) {
        return INT.flatXmap(checkRange(min, max), checkRange(min, max));
    }

    static Codec<Float> floatRange(float min, float max) {
        return FLOAT.flatXmap(checkRange(min, max), checkRange(min, max));
    }

    static Codec<Double> doubleRange(double min, double max) {
        return DOUBLE.flatXmap(checkRange(min, max), checkRange(min, max));
    }

    private static <N extends Number & Comparable<N>> Function<N, DataResult<N>> checkRange(N min, N max) {
        return value -> value.compareTo(min) >= 0 && value.compareTo(max) <= 0
                ? DataResult.success(value)
                : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return of(value -> from.apply(value).flatMap(self::encodeStart), json -> self.parse(json).flatMap(to));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return flatXmap(to, value -> DataResult.success(from.apply(value)));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return of(list -> {
            JsonArray out = new JsonArray();
            for (A element : list) {
                DataResult<JsonElement> encoded = self.encodeStart(element);
                if (!encoded.isSuccess()) {
                    return DataResult.error(() -> encoded.error().orElseThrow());
                }
                out.add(encoded.getOrThrow());
            }
            return DataResult.success(out);
        }, json -> {
            if (json == null || !json.isJsonArray()) {
                return DataResult.error(() -> "Not a list: " + json);
            }
            List<A> out = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> decoded = self.parse(element);
                if (!decoded.isSuccess()) {
                    // Any failed element fails the whole list with no partial result, whereas
                    // DataFixerUpper's list codec keeps the elements that did decode as a partial
                    // result.
                    return DataResult.error(() -> decoded.error().orElseThrow());
                }
                out.add(decoded.getOrThrow());
            }
            return DataResult.success(List.copyOf(out));
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this, null);
    }

    /** A field that may be absent, reading as the default then; a value equal to the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.field(name, this, defaultValue);
    }
}
