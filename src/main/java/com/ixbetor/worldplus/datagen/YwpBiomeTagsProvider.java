/*
 * Writes the biome tags named in YwpTags as data-generation output, one tag per content theme,
 * each listing biome keys from Biomes. The overridden method fills the tags one after another, and
 * YwpBiomeModifiers then attaches each placed feature to the biomes of one of these tags. The
 * lists overlap heavily, so a single biome can receive several themes at once.
 */
package com.ixbetor.worldplus.datagen;

import java.util.concurrent.CompletableFuture;

import com.ixbetor.worldplus.Yurussworldplus;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

/**
 * The biome tags each content theme generates in.
 */
public class YwpBiomeTagsProvider extends TagsProvider<Biome> {

    public YwpBiomeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                @Nullable ExistingFileHelper helper) {
        // Registries.f_256952_ is the same key YwpBiomeModifiers uses for its biome lookup, and
        // MOD_ID sets the namespace the tag files are written under.
        super(output, Registries.f_256952_, lookupProvider, Yurussworldplus.MOD_ID, helper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // HAS_TINY_POI is the longest list and feeds only the tiny_poi modifier.
        m_206424_(YwpTags.HAS_TINY_POI).m_211101_(
                Biomes.f_48202_,
                Biomes.f_48176_,
                Biomes.f_186754_,
                Biomes.f_48157_,
                Biomes.f_48158_,
                Biomes.f_186768_,
                Biomes.f_48205_,
                Biomes.f_48179_,
                Biomes.f_48149_,
                Biomes.f_186762_,
                Biomes.f_48151_,
                Biomes.f_48206_,
                Biomes.f_48152_,
                Biomes.f_186763_,
                Biomes.f_186764_,
                Biomes.f_48222_,
                Biomes.f_186769_,
                Biomes.f_48197_,
                Biomes.f_186761_,
                Biomes.f_186755_,
                Biomes.f_186756_,
                Biomes.f_186765_,
                Biomes.f_186767_,
                Biomes.f_186766_,
                Biomes.f_186759_,
                Biomes.f_186758_,
                Biomes.f_186757_,
                Biomes.f_48203_,
                Biomes.f_48159_,
                Biomes.f_48194_,
                Biomes.f_186753_,
                Biomes.f_48207_,
                Biomes.f_220595_,
                Biomes.f_48217_,
                Biomes.f_48148_,
                Biomes.f_186760_,
                Biomes.f_271432_);

        // HAS_SETTLEMENT feeds small_ruins and medium_buildings and is also passed into HAS_ROAD
        // below, so a biome added here also reaches the main road.
        m_206424_(YwpTags.HAS_SETTLEMENT).m_211101_(
                Biomes.f_48202_,
                Biomes.f_48176_,
                Biomes.f_186754_,
                Biomes.f_48157_,
                Biomes.f_48158_,
                Biomes.f_48205_,
                Biomes.f_48179_,
                Biomes.f_48149_,
                Biomes.f_186762_,
                Biomes.f_48151_,
                Biomes.f_48206_,
                Biomes.f_48152_,
                Biomes.f_186763_,
                Biomes.f_186764_,
                Biomes.f_186761_,
                Biomes.f_186755_,
                Biomes.f_186765_,
                Biomes.f_186767_,
                Biomes.f_48222_,
                Biomes.f_186769_,
                Biomes.f_48203_,
                Biomes.f_48207_,
                Biomes.f_271432_,
                Biomes.f_48217_);

        // Every biome in HAS_FARMLAND also appears in HAS_SETTLEMENT, and both field modifiers
        // read this tag.
        m_206424_(YwpTags.HAS_FARMLAND).m_211101_(
                Biomes.f_48202_,
                Biomes.f_48176_,
                Biomes.f_186754_,
                Biomes.f_48157_,
                Biomes.f_48158_,
                Biomes.f_48205_,
                Biomes.f_48179_,
                Biomes.f_48149_,
                Biomes.f_48206_,
                Biomes.f_271432_);

        // HAS_FOREST_CAMP drives forest_camps and also road_track in YwpBiomeModifiers, so an edit
        // here changes where both generate.
        m_206424_(YwpTags.HAS_FOREST_CAMP).m_211101_(
                Biomes.f_48205_,
                Biomes.f_48179_,
                Biomes.f_48149_,
                Biomes.f_186762_,
                Biomes.f_48151_,
                Biomes.f_48206_,
                Biomes.f_48152_,
                Biomes.f_186763_,
                Biomes.f_186764_,
                Biomes.f_48222_,
                Biomes.f_186769_,
                Biomes.f_48197_,
                Biomes.f_186767_,
                Biomes.f_186755_,
                Biomes.f_271432_);

        // HAS_ROAD is given the HAS_SETTLEMENT tag key as well as five biome keys of its own, and
        // only road_main reads it.
        m_206424_(YwpTags.HAS_ROAD)
                .m_206428_(YwpTags.HAS_SETTLEMENT)
                .m_211101_(Biomes.f_186766_,
                        Biomes.f_186759_,
                        Biomes.f_186756_,
                        Biomes.f_186753_,
                        Biomes.f_48159_);

        // HAS_MINE feeds mine_surface alone and includes biomes that are not in HAS_SETTLEMENT.
        m_206424_(YwpTags.HAS_MINE).m_211101_(
                Biomes.f_186765_,
                Biomes.f_186767_,
                Biomes.f_186766_,
                Biomes.f_186759_,
                Biomes.f_186758_,
                Biomes.f_186757_,
                Biomes.f_186756_,
                Biomes.f_186755_,
                Biomes.f_186754_,
                Biomes.f_48206_,
                Biomes.f_186763_,
                Biomes.f_48152_,
                Biomes.f_48159_,
                Biomes.f_186753_,
                Biomes.f_48194_,
                Biomes.f_186760_,
                Biomes.f_151784_,
                Biomes.f_48202_,
                Biomes.f_48205_,
                Biomes.f_48158_,
                Biomes.f_48203_);

        // HAS_DESERT_RUINS is a short list read only by the desert_ruins modifier.
        m_206424_(YwpTags.HAS_DESERT_RUINS).m_211101_(
                Biomes.f_48203_,
                Biomes.f_48159_,
                Biomes.f_48194_,
                Biomes.f_186753_);

        // HAS_JUNGLE_RUINS is read only by the jungle_ruins modifier, and all three of its biomes
        // are also in HAS_FOREST_CAMP.
        m_206424_(YwpTags.HAS_JUNGLE_RUINS).m_211101_(
                Biomes.f_48222_,
                Biomes.f_186769_,
                Biomes.f_48197_);

        // HAS_WETLAND_CONTENT is read only by the wetland_content modifier and shares two of its
        // biomes with HAS_JUNGLE_RUINS.
        m_206424_(YwpTags.HAS_WETLAND_CONTENT).m_211101_(
                Biomes.f_48207_,
                Biomes.f_220595_,
                Biomes.f_48208_,
                Biomes.f_48212_,
                Biomes.f_48217_,
                Biomes.f_48148_,
                Biomes.f_48222_,
                Biomes.f_186769_,
                Biomes.f_151785_);

        m_206424_(YwpTags.HAS_LANDMARK).m_211101_(
                Biomes.f_48202_,
                Biomes.f_48176_,
                Biomes.f_186754_,
                Biomes.f_48157_,
                Biomes.f_48158_,
                Biomes.f_48205_,
                Biomes.f_48149_,
                Biomes.f_186762_,
                Biomes.f_48151_,
                Biomes.f_48206_,
                Biomes.f_186763_,
                Biomes.f_186764_,
                Biomes.f_186761_,
                Biomes.f_48152_,
                Biomes.f_186765_,
                Biomes.f_186767_,
                Biomes.f_48203_,
                Biomes.f_48222_,
                Biomes.f_271432_,
                Biomes.f_186753_);

        // HAS_NETHER_CONTENT feeds both nether_small and nether_medium, so the two sizes share one
        // biome set.
        m_206424_(YwpTags.HAS_NETHER_CONTENT).m_211101_(
                Biomes.f_48209_,
                Biomes.f_48200_,
                Biomes.f_48201_,
                Biomes.f_48199_,
                Biomes.f_48175_);

        // HAS_END_CONTENT likewise feeds both end_small and end_medium from the same four biomes.
        m_206424_(YwpTags.HAS_END_CONTENT).m_211101_(
                Biomes.f_48164_,
                Biomes.f_48163_,
                Biomes.f_48165_,
                Biomes.f_48162_);
    }
}
