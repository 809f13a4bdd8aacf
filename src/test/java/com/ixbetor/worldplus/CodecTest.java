/*
 * Feeds JSON strings through the mod's codecs for blueprint, field and road feature configurations
 * and for ProceduralStructure. The tests check case-insensitive enum reading, defaults for omitted
 * fields, range limits, error messages that name the bad value, and lower-case output on encoding.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbetor.worldplus.config.YwpConfig;
import com.ixbetor.worldplus.worldgen.feature.BlueprintFeatureConfiguration;
import com.ixbetor.worldplus.worldgen.feature.FieldFeature;
import com.ixbetor.worldplus.worldgen.feature.RoadFeature;
import com.ixbetor.worldplus.worldgen.structure.ProceduralStructure;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import org.junit.jupiter.api.Test;

/** The mod's codecs reading and writing their JSON. */
class CodecTest {
    /**
     * Parses a JSON string with the given codec and returns the DataResult, so each test can check
     * either success or the error.
     */
    private static <T> DataResult<T> parse(Codec<T> codec, String json) {
        return codec.parse(JsonParser.parseString(json));
    }

    @Test
    void blueprintConfigurationReadsTiersInAnyCaseWithDefaultsAndWritesLowerCase() {
        // The tier "Small" is read regardless of case; the omitted spread and search_down fields
        // take their defaults.
        BlueprintFeatureConfiguration config = parse(BlueprintFeatureConfiguration.CODEC,
                "{\"group\":\"overworld_tiny\",\"tier\":\"Small\"}").getOrThrow();
        // The defaults read back are a spread of 6 and search_down false.
        assertEquals(new BlueprintFeatureConfiguration("overworld_tiny", YwpConfig.Tier.SMALL, 6, false), config);
        assertEquals(YwpConfig.Tier.EPIC, parse(BlueprintFeatureConfiguration.CODEC,
                "{\"group\":\"g\",\"tier\":\"EPIC\",\"spread\":16,\"search_down\":true}").getOrThrow().tier());

        JsonObject written = BlueprintFeatureConfiguration.CODEC.encodeStart(
                new BlueprintFeatureConfiguration("nether_small", YwpConfig.Tier.MEDIUM, 0, true)).getOrThrow().getAsJsonObject();
        // The tier is written in lower case whatever case it was read in.
        assertEquals("medium", written.get("tier").getAsString());
        assertEquals(0, written.get("spread").getAsInt());
        // Encoding then parsing the parsed configuration gives back an equal record.
        assertEquals(config, BlueprintFeatureConfiguration.CODEC.parse(
                BlueprintFeatureConfiguration.CODEC.encodeStart(config).getOrThrow()).getOrThrow());
    }

    @Test
    void blueprintConfigurationRejectsSpreadOutOfRangeAndUnknownTier() {
        // Spread is held to 0 to 16: 17 and -1 fail, while 16 was accepted above.
        assertFalse(parse(BlueprintFeatureConfiguration.CODEC, "{\"group\":\"g\",\"tier\":\"small\",\"spread\":17}").isSuccess());
        assertFalse(parse(BlueprintFeatureConfiguration.CODEC, "{\"group\":\"g\",\"tier\":\"small\",\"spread\":-1}").isSuccess());
        DataResult<BlueprintFeatureConfiguration> unknown = parse(BlueprintFeatureConfiguration.CODEC, "{\"group\":\"g\",\"tier\":\"huge\"}");
        // The error message names the unknown tier value.
        assertTrue(unknown.error().orElseThrow().contains("huge"));
        // group has no default, so leaving it out fails the parse.
        assertFalse(parse(BlueprintFeatureConfiguration.CODEC, "{\"tier\":\"small\"}").isSuccess());
    }

    @Test
    void fieldAndRoadConfigurationsKeepTheirRangesAndDefaults() {
        // The omitted third field defaults to true.
        assertEquals(new FieldFeature.Configuration(4, false, true),
                parse(FieldFeature.Configuration.CODEC, "{\"radius\":4,\"tended\":false}").getOrThrow());
        // Radius 4 is accepted while 3 and 25 are rejected.
        assertFalse(parse(FieldFeature.Configuration.CODEC, "{\"radius\":25,\"tended\":true}").isSuccess());
        assertFalse(parse(FieldFeature.Configuration.CODEC, "{\"radius\":3,\"tended\":true}").isSuccess());
        // tended has no default, so it must be given.
        assertFalse(parse(FieldFeature.Configuration.CODEC, "{\"radius\":8}").isSuccess());

        assertEquals(new RoadFeature.Configuration(2048, 0.5f),
                parse(RoadFeature.Configuration.CODEC, "{\"scale\":2048,\"width\":0.5}").getOrThrow());
        // A scale of 31.9 is below the allowed range and a width of 6.1 above it.
        assertFalse(parse(RoadFeature.Configuration.CODEC, "{\"scale\":31.9,\"width\":1}").isSuccess());
        assertFalse(parse(RoadFeature.Configuration.CODEC, "{\"scale\":100,\"width\":6.1}").isSuccess());
        JsonElement road = RoadFeature.Configuration.CODEC.encodeStart(new RoadFeature.Configuration(430, 1.9f)).getOrThrow();
        // The scale is written as a number and reads back as 430.0.
        assertEquals(430.0, road.getAsJsonObject().get("scale").getAsDouble());
    }

    /**
     * Fields every ProceduralStructure JSON here needs: a biome tag, empty spawn overrides and a
     * generation step.
     */
    private static final String SETTINGS = "\"biomes\":\"#yurussworldplus:has_mine\",\"spawn_overrides\":{},\"step\":\"underground_structures\"";

    @Test
    void proceduralStructureReadsAnchorsAndDefaults() {
        ProceduralStructure structure = parse(ProceduralStructure.CODEC,
                "{" + SETTINGS + ",\"group\":\"mine_small\",\"tier\":\"large\",\"anchor\":\"Cavern\"}").getOrThrow();
        JsonObject written = ProceduralStructure.CODEC.encodeStart(structure).getOrThrow().getAsJsonObject();
        // The anchor is written back in lower case.
        assertEquals("cavern", written.get("anchor").getAsString());
        // The biome tag written back is the same tag string that was read.
        assertEquals("#yurussworldplus:has_mine", written.get("biomes").getAsString());
        // The defaults (min_y -48, max_y 24, max_slope 5) are not written back.
        assertFalse(written.has("min_y") || written.has("max_y") || written.has("max_slope"));

        ProceduralStructure explicit = parse(ProceduralStructure.CODEC, "{" + SETTINGS
                + ",\"group\":\"g\",\"tier\":\"epic\",\"anchor\":\"surface\",\"min_y\":-48,\"max_y\":30,\"max_slope\":9}").getOrThrow();
        JsonObject again = ProceduralStructure.CODEC.encodeStart(explicit).getOrThrow().getAsJsonObject();
        assertEquals(30, again.get("max_y").getAsInt());
        assertEquals(9, again.get("max_slope").getAsInt());
        // A field given explicitly but equal to its default is still left out of the output.
        assertFalse(again.has("min_y"));
    }

    @Test
    void proceduralStructureRejectsUnknownAnchorAndSteepSlope() {
        DataResult<ProceduralStructure> unknown = parse(ProceduralStructure.CODEC,
                "{" + SETTINGS + ",\"group\":\"g\",\"tier\":\"large\",\"anchor\":\"sky\"}");
        // The error names the unknown anchor value.
        assertTrue(unknown.error().orElseThrow().contains("sky"));
        assertFalse(parse(ProceduralStructure.CODEC,
                "{" + SETTINGS + ",\"group\":\"g\",\"tier\":\"large\",\"anchor\":\"surface\",\"max_slope\":33}").isSuccess());
    }
}
