// Stand-in for Minecraft's TagsProvider: builds a mod's tags of one registry and writes them.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import standin.RegistryDirs;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final String modId;
    private final ExistingFileHelper existingFileHelper;
    /** Each tag's entries: element ids, and "#" + id for included tags. */
    private final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                           ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + RegistryDirs.of(registryKey));
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag.location(), k -> new ArrayList<>()));
    }

    /** Builds the tags, then checks every element against the lookup and every included tag before writing. */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return lookupProvider.thenAccept(provider -> {
            builders.clear();
            m_6577_(provider);
            HolderLookup.RegistryLookup<T> lookup = provider.lookupOrThrow(registryKey);
            builders.forEach((tag, entries) -> {
                List<String> missing = new ArrayList<>();
                for (String entry : entries) {
                    if (entry.startsWith("#")) {
                        ResourceLocation included = new ResourceLocation(entry.substring(1));
                        if (!builders.containsKey(included) && (existingFileHelper == null || !existingFileHelper.exists(
                                included, "data", "tags/" + RegistryDirs.of(registryKey), ".json"))) {
                            missing.add(entry);
                        }
                    } else if (lookup.get(ResourceKey.m_135785_(registryKey, new ResourceLocation(entry))).isEmpty()) {
                        missing.add(entry);
                    }
                }
                if (!missing.isEmpty()) {
                    throw new IllegalArgumentException("Couldn't define tag " + tag + " as it is missing following references: " + missing);
                }
                JsonArray values = new JsonArray();
                entries.forEach(values::add);
                JsonObject json = new JsonObject();
                json.add("values", values);
                DataProvider.saveStable(cache, json, pathProvider.json(tag));
            });
        });
    }

    public static class TagAppender<T> {
        private final List<String> entries;

        TagAppender(List<String> entries) {
            this.entries = entries;
        }

        public TagAppender<T> m_255204_(ResourceKey<T> key) {
            entries.add(key.m_135782_().toString());
            return this;
        }

        @SafeVarargs
        public final TagAppender<T> m_211101_(ResourceKey<T>... keys) {
            for (ResourceKey<T> key : keys) {
                m_255204_(key);
            }
            return this;
        }

        public TagAppender<T> m_206428_(TagKey<T> tag) {
            entries.add("#" + tag.location());
            return this;
        }
    }
}
