// The stand-in's registry lookup: holders by key and tags; lenient ones hand out references to bind later.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class MapLookup<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<? extends T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> elements = new LinkedHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
    private final boolean lenient;

    /** A lenient lookup creates an unbound reference for a key it does not hold yet. */
    public MapLookup(ResourceKey<? extends Registry<? extends T>> key, boolean lenient) {
        this.key = key;
        this.lenient = lenient;
    }

    @Override
    public ResourceKey<? extends Registry<? extends T>> key() {
        return key;
    }

    public Holder.Reference<T> register(ResourceKey<T> id, T value) {
        Holder.Reference<T> ref = elements.computeIfAbsent(id, Holder.Reference::new);
        if (ref.isBound()) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        ref.bindValue(value);
        return ref;
    }

    public void addAll(HolderLookup<T> other) {
        other.listElements().forEach(ref -> elements.putIfAbsent(ref.key(), ref));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> id) {
        Holder.Reference<T> ref = elements.get(id);
        if (ref == null && lenient) {
            ref = new Holder.Reference<>(id);
            elements.put(id, ref);
        }
        return Optional.ofNullable(ref);
    }

    @Override
    public HolderSet.Named<T> m_254956_(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, HolderSet.Named::new);
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return elements.values().stream().filter(Holder::isBound);
    }

    public List<ResourceKey<T>> unbound() {
        List<ResourceKey<T>> out = new ArrayList<>();
        elements.forEach((k, ref) -> {
            if (!ref.isBound()) {
                out.add(k);
            }
        });
        return out;
    }
}
