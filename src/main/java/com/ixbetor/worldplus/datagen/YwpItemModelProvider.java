/*
 * Generates one flat item model for each listed item, each using the item/generated parent in the
 * minecraft namespace with a single layer0 texture.
 */
package com.ixbetor.worldplus.datagen;

import com.ixbetor.worldplus.registry.YwpItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

/** Flat item models (item/generated from a flat texture) for the registry items. */
public class YwpItemModelProvider extends ItemModelProvider {

    public YwpItemModelProvider(final PackOutput output, final ExistingFileHelper helper) {
        super(output, "yurussworldplus", helper);
    }

    @Override
    protected void registerModels() {
        flat(YwpItems.ANCIENT_RELIC);
        flat(YwpItems.TARNISHED_COIN);
        flat(YwpItems.EXPLORERS_JOURNAL);
    }

    private void flat(final RegistryObject<Item> item) {
        final ResourceLocation id = item.getId();
        // The model name and the texture both come from the registry id. An id namespace:name
        // yields model name with texture namespace:item/name, so the texture file must carry the
        // item's own name.
        this.withExistingParent(id.m_135815_(), this.mcLoc("item/generated"))
                .texture("layer0", new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_()));
    }
}
