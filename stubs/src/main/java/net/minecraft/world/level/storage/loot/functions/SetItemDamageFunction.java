// Stand-in for Minecraft's SetItemDamageFunction: sets the share of durability left.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class SetItemDamageFunction {
    private SetItemDamageFunction() {
    }

    public static LootItemFunction.Builder m_165430_(NumberProvider damage) {
        // No conditions can be added, unlike the game's builder.
        return LootItemFunction.of("set_damage", out -> {
            out.add("damage", damage.toJson());
            out.addProperty("add", false);
        });
    }
}
