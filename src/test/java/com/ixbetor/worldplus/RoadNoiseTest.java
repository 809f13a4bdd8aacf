/*
 * Checks RoadNoise for smoothness across chunk borders and for repeatability per seed.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixbetor.worldplus.worldgen.feature.RoadNoise;

import org.junit.jupiter.api.Test;

class RoadNoiseTest {
    @Test
    void fieldIsContinuousAcrossChunkBordersAndRepeatable() {
        long seed = 12345L;
        // Borders fall at every multiple of 16 from -64 to 64. The field must change by under 0.02
        // from the last block of one chunk to the first of the next. widthAt, with its position
        // arguments swapped, must change by under 0.1 across the other axis.
        for (int border = -64; border <= 64; border += 16) {
            for (int z = -40; z <= 40; z += 7) {
                float west = RoadNoise.field(seed, border - 1, z, 256.0);
                float east = RoadNoise.field(seed, border, z, 256.0);
                assertTrue(Math.abs(west - east) < 0.02f, "jump at x=" + border + " z=" + z);
                float north = RoadNoise.widthAt(seed, z, border - 1, 2.0f);
                float south = RoadNoise.widthAt(seed, z, border, 2.0f);
                assertTrue(Math.abs(north - south) < 0.1f, "width jump at z=" + border);
            }
        }
        assertEquals(RoadNoise.field(seed, 100, -30, 430.0), RoadNoise.field(seed, 100, -30, 430.0));
        assertTrue(RoadNoise.field(seed, 100, -30, 430.0) != RoadNoise.field(seed + 1, 100, -30, 430.0));
    }
}
