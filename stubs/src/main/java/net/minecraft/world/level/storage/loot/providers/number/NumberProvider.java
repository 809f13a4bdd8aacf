// Stand-in for Minecraft's NumberProvider: a number a loot table draws, written as JSON.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement toJson();
}
