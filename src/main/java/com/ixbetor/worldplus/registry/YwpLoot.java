/*
 * Defines the chest loot table ids under the yurussworldplus namespace and collects each one in a
 * list as it is created. That list is exposed read-only through all().
 */
package com.ixbetor.worldplus.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class YwpLoot {
    /**
     * Must be declared above the constants, because static fields are set in source order. If it
     * came later, the first register call would add to a null list.
     */
    private static final List<ResourceLocation> ALL = new ArrayList<>();

    public static final ResourceLocation FARM = register("chests/farm");
    public static final ResourceLocation HUNTER = register("chests/hunter");
    public static final ResourceLocation MINER = register("chests/miner");
    public static final ResourceLocation RUINS = register("chests/ruins");
    public static final ResourceLocation TRAVELER = register("chests/traveler");
    public static final ResourceLocation FISHER = register("chests/fisher");
    public static final ResourceLocation RUINS_HIDDEN = register("chests/ruins_hidden");
    public static final ResourceLocation MINER_DEEP = register("chests/miner_deep");
    public static final ResourceLocation ANCIENT = register("chests/ancient");
    public static final ResourceLocation SHRINE = register("chests/shrine");
    public static final ResourceLocation NETHER_CAMP = register("chests/nether_camp");
    public static final ResourceLocation NETHER_MINE = register("chests/nether_mine");
    public static final ResourceLocation NETHER_SHRINE = register("chests/nether_shrine");
    public static final ResourceLocation NETHER_ANCIENT = register("chests/nether_ancient");
    public static final ResourceLocation END_RUINS = register("chests/end_ruins");
    public static final ResourceLocation END_TEMPLE = register("chests/end_temple");
    public static final ResourceLocation END_VAULT = register("chests/end_vault");

    private YwpLoot() {
    }

    /**
     * Creates the id and appends it to ALL at the same time, so each constant declared through
     * this method appears in all() in declaration order. The same path registered twice would
     * appear twice.
     */
    private static ResourceLocation register(String path) {
        ResourceLocation id = new ResourceLocation("yurussworldplus", path);
        ALL.add(id);
        return id;
    }

    /**
     * Returns a read-only view of ALL with 17 ids, starting with chests/farm and ending with
     * chests/end_vault. Callers cannot add to or remove from it.
     */
    public static List<ResourceLocation> all() {
        return Collections.unmodifiableList(ALL);
    }
}
