/*
 * Builds, during class initialization, a registry that maps each blueprint id to its blueprint and
 * each themed group name to an immutable member list, both kept in registration order. The static
 * block calls group once per group constant, pulling lists from the themed blueprint sources. As
 * group registers each member's id, it fails if a different blueprint already holds that id.
 * Lookups by id, members of a group, group names and a group's largest radius all read these two
 * maps, which only the static block fills.
 */
package com.ixbetor.worldplus.worldgen.blueprint;

import com.ixbetor.worldplus.worldgen.blueprint.end.EndBlueprints;
import com.ixbetor.worldplus.worldgen.blueprint.nether.NetherBlueprints;
import com.ixbetor.worldplus.worldgen.blueprint.overworld.BuildingBlueprints;
import com.ixbetor.worldplus.worldgen.blueprint.overworld.CampBlueprints;
import com.ixbetor.worldplus.worldgen.blueprint.overworld.LandmarkBlueprints;
import com.ixbetor.worldplus.worldgen.blueprint.overworld.SmallPoiBlueprints;
import com.ixbetor.worldplus.worldgen.blueprint.underground.MineBlueprints;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of every blueprint by id and the themed groups they belong to.
 */
public final class Blueprints {

    // --- Overworld groups -------------------------------------------------------------
    public static final String OVERWORLD_TINY = "overworld_tiny";
    public static final String OVERWORLD_SMALL = "overworld_small";
    public static final String OVERWORLD_MEDIUM = "overworld_medium";
    public static final String OVERWORLD_FOREST = "overworld_forest";
    public static final String OVERWORLD_DESERT = "overworld_desert";
    public static final String OVERWORLD_JUNGLE = "overworld_jungle";
    public static final String OVERWORLD_WETLAND = "overworld_wetland";
    public static final String OVERWORLD_ESTATE = "overworld_estate";
    public static final String OVERWORLD_SHRINE = "overworld_shrine";

    // --- Underground groups -----------------------------------------------------------
    public static final String MINE_SURFACE = "mine_surface";
    public static final String MINE_SMALL = "mine_small";
    public static final String MINE_DEEP = "mine_deep";
    public static final String MINE_ANCIENT = "mine_ancient";

    // --- Nether groups ----------------------------------------------------------------
    public static final String NETHER_SMALL = "nether_small";
    public static final String NETHER_MEDIUM = "nether_medium";
    public static final String NETHER_MINE = "nether_mine";
    public static final String NETHER_ANCIENT = "nether_ancient";

    // --- End groups -------------------------------------------------------------------
    public static final String END_SMALL = "end_small";
    public static final String END_MEDIUM = "end_medium";
    public static final String END_TEMPLE = "end_temple";
    public static final String END_FORTRESS = "end_fortress";

    /**
     * A blueprint listed in several groups is stored once here, because re-putting the same
     * instance under its id is allowed.
     */
    private static final Map<String, Blueprint> BY_ID = new LinkedHashMap<>();
    /**
     * Values are the List.copyOf snapshots made in group, so callers of group(name) receive lists
     * they cannot modify.
     */
    private static final Map<String, List<Blueprint>> GROUPS = new LinkedHashMap<>();

    static {
        // Order matters only for iteration: groupNames and each group list come back in the order
        // these calls run.
        group(OVERWORLD_TINY, SmallPoiBlueprints.all());
        group(OVERWORLD_SMALL, CampBlueprints.all());
        group(OVERWORLD_MEDIUM, BuildingBlueprints.all());
        group(OVERWORLD_FOREST, concat(CampBlueprints.forest(), BuildingBlueprints.forest()));
        group(OVERWORLD_DESERT, BuildingBlueprints.desert());
        group(OVERWORLD_JUNGLE, BuildingBlueprints.jungle());
        group(OVERWORLD_WETLAND, concat(CampBlueprints.wetland(), BuildingBlueprints.wetland(),
                List.of(SmallPoiBlueprints.FISHING_SPOT)));
        group(OVERWORLD_ESTATE, LandmarkBlueprints.estates());
        group(OVERWORLD_SHRINE, LandmarkBlueprints.shrines());

        group(MINE_SURFACE, MineBlueprints.surface());
        group(MINE_SMALL, List.of(MineBlueprints.SMALL_MINE));
        group(MINE_DEEP, List.of(MineBlueprints.DEEP_MINE));
        group(MINE_ANCIENT, List.of(MineBlueprints.ANCIENT_MINE));

        group(NETHER_SMALL, NetherBlueprints.small());
        group(NETHER_MEDIUM, NetherBlueprints.medium());
        group(NETHER_MINE, List.of(NetherBlueprints.NETHER_MINE));
        group(NETHER_ANCIENT, List.of(NetherBlueprints.ANCIENT_HALL));

        group(END_SMALL, EndBlueprints.small());
        group(END_MEDIUM, EndBlueprints.medium());
        group(END_TEMPLE, List.of(EndBlueprints.ANCIENT_TEMPLE));
        group(END_FORTRESS, List.of(EndBlueprints.FORTRESS_RUINS));
    }

    private Blueprints() {
    }

    /** Joins the lists in order, keeping only the first occurrence of each blueprint. */
    @SafeVarargs
    private static List<Blueprint> concat(List<Blueprint>... parts) {
        List<Blueprint> out = new ArrayList<>();
        for (List<Blueprint> p : parts) {
            for (Blueprint b : p) {
                // contains compares with equals, so parts [A, B] and [B, C] join to [A, B, C],
                // with B kept at its first position.
                if (!out.contains(b)) {
                    out.add(b);
                }
            }
        }
        return out;
    }

    private static void group(String name, List<Blueprint> members) {
        // List.copyOf throws NullPointerException on a null member and freezes the list, so later
        // changes to the source list cannot reach the registry.
        List<Blueprint> copy = List.copyOf(members);
        for (Blueprint b : copy) {
            Blueprint prev = BY_ID.put(b.id(), b);
            // put has already stored b before this check; same-instance repeats pass, while any
            // other blueprint reusing an id throws here inside static initialization, which
            // surfaces as ExceptionInInitializerError and leaves the class unusable.
            if (prev != null && prev != b) {
                throw new IllegalStateException("Duplicate blueprint id: " + b.id());
            }
        }
        GROUPS.put(name, copy);
    }

    /** Resolves a blueprint by its stable id, or {@code null} if unknown. */
    public static Blueprint get(String id) {
        return BY_ID.get(id);
    }

    /** Blueprints registered under a themed group; empty list if the group does not exist. */
    public static List<Blueprint> group(String name) {
        // Unknown names get a shared immutable empty list rather than null, so callers can iterate
        // without a check.
        return GROUPS.getOrDefault(name, List.of());
    }

    public static List<String> groupNames() {
        // Returns a fresh modifiable copy, so edits by the caller do not change the registered
        // group names.
        return new ArrayList<>(GROUPS.keySet());
    }

    /** Largest radius among a group's blueprints, or 0 for an empty or unknown group. */
    public static int maxRadius(String groupName) {
        // Starting at 0 yields 0 for empty or unknown groups; for radii 4, 7 and 5 the loop keeps
        // 4, then 7, then 7.
        int max = 0;
        for (Blueprint b : group(groupName)) {
            max = Math.max(max, b.radius());
        }
        return max;
    }
}
