/*
 * Generates the structure tag on_explorer_maps and fills it with three of the structures from
 * YwpStructureData.
 */
package com.ixbetor.worldplus.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class YwpStructureTags extends TagsProvider<Structure> {
    public static final TagKey<Structure> ON_EXPLORER_MAPS = TagKey.m_203882_(
            Registries.f_256944_, new ResourceLocation("yurussworldplus", "on_explorer_maps"));

    public YwpStructureTags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            @Nullable ExistingFileHelper helper) {
        super(output, Registries.f_256944_, lookupProvider, "yurussworldplus", helper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Entries are added by key, so each key must be registered in YwpStructureData's
        // bootstrap. Only the abandoned mine, deep mine and ruined estate are added.
        m_206424_(ON_EXPLORER_MAPS).m_255204_(YwpStructureData.ABANDONED_MINE)
                .m_255204_(YwpStructureData.DEEP_MINE)
                .m_255204_(YwpStructureData.RUINED_ESTATE);
    }
}
