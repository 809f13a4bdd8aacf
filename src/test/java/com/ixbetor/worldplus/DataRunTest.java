/*
 * Runs the data generation through Launcher into a temp output directory and checks how many files
 * are written, the counts per directory, and chosen values in features, structures, structure
 * sets, loot tables, tags, models and language strings. Two further tests check that the run fails
 * on a missing item texture and that building the placed features fails when a configured feature
 * they use is not registered.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbetor.worldplus.datagen.YwpPlacedFeatures;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;
import standin.VanillaRegistries;

/** The data run through the mod's GatherDataEvent subscriber. */
class DataRunTest {
    @TempDir
    Path out;

    /**
     * Reads a generated file, given by its path under the output directory, as a JSON object.
     */
    private JsonObject read(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    /**
     * Counts the entries directly in a directory; try-with-resources closes the stream Files.list
     * opens.
     */
    private long count(String dir) throws IOException {
        try (Stream<Path> files = Files.list(out.resolve(dir))) {
            return files.count();
        }
    }

    @Test
    void dataRunWritesEveryFileWithTheModsValues() throws IOException {
        Launcher launcher = Launcher.start();
        List<Path> written = launcher.runData(out, launcher.existingFileHelper());
        // The total must be exactly 100; the seven directory counts below account for 95 of them.
        assertEquals(16 + 16 + 9 + 9 + 16 + 12 + 1 + 17 + 3 + 1, written.size());
        String data = "data/yurussworldplus/";
        assertEquals(16, count(data + "worldgen/configured_feature"));
        assertEquals(16, count(data + "worldgen/placed_feature"));
        assertEquals(9, count(data + "worldgen/structure"));
        assertEquals(9, count(data + "worldgen/structure_set"));
        assertEquals(16, count(data + "forge/biome_modifier"));
        assertEquals(12, count(data + "tags/worldgen/biome"));
        assertEquals(17, count(data + "loot_tables/chests"));

        // The configured feature desert_ruins is stored in a variable named tiny, yet its tier is
        // medium.
        JsonObject tiny = read(data + "worldgen/configured_feature/desert_ruins.json");
        assertEquals("yurussworldplus:blueprint", tiny.get("type").getAsString());
        assertEquals("overworld_desert", tiny.getAsJsonObject("config").get("group").getAsString());
        assertEquals("medium", tiny.getAsJsonObject("config").get("tier").getAsString());

        JsonObject shrine = read(data + "worldgen/structure/buried_shrine.json");
        assertEquals("underground", shrine.get("anchor").getAsString());
        assertEquals("#yurussworldplus:has_landmark", shrine.get("biomes").getAsString());
        // Unlike the ProceduralStructure default, this structure writes a min_y of -46.
        assertEquals(-46, shrine.get("min_y").getAsInt());

        JsonObject set = read(data + "worldgen/structure_set/nether_mine.json").getAsJsonObject("placement");
        assertEquals(34, set.get("spacing").getAsInt());
        assertEquals(13, set.get("separation").getAsInt());
        // The structure set's spacing, separation and salt are compared exactly.
        assertEquals(741_120_306, set.get("salt").getAsInt());

        JsonObject farm = read(data + "loot_tables/chests/farm.json");
        assertEquals("minecraft:chest", farm.get("type").getAsString());
        JsonArray pools = farm.getAsJsonArray("pools");
        assertEquals(2, pools.size());
        // The second pool takes one roll from its entries.
        JsonObject bonus = pools.get(1).getAsJsonObject();
        assertEquals(1.0, bonus.get("rolls").getAsDouble());
        // The first entry is an empty entry of weight 24, so some rolls give nothing.
        JsonObject empty = bonus.getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("minecraft:empty", empty.get("type").getAsString());
        assertEquals(24, empty.get("weight").getAsInt());
        // The sixth entry of that pool is the coin, at weight 3.
        JsonObject coin = bonus.getAsJsonArray("entries").get(5).getAsJsonObject();
        assertEquals("yurussworldplus:tarnished_coin", coin.get("name").getAsString());
        assertEquals(3, coin.get("weight").getAsInt());

        JsonArray road = read(data + "tags/worldgen/biome/has_road.json").getAsJsonArray("values");
        // The road tag's first value refers to the settlement tag, and the tag holds six values.
        assertEquals("#yurussworldplus:has_settlement", road.get(0).getAsString());
        assertEquals(6, road.size());
        JsonArray maps = read(data + "tags/worldgen/structure/on_explorer_maps.json").getAsJsonArray("values");
        // The list is compared in order, so the structures must be written in this exact order.
        assertEquals(List.of("yurussworldplus:abandoned_mine", "yurussworldplus:deep_mine", "yurussworldplus:ruined_estate"),
                maps.asList().stream().map(e -> e.getAsString()).toList());

        assertEquals("yurussworldplus:item/explorers_journal", read("assets/yurussworldplus/models/item/explorers_journal.json")
                .getAsJsonObject("textures").get("layer0").getAsString());
        JsonObject lang = read("assets/yurussworldplus/lang/en_us.json");
        assertEquals("Explorer's Journal", lang.get("item.yurussworldplus.explorers_journal").getAsString());
        assertEquals("Ancient Nether Hall", lang.get("structure.yurussworldplus.nether_ancient_hall").getAsString());
        // The language file must hold a config title key; only its presence is checked.
        assertTrue(lang.has("yurussworldplus.config.title"));
    }

    @Test
    void aMissingItemTextureFailsTheDataRun() {
        Launcher launcher = Launcher.start();
        Throwable failure = assertThrows(RuntimeException.class,
                () -> launcher.runData(out, new ExistingFileHelper(List.of(out.resolve("no-resources")))));
        // The failure message must name the ancient relic item texture.
        assertTrue(failure.getMessage().contains("yurussworldplus:item/ancient_relic"), failure.getMessage());
    }

    @Test
    void aPlacedFeatureOfAnUnregisteredConfiguredFeatureFailsTheBuild() {
        Launcher.start();
        // The first registry is bootstrapped empty, while the second is bootstrapped by
        // YwpPlacedFeatures, whose entries refer to configured features.
        RegistrySetBuilder builder = new RegistrySetBuilder()
                .m_254916_(Registries.f_256911_, context -> { })
                .m_254916_(Registries.f_256988_, YwpPlacedFeatures::bootstrap);
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> builder.m_254929_(
                RegistryAccess.m_206165_(BuiltInRegistries.f_257047_), VanillaRegistries.createLookup()));
        // Building the lookup throws an IllegalStateException whose message names tiny_poi.
        assertTrue(failure.getMessage().contains("yurussworldplus:tiny_poi"), failure.getMessage());
    }
}
