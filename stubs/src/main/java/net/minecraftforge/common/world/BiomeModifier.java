// Stand-in for Forge's BiomeModifier: a datapack entry that changes biomes.
package net.minecraftforge.common.world;

import com.google.gson.JsonObject;

public interface BiomeModifier {
    JsonObject toJson();
}
