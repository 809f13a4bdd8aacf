/*
 * Registers three simple items and adds them to one creative tab. register must be hooked to the
 * mod bus before registration runs. onBuildCreativeTabs is called once for each tab being built
 * and fills only the matching one.
 */
package com.ixbetor.worldplus.registry;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class YwpItems {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "yurussworldplus");

    /**
     * Marked RARE with a max stack of 16. The journal below is UNCOMMON and stacks to 1, and the
     * coin keeps the default properties.
     */
    public static final RegistryObject<Item> ANCIENT_RELIC = ITEMS.register("ancient_relic",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41487_(16)));
    public static final RegistryObject<Item> TARNISHED_COIN = ITEMS.register("tarnished_coin",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EXPLORERS_JOURNAL = ITEMS.register("explorers_journal",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1)));

    private YwpItems() {
    }

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }

    /**
     * The tab-building event fires once per tab, so the key check stops the items being added to
     * every tab. The order of the accept calls sets their order within the tab.
     */
    public static void onBuildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(ANCIENT_RELIC);
            event.accept(TARNISHED_COIN);
            event.accept(EXPLORERS_JOURNAL);
        }
    }
}
