// Stand-in for Forge's ItemModelProvider: writes a mod's item models.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final ExistingFileHelper existingFileHelper;
    private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /** A model of the given name whose parent model must exist in the resources. */
    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        if (!existingFileHelper.exists(parent, "assets", "models", ".json")) {
            throw new IllegalStateException("Model at " + parent + " does not exist");
        }
        ItemModelBuilder builder = new ItemModelBuilder(existingFileHelper, parent);
        // A repeated name gets a new builder in this stub, where Forge hands back the one it
        // already made.
        models.put(name, builder);
        return builder;
    }

    public ResourceLocation mcLoc(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public ResourceLocation modLoc(String path) {
        return new ResourceLocation(modid, path);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        models.clear();
        registerModels();
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models/item");
        models.forEach((name, model) -> DataProvider.saveStable(cache, model.toJson(), paths.json(modLoc(name))));
        // Saves are not awaited in this stub, while Forge's provider returns a future that
        // completes when all of them do.
        return CompletableFuture.completedFuture(null);
    }
}
