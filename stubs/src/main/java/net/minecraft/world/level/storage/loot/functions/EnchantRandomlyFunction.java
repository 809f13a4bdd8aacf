// Stand-in for Minecraft's EnchantRandomlyFunction: one random enchantment that fits the item.
package net.minecraft.world.level.storage.loot.functions;

public final class EnchantRandomlyFunction {
    private EnchantRandomlyFunction() {
    }

    public static LootItemFunction.Builder m_80440_() {
        return LootItemFunction.of("enchant_randomly", out -> {
        });
    }
}
