// Stand-in for Minecraft's PlacedFeature: a configured feature and the modifiers that place it.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    public JsonObject toJson() {
        JsonObject out = new JsonObject();
        // An unkeyed holder throws here; the game's codec would write such a feature inline
        // instead.
        out.addProperty("feature", feature.unwrapKey().orElseThrow().m_135782_().toString());
        JsonArray modifiers = new JsonArray();
        placement.forEach(modifier -> modifiers.add(modifier.toJson()));
        out.add("placement", modifiers);
        return out;
    }
}
