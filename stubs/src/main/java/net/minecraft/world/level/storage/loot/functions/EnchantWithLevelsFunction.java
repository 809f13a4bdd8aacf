// Stand-in for Minecraft's EnchantWithLevelsFunction: enchants as a table would at some levels.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class EnchantWithLevelsFunction {
    private EnchantWithLevelsFunction() {
    }

    public static LootItemFunction.Builder m_165196_(NumberProvider levels) {
        return LootItemFunction.of("enchant_with_levels", out -> {
            out.add("levels", levels.toJson());
            // Always false here; the game's builder can allow treasure.
            out.addProperty("treasure", false);
        });
    }
}
