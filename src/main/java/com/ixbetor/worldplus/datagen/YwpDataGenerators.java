/*
 * Hooks the mod's data generation into the mod event bus. When the gather event fires, gatherData
 * builds each provider against the shared pack output and adds it to the generator. REGISTRIES
 * chains the bootstraps for configured features, placed features, structures, structure sets and
 * biome modifiers, and the datapack entries provider writes from it. Server providers are added
 * only when the event asks for server data, and the model and language providers only for client
 * data.
 */
package com.ixbetor.worldplus.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/** Registers the data providers for the mod datapack and client resources. */
@Mod.EventBusSubscriber(modid = "yurussworldplus", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class YwpDataGenerators {

    /**
     * Placed features resolve configured features by key, so both bootstraps sit in this one
     * builder. YwpStructureData::bootstrapStructures is reused in withModStructures, so changing
     * it affects both the datapack output and the structure tags.
     */
    public static final RegistrySetBuilder REGISTRIES = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, YwpConfiguredFeatures::bootstrap)
            .m_254916_(Registries.f_256988_, YwpPlacedFeatures::bootstrap)
            .m_254916_(Registries.f_256944_, YwpStructureData::bootstrapStructures)
            .m_254916_(Registries.f_256998_, YwpStructureData::bootstrapSets)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, YwpBiomeModifiers::bootstrap);

    private YwpDataGenerators() {
    }

    @SubscribeEvent
    public static void gatherData(final GatherDataEvent event) {
        final DataGenerator generator = event.getGenerator();
        final PackOutput output = generator.getPackOutput();
        final ExistingFileHelper helper = event.getExistingFileHelper();

        final CompletableFuture<HolderLookup.Provider> lookup = event.getLookupProvider();
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(output, lookup, REGISTRIES, Set.of("yurussworldplus")));
        generator.addProvider(event.includeServer(), new YwpBiomeTagsProvider(output, lookup, helper));
        // The biome tags provider gets the plain lookup, but this one waits on the patched future,
        // which completes only after the base lookup does.
        generator.addProvider(event.includeServer(), new YwpStructureTags(output, withModStructures(lookup), helper));

        // Loot tables, plus item models and translations for the registry items.
        generator.addProvider(event.includeServer(), new YwpLootTableProvider(output));
        generator.addProvider(event.includeClient(), new YwpItemModelProvider(output, helper));
        generator.addProvider(event.includeClient(), new YwpLanguageProvider(output));
    }

    /**
     * The registry view patched with the mod's structure keys, so the tag provider can resolve and tag
     * them while the base lookup's entries stay available.
     */
    private static CompletableFuture<HolderLookup.Provider> withModStructures(
            final CompletableFuture<HolderLookup.Provider> base) {
        return base.thenApply(provider -> new RegistrySetBuilder()
                .m_254916_(Registries.f_256944_, YwpStructureData::bootstrapStructures)
                .m_254929_(RegistryAccess.m_206165_(BuiltInRegistries.f_257047_), provider));
    }
}
