// Stand-in for Forge's ItemModelBuilder: an item model's parent and textures.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * The parent is fixed at construction and only textures can be set; the game's builder can also
 * set the parent later and add elements, display transforms and overrides.
 */
public class ItemModelBuilder {
    private final ExistingFileHelper existingFileHelper;
    private final ResourceLocation parent;
    private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

    ItemModelBuilder(ExistingFileHelper existingFileHelper, ResourceLocation parent) {
        this.existingFileHelper = existingFileHelper;
        this.parent = parent;
    }

    /** Sets a texture, which must exist in the resources. */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, "assets", "textures", ".png")) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        textures.put(key, texture);
        return this;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        if (!textures.isEmpty()) {
            JsonObject textureJson = new JsonObject();
            textures.forEach((key, texture) -> textureJson.addProperty(key, texture.toString()));
            json.add("textures", textureJson);
        }
        return json;
    }
}
