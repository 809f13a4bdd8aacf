/*
 * Supplies YwpChestLoot as the only sub-provider, built through its constructor reference with the
 * parameter set f_81411_. The empty set passed first lists no tables that must be present.
 */
package com.ixbetor.worldplus.datagen;

import java.util.List;
import java.util.Set;

import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/** Wires {@link YwpChestLoot} into the loot-table system as chest loot. */
public class YwpLootTableProvider extends LootTableProvider {

    public YwpLootTableProvider(final PackOutput output) {
        super(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(YwpChestLoot::new, LootContextParamSets.f_81411_)));
    }
}
