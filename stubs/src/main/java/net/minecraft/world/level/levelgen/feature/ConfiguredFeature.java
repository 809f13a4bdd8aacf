// Stand-in for Minecraft's ConfiguredFeature: a feature with its configuration, written as {"type", "config"}.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import standin.Codecs;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /** Dispatches on the registered feature's id; its codec reads and writes the configuration. */
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = Codec.of(ConfiguredFeature::encode, ConfiguredFeature::decode);

    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return feature.place(config, level, generator, random, origin);
    }

    private static DataResult<JsonElement> encode(ConfiguredFeature<?, ?> configured) {
        ResourceLocation type = BuiltInRegistries.FEATURE.getKey(configured.feature());
        if (type == null) {
            return DataResult.error(() -> "Unregistered feature " + configured.feature());
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", type.toString());
        out.add("config", Codecs.encode(configured.feature().codec(), configured.config()));
        return DataResult.success(out);
    }

    private static DataResult<ConfiguredFeature<?, ?>> decode(JsonElement json) {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("type")) {
            return DataResult.error(() -> "Not a configured feature: " + json);
        }
        JsonObject object = json.getAsJsonObject();
        return Codecs.ID.parse(object.get("type")).flatMap(type -> {
            Feature<?> feature = BuiltInRegistries.FEATURE.get(type);
            if (feature == null) {
                return DataResult.error(() -> "Unknown feature type: " + type);
            }
            // A missing config is read as an empty object here, whereas Minecraft's dispatch codec
            // fails when the config field is absent.
            return decode(feature, object.has("config") ? object.get("config") : new JsonObject());
        });
    }

    private static <C extends FeatureConfiguration> DataResult<ConfiguredFeature<?, ?>> decode(Feature<C> feature, JsonElement config) {
        return feature.codec().parse(config).map(c -> new ConfiguredFeature<>(feature, c));
    }
}
