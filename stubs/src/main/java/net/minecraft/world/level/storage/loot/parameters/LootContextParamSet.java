// Stand-in for Minecraft's LootContextParamSet: what a loot table is used for, by id.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation id) {
}
