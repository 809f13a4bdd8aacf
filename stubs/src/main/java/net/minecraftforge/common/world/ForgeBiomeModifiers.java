// Stand-in for Forge's ForgeBiomeModifiers: the add-features biome modifier.
package net.minecraftforge.common.world;

import java.util.Locale;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import standin.Codecs;

public final class ForgeBiomeModifiers {
    private ForgeBiomeModifiers() {
    }

    /** Adds the placed features to the biomes, at one decoration step. */
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features,
                                           GenerationStep.Decoration step) implements BiomeModifier {
        @Override
        public JsonObject toJson() {
            JsonObject out = new JsonObject();
            out.addProperty("type", "forge:add_features");
            out.add("biomes", Codecs.encode(Codecs.holderSet(Registries.f_256952_), biomes));
            out.add("features", Codecs.encode(Codecs.holderSet(Registries.f_256988_), features));
            out.addProperty("step", step.name().toLowerCase(Locale.ROOT));
            return out;
        }
    }
}
