/*
 * Checks that the groups named by datagen exist, that blueprint lookups by id and group agree, how
 * unknown names fall back, and how BlockPalette turns entry weights into draws.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprints;
import com.ixbetor.worldplus.worldgen.util.BlockPalette;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The blueprint registry and block palettes. */
class BlueprintsTest {
    /** The groups YwpConfiguredFeatures and YwpStructureData name. */
    static final List<String> DATAGEN_GROUPS = List.of("overworld_tiny", "overworld_small", "overworld_medium",
            "overworld_forest", "overworld_desert", "overworld_jungle", "overworld_wetland", "mine_surface",
            "nether_small", "nether_medium", "end_small", "end_medium", "mine_small", "mine_deep", "mine_ancient",
            "overworld_estate", "overworld_shrine", "nether_mine", "nether_ancient", "end_temple", "end_fortress");

    @Test
    void everyDatagenGroupHoldsBlueprintsFoundByTheirIds() {
        // groupNames may hold more groups than datagen names, but never fewer.
        assertTrue(Blueprints.groupNames().containsAll(DATAGEN_GROUPS));
        for (String group : DATAGEN_GROUPS) {
            assertFalse(Blueprints.group(group).isEmpty(), group);
            for (Blueprint blueprint : Blueprints.group(group)) {
                // Looking up an id must return the same instance the group holds, not an equal
                // copy.
                assertSame(blueprint, Blueprints.get(blueprint.id()));
            }
        }
        assertTrue(Blueprints.maxRadius("overworld_estate") > 0);
    }

    @Test
    void unknownIdsAndGroupsAreEmpty() {
        // Unknown names give null for an id, an empty group and a max radius of zero, rather than
        // throwing.
        assertNull(Blueprints.get("no_such_blueprint"));
        assertTrue(Blueprints.group("no_such_group").isEmpty());
        assertEquals(0, Blueprints.maxRadius("no_such_group"));
    }

    @Test
    void paletteWeightsRepeatEntriesAndAnEmptyPaletteFails() {
        // Weights 3, 1 and 0; the zero-weight entry is accepted by the builder.
        BlockPalette palette = BlockPalette.builder().add(Blocks.f_50069_, 3).add(Blocks.f_50652_, 1)
                .add(Blocks.f_49994_, 0).build();
        // primary() here is the default state of the weight-3 entry.
        assertEquals(Blocks.f_50069_.m_49966_(), palette.primary());
        Map<BlockState, Integer> counts = new HashMap<>();
        RandomSource random = RandomSource.m_216335_(3);
        for (int i = 0; i < 4000; i++) {
            counts.merge(palette.pick(random), 1, Integer::sum);
        }
        // The zero-weight entry is never drawn, so only two states appear in 4000 picks.
        assertEquals(2, counts.size());
        int stone = counts.get(Blocks.f_50069_.m_49966_());
        // Weight 3 of 4 expects about 3000 draws of 4000; the bounds allow 300 either way.
        assertTrue(stone > 2700 && stone < 3300, "stone drawn " + stone + " of 4000");

        // A builder with no entries, or with only zero-weight entries, throws on build.
        assertThrows(IllegalStateException.class, () -> BlockPalette.builder().build());
        assertThrows(IllegalStateException.class, () -> BlockPalette.builder().add(Blocks.f_50069_, 0).build());
    }
}
