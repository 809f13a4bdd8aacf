// Stand-in for Minecraft's SetItemCountFunction: sets the stack size.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class SetItemCountFunction {
    private SetItemCountFunction() {
    }

    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        // No conditions can be added, unlike the game's builder.
        return LootItemFunction.of("set_count", out -> {
            out.add("count", count.toJson());
            out.addProperty("add", false);
        });
    }
}
