// The stand-in's codecs for registry references, holder sets and lower-case enum names.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Codecs {
    private Codecs() {
    }

    public static final Codec<ResourceLocation> ID = Codec.STRING.comapFlatMap(s -> {
        try {
            return DataResult.success(new ResourceLocation(s));
        } catch (IllegalArgumentException e) {
            return DataResult.error(e::getMessage);
        }
    }, ResourceLocation::toString);

    /** A holder written as the id of its key; read back as a reference still to be bound. */
    public static <T> Codec<Holder<T>> holder(ResourceKey<? extends Registry<T>> registry) {
        return ID.flatXmap(id -> DataResult.success(new Holder.Reference<>(ResourceKey.m_135785_(registry, id))),
                holder -> holder.unwrapKey().<DataResult<ResourceLocation>>map(k -> DataResult.success(k.m_135782_()))
                        .orElseGet(() -> DataResult.error(() -> "Cannot write a direct holder by id: " + holder)));
    }

    /** "#namespace:tag" for a tag, one id for a single holder, else a list of ids. */
    public static <T> Codec<HolderSet<T>> holderSet(ResourceKey<? extends Registry<T>> registry) {
        Codec<Holder<T>> holder = holder(registry);
        Codec<List<Holder<T>>> list = holder.listOf();
        return Codec.of(set -> {
            if (set.unwrapKey().isPresent()) {
                return DataResult.success(new JsonPrimitive("#" + set.unwrapKey().get().location()));
            }
            return set.size() == 1 ? holder.encodeStart(set.contents().get(0)) : list.encodeStart(set.contents());
        }, json -> {
            if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
                return ID.parse(new JsonPrimitive(json.getAsString().substring(1)))
                        .map(id -> new HolderSet.Named<>(TagKey.m_203882_(registry, id)));
            }
            JsonArray array = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
            if (!json.isJsonArray()) {
                array.add(json);
            }
            return list.parse(array).map(holders -> new HolderSet.Direct<>(new ArrayList<>(holders)));
        });
    }

    public static <E extends Enum<E>> Codec<E> lowerCase(Class<E> type) {
        return Codec.STRING.comapFlatMap(name -> {
            for (E value : type.getEnumConstants()) {
                if (value.name().toLowerCase(Locale.ROOT).equals(name)) {
                    return DataResult.success(value);
                }
            }
            return DataResult.error(() -> "Unknown " + type.getSimpleName() + ": " + name);
        }, value -> value.name().toLowerCase(Locale.ROOT));
    }

    public static JsonElement encode(Codec<?> codec, Object value) {
        @SuppressWarnings("unchecked")
        Codec<Object> typed = (Codec<Object>) codec;
        return typed.encodeStart(value).getOrThrow();
    }
}
