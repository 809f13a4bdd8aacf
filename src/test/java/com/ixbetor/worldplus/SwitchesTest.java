/*
 * Turns config switches off and checks through the place commands that the matching features and
 * structures stop placing while others still do. Each TestSupport.config call rebuilds the file
 * from defaults, so only the keys given in that call differ. unload resets the config after every
 * test so no setting carries into the next.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The config's dimension and content switches, through the place commands. */
class SwitchesTest {
    @TempDir
    Path dir;

    @AfterEach
    void unload() {
        TestSupport.resetConfig();
    }

    @Test
    void aDimensionSwitchedOffPlacesNothingThere() {
        // Only the overworld and the end are off here, so nether_small still placing shows the
        // switch is per dimension.
        TestSupport.config(dir, "overworld = false", "end = false");
        assertFalse(TestSupport.feature("tiny_poi", Level.OVERWORLD, 0, 0).placed());
        assertFalse(TestSupport.feature("field_tended", Level.OVERWORLD, 0, 0).placed());
        assertFalse(TestSupport.feature("road_main", Level.OVERWORLD, -128, -144).placed());
        assertFalse(TestSupport.feature("end_small", Level.f_46430_, 0, 0).placed());
        assertTrue(TestSupport.feature("nether_small", Level.f_46429_, -48, -64).placed());

        // This call writes over a fresh default file, so the overworld and the end are back on,
        // which is why end_small places again below.
        TestSupport.config(dir, "nether = false");
        assertFalse(TestSupport.feature("nether_small", Level.f_46429_, -48, -64).placed());
        assertTrue(TestSupport.feature("end_small", Level.f_46430_, 0, 0).placed());
    }

    @Test
    void contentSwitchesTurnOffFieldsRoadsPoiMinesAndRuins() {
        TestSupport.config(dir, "fields = false", "roads = false");
        assertFalse(TestSupport.feature("field_tended", Level.OVERWORLD, 0, 0).placed());
        assertFalse(TestSupport.feature("road_main", Level.OVERWORLD, -128, -144).placed());
        assertTrue(TestSupport.feature("tiny_poi", Level.OVERWORLD, 0, 0).placed());

        TestSupport.config(dir, "smallPoi = false");
        // Beyond placed() being false, the report must read exactly this text.
        assertEquals("Failed to place feature", TestSupport.feature("tiny_poi", Level.OVERWORLD, 0, 0).report());
        assertTrue(TestSupport.feature("small_ruins", Level.OVERWORLD, 0, 0).placed());

        TestSupport.config(dir, "mines = false");
        assertFalse(TestSupport.structure("abandoned_mine", Level.OVERWORLD, 0, 0).placed());
        assertFalse(TestSupport.structure("nether_mine", Level.f_46429_, 0, 0).placed());
        assertTrue(TestSupport.structure("ruined_estate", Level.OVERWORLD, 0, 0).placed());

        TestSupport.config(dir, "ruins = false");
        assertFalse(TestSupport.structure("ruined_estate", Level.OVERWORLD, 0, 0).placed());
        assertFalse(TestSupport.structure("end_temple", Level.f_46430_, 0, 0).placed());
        assertEquals("Failed to place structure", TestSupport.structure("buried_shrine", Level.OVERWORLD, 0, 0).report());
        assertTrue(TestSupport.structure("abandoned_mine", Level.OVERWORLD, 0, 0).placed());
    }

    @Test
    void zeroFrequencyPlacesNothingAndTheRoadWidensWithTheTinyTier() {
        TestSupport.config(dir, "small = 0.0", "epic = 0.0");
        assertFalse(TestSupport.feature("forest_camps", Level.OVERWORLD, 0, 0).placed());
        assertFalse(TestSupport.feature("field_tended", Level.OVERWORLD, 0, 0).placed());
        assertFalse(TestSupport.structure("ancient_mine", Level.OVERWORLD, 0, 0).placed());
        assertTrue(TestSupport.feature("medium_buildings", Level.OVERWORLD, 0, 0).placed());

        // Measured with small and epic at 0.0 and tiny at its default. The next call puts small
        // and epic back to their defaults while setting tiny to 2.0, and the road must then change
        // more blocks.
        int narrow = TestSupport.feature("road_main", Level.OVERWORLD, -128, -144).level().changes().size();
        TestSupport.config(dir, "tiny = 2.0");
        int wide = TestSupport.feature("road_main", Level.OVERWORLD, -128, -144).level().changes().size();
        assertTrue(wide > narrow, narrow + " then " + wide);
    }
}
