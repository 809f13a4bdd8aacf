// Stand-in for Minecraft's RegistryAccess: lookups over the built-in registries.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import standin.MapLookup;

public interface RegistryAccess extends HolderLookup.Provider {
    /** A view of every registry held in the given registry of registries, as it stands now. */
    static Frozen m_206165_(Registry<? extends Registry<?>> registries) {
        return new Frozen() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                for (Registry<?> registry : registries) {
                    if (registry.key() == key) {
                        // Copies the entries present at this call, unlike Minecraft, whose lookup
                        // reads the registry live.
                        MapLookup<T> lookup = new MapLookup<>(key, false);
                        for (Object value : registry) {
                            Registry<T> typed = (Registry<T>) registry;
                            lookup.register(ResourceKey.m_135785_(typed.key(), typed.getKey((T) value)), (T) value);
                        }
                        return Optional.of(lookup);
                    }
                }
                return Optional.empty();
            }
        };
    }

    interface Frozen extends RegistryAccess {
    }
}
