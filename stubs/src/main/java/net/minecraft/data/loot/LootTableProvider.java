// Stand-in for Minecraft's LootTableProvider: gathers loot tables from sub-providers and writes them.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_tables");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().m_245126_((id, builder) -> {
                if (tables.put(id, builder.setParamSet(entry.paramSet())) != null) {
                    throw new IllegalStateException("Duplicate loot table " + id);
                }
            });
        }
        // Minecraft reports each missing table, and every other validation problem, to a
        // validation context and then throws once; this stub throws at the first missing table and
        // checks nothing else.
        for (ResourceLocation required : requiredTables) {
            if (!tables.containsKey(required)) {
                throw new IllegalStateException("Missing built-in table: " + required);
            }
        }
        tables.forEach((id, table) -> DataProvider.saveStable(cache, table.toJson(), pathProvider.json(id)));
        return CompletableFuture.completedFuture(null);
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
