// The stand-in's registry implementation: entries in registration order, ids unique.
package standin;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class SimpleRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new java.util.IdentityHashMap<>();

    public SimpleRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() {
        @SuppressWarnings("unchecked")
        ResourceKey<Registry<T>> k = (ResourceKey<Registry<T>>) key;
        return k;
    }

    @Override
    public synchronized T register(ResourceLocation id, T value) {
        // There is no frozen state: the game's registries reject new entries once frozen, while
        // this one accepts them at any time and refuses only a repeated id.
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Override
    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    @Override
    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(id -> ResourceKey.m_135785_(key, id));
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
