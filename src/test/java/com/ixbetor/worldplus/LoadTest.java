/*
 * Boots the mod through standin.Launcher and checks what it registered. Each item, feature,
 * structure type and piece type is looked up in the built-in registries by id and compared with
 * the mod's own holders. The creative tabs the launcher builds must hold the three items, in that
 * order, in CreativeModeTabs.f_256968_ and nothing in any other tab.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.ixbetor.worldplus.registry.YwpFeatures;
import com.ixbetor.worldplus.registry.YwpItems;
import com.ixbetor.worldplus.registry.YwpStructurePieceTypes;
import com.ixbetor.worldplus.registry.YwpStructureTypes;
import com.ixbetor.worldplus.worldgen.feature.BlueprintFeature;
import com.ixbetor.worldplus.worldgen.feature.FieldFeature;
import com.ixbetor.worldplus.worldgen.feature.RoadFeature;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Loading the mod as the game does: its registrations and its creative tab. */
class LoadTest {
    /**
     * Builds ids in the mod's namespace: id("road") names MOD_ID:road, the same form TestSupport
     * uses for the place commands.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation(Yurussworldplus.MOD_ID, path);
    }

    @Test
    void theModRegistersItsItemsFeaturesStructureTypeAndPieceType() {
        assertInstanceOf(Yurussworldplus.class, Launcher.start().mod());

        Item relic = BuiltInRegistries.ITEM.get(id("ancient_relic"));
        assertEquals(YwpItems.ANCIENT_RELIC.get(), relic);
        assertEquals(16, relic.getMaxStackSize());
        assertEquals(Rarity.RARE, relic.getRarity());
        Item coin = BuiltInRegistries.ITEM.get(id("tarnished_coin"));
        assertEquals(64, coin.getMaxStackSize());
        assertEquals(Rarity.COMMON, coin.getRarity());
        Item journal = BuiltInRegistries.ITEM.get(id("explorers_journal"));
        assertEquals(1, journal.getMaxStackSize());
        assertEquals(Rarity.UNCOMMON, journal.getRarity());

        assertInstanceOf(BlueprintFeature.class, BuiltInRegistries.FEATURE.get(id("blueprint")));
        assertInstanceOf(FieldFeature.class, BuiltInRegistries.FEATURE.get(id("field")));
        assertInstanceOf(RoadFeature.class, BuiltInRegistries.FEATURE.get(id("road")));
        // The instanceOf checks only prove the type, while this equality ties the entry under the
        // id to the very object YwpFeatures.ROAD holds.
        assertEquals(YwpFeatures.ROAD.get(), BuiltInRegistries.FEATURE.get(id("road")));
        assertEquals(YwpStructureTypes.PROCEDURAL.get(), BuiltInRegistries.STRUCTURE_TYPE.get(id("procedural")));
        assertEquals(YwpStructurePieceTypes.PROCEDURAL.get(), BuiltInRegistries.STRUCTURE_PIECE.get(id("procedural")));
    }

    @Test
    void onlyTheIngredientsTabGetsTheItems() {
        Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = Launcher.start().buildCreativeTabs();
        // Comparing lists checks order too, so the map must hold exactly the tabs of
        // CreativeModeTabs.allTabs() and iterate them in that same order.
        assertEquals(CreativeModeTabs.allTabs(), List.copyOf(tabs.keySet()));
        assertEquals(List.of(YwpItems.ANCIENT_RELIC.get(), YwpItems.TARNISHED_COIN.get(), YwpItems.EXPLORERS_JOURNAL.get()),
                tabs.get(CreativeModeTabs.f_256968_));
        // The tab's key is the failure message, so a stray item names the tab it went to.
        tabs.forEach((tab, items) -> assertTrue(tab == CreativeModeTabs.f_256968_ || items.isEmpty(), tab.toString()));
    }
}
