// Stand-in for Minecraft's RegistrySetBuilder: runs registry bootstraps and builds their entries over a lookup.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import standin.MapLookup;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() {
        List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>();
        entries.forEach(e -> keys.add(e.key));
        return keys;
    }

    /**
     * Runs every bootstrap; references between the built registries bind once all have run, and one
     * that no bootstrap registered fails the build. Other registries come from the base lookup.
     */
    public HolderLookup.Provider m_254929_(RegistryAccess access, HolderLookup.Provider base) {
        Map<ResourceLocation, MapLookup<?>> built = new LinkedHashMap<>();
        for (Entry<?> entry : entries) {
            built.put(entry.key.m_135782_(), new MapLookup<>(entry.key, true));
        }
        HolderLookup.Provider view = new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                MapLookup<?> own = built.get(key.m_135782_());
                if (own != null) {
                    return Optional.of((HolderLookup.RegistryLookup<T>) own);
                }
                Optional<HolderLookup.RegistryLookup<T>> found = base.lookup(key);
                return found.isPresent() ? found : access.lookup(key);
            }
        };
        for (Entry<?> entry : entries) {
            entry.run(built, view);
        }
        for (MapLookup<?> lookup : built.values()) {
            if (!lookup.unbound().isEmpty()) {
                throw new IllegalStateException("Unbound values in registry " + lookup.key().m_135782_() + ": " + lookup.unbound());
            }
        }
        return new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                MapLookup<?> own = built.get(key.m_135782_());
                Optional<HolderLookup.RegistryLookup<T>> inherited = base.lookup(key);
                if (own == null) {
                    return inherited.isPresent() ? inherited : access.lookup(key);
                }
                MapLookup<T> merged = new MapLookup<>(key, false);
                merged.addAll((MapLookup<T>) own);
                inherited.ifPresent(merged::addAll);
                return Optional.of(merged);
            }
        };
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        @SuppressWarnings("unchecked")
        void run(Map<ResourceLocation, MapLookup<?>> built, HolderLookup.Provider view) {
            MapLookup<T> own = (MapLookup<T>) built.get(key.m_135782_());
            bootstrap.run(new BootstapContext<>() {
                @Override
                public Holder.Reference<T> m_255272_(ResourceKey<T> id, T value) {
                    return own.register(id, value);
                }

                @Override
                public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                    return view.lookupOrThrow(registry);
                }
            });
        }
    }
}
