// Stand-in for Minecraft's LootContextParamSets: the chest parameter set.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public final class LootContextParamSets {
    public static final LootContextParamSet f_81411_ = new LootContextParamSet(new ResourceLocation("minecraft", "chest"));

    private LootContextParamSets() {
    }
}
