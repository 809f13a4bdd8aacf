// Stand-in for DataFixerUpper's RecordCodecBuilder: a codec for a record, built from its fields' codecs and getters.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        return built.codec;
    }

    /** The record's codec: decodes every field in order, the first error failing the whole. */
    @SuppressWarnings("unchecked")
    private static <O> RecordCodecBuilder<O, O> record(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        MapCodec<O> codec = new MapCodec<>() {
            @Override
            public DataResult<O> decode(JsonObject input) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> field = fields.get(i).codec.decode(input);
                    // Stops at the first failing field, so only that field's message comes back;
                    // DataFixerUpper's applicative goes on and joins the messages of every failing
                    // field.
                    if (!field.isSuccess()) {
                        return DataResult.error(() -> field.error().orElseThrow());
                    }
                    values[i] = field.getOrThrow();
                }
                return DataResult.success(constructor.apply(values));
            }

            @Override
            public DataResult<JsonObject> encode(O value, JsonObject output) {
                for (RecordCodecBuilder<O, ?> field : fields) {
                    DataResult<JsonObject> written = ((RecordCodecBuilder<O, Object>) field).codec
                            .encode(((RecordCodecBuilder<O, Object>) field).getter.apply(value), output);
                    if (!written.isSuccess()) {
                        return written;
                    }
                }
                return DataResult.success(output);
            }
        };
        return new RecordCodecBuilder<>(Function.identity(), codec);
    }

    public static final class Instance<O> {
        /**
         * Only groups of 2, 3, 4 and 7 fields exist in this stub, while DataFixerUpper's
         * Instance.group takes anywhere from one to sixteen.
         */
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new P2<>(t1, t2);
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                    RecordCodecBuilder<O, T3> t3) {
            return new P3<>(t1, t2, t3);
        }

        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                            RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
            return new P4<>(t1, t2, t3, t4);
        }

        public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6,
                RecordCodecBuilder<O, T7> t7) {
            return new P7<>(t1, t2, t3, t4, t5, t6, t7);
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
    }

    @SuppressWarnings("unchecked")
    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        /**
         * The instance argument is ignored here, unlike DataFixerUpper, whose product apply runs
         * through that applicative instance.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> function) {
            return record(List.of(t1, t2), v -> function.apply((T1) v[0], (T2) v[1]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                    RecordCodecBuilder<O, T3> t3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return record(List.of(t1, t2, t3), v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                        RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> function) {
            return record(List.of(t1, t2, t3, t4), v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P7<O, T1, T2, T3, T4, T5, T6, T7>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                    RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
                                                    RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6,
                                                    RecordCodecBuilder<O, T7> t7) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> function) {
            return record(List.of(t1, t2, t3, t4, t5, t6, t7), v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2],
                    (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]));
        }
    }
}
