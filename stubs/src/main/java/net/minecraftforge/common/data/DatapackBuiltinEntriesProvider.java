// Stand-in for Forge's DatapackBuiltinEntriesProvider: builds datapack registries from code and writes a mod's entries.
package net.minecraftforge.common.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonElement;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Codecs;
import standin.RegistryDirs;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    /** How each datapack registry's entries are written. */
    private static final Map<ResourceKey<?>, Function<Object, JsonElement>> ENCODERS = Map.of(
            Registries.f_256911_, value -> Codecs.encode(ConfiguredFeature.DIRECT_CODEC, value),
            Registries.f_256988_, value -> ((PlacedFeature) value).toJson(),
            Registries.f_256944_, value -> Codecs.encode(Structure.DIRECT_CODEC, value),
            Registries.f_256998_, value -> ((StructureSet) value).toJson(),
            ForgeRegistries.Keys.BIOME_MODIFIERS, value -> ((BiomeModifier) value).toJson());

    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenAccept(base -> {
            HolderLookup.Provider built = builder.m_254929_(RegistryAccess.m_206165_(BuiltInRegistries.f_257047_), base);
            for (ResourceKey<? extends Registry<?>> key : builder.getEntryKeys()) {
                // Only the registries in ENCODERS can be written, and any other throws, where
                // Forge's provider encodes every datapack registry by its own codec.
                Function<Object, JsonElement> encoder = ENCODERS.get(key);
                if (encoder == null) {
                    throw new IllegalStateException("No codec for registry " + key.m_135782_());
                }
                PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, RegistryDirs.of(key));
                built.lookupOrThrow(key).listElements()
                        .filter(ref -> modIds.contains(ref.key().m_135782_().m_135827_()))
                        .forEach(ref -> DataProvider.saveStable(cache, encoder.apply(ref.value()), paths.json(ref.key().m_135782_())));
            }
        });
    }
}
