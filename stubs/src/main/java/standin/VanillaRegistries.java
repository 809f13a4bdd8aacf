// The stand-in's vanilla registry lookup for data runs: the built-in registries and the vanilla biomes.
package standin;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public final class VanillaRegistries {
    private VanillaRegistries() {
    }

    /** The worldgen registries other than biomes hold no vanilla entries here. */
    public static HolderLookup.Provider createLookup() {
        MapLookup<Biome> biomes = new MapLookup<>(Registries.f_256952_, false);
        // Each biome key gets a default Biome with no climate, effects or feature data, while
        // Minecraft's own lookup builds every vanilla biome from its bootstrap data.
        Biomes.all().forEach(key -> biomes.register(key, new Biome()));
        RegistryAccess builtIn = RegistryAccess.m_206165_(BuiltInRegistries.f_257047_);
        return new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                Object k = key;
                if (k == Registries.f_256952_) {
                    return Optional.of((HolderLookup.RegistryLookup<T>) biomes);
                }
                if (k == Registries.f_256911_ || k == Registries.f_256988_ || k == Registries.f_256944_
                        || k == Registries.f_256998_) {
                    return Optional.of(new MapLookup<>(key, false));
                }
                return builtIn.lookup(key);
            }
        };
    }
}
