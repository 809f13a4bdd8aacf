/*
 * Exercises SitePicker's searches on seeded TestLevel terrain. A small land blueprint is accepted
 * on plain ground and refused once a pillar, a water column, a platform near the top or a search
 * at 500, 500 in the End is involved. A waterside blueprint is found only beside water, and the
 * cavern search in the Nether gives dry floors with open space above.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.nether.NetherBlueprints;
import com.ixbetor.worldplus.worldgen.blueprint.overworld.SmallPoiBlueprints;
import com.ixbetor.worldplus.worldgen.feature.SitePicker;
import com.ixbetor.worldplus.worldgen.util.TerrainUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

import org.junit.jupiter.api.Test;

import standin.TestLevel;

/** SitePicker's siting rules over the test terrain. */
class SitePickerTest {
    private static final Blueprint CAMPFIRE = SmallPoiBlueprints.LONE_CAMPFIRE;

    /**
     * The two heightmaps differ only where the column's top holds blocks that OCEAN_FLOOR_WG
     * leaves out, such as water, so this marks a water column.
     */
    private static boolean water(TestLevel level, int x, int z) {
        return level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) != level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
    }

    /**
     * Lays a 9 by 9 slab of Blocks.f_50069_ centred on x, z at height y, which becomes the surface
     * there for the site search.
     */
    private static void platform(TestLevel level, int x, int y, int z) {
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                level.m_7731_(new BlockPos(x + dx, y, z + dz), Blocks.f_50069_.m_49966_(), 2);
            }
        }
    }

    @Test
    void landSitesAreRejectedWhenSteepOnWaterOrNearTheBuildLimits() {
        TestLevel level = new TestLevel(Level.OVERWORLD, 1);
        BlockPos site = SitePicker.findSite(level, CAMPFIRE, 0, 0);
        assertNotNull(site);
        assertEquals(level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, 0, 0) - 1, site.m_123342_());
        // Four blocks stacked three off the site in each direction make the ground uneven enough
        // that the same site is turned down.
        for (int y = site.m_123342_() + 1; y <= site.m_123342_() + 4; y++) {
            level.m_7731_(new BlockPos(3, y, 3), Blocks.f_50069_.m_49966_(), 2);
        }
        assertNull(SitePicker.findSite(level, CAMPFIRE, 0, 0), "too steep");

        int lake = 0;
        // Steps one block at a time toward negative x along z 0 to the first water column. The
        // loop ends only because seed-1 terrain has water on that line.
        while (!water(level, lake, 0)) {
            lake -= 1;
        }
        assertNull(SitePicker.findSite(level, CAMPFIRE, lake, 0), "on water at x " + lake);

        TestLevel high = new TestLevel(Level.OVERWORLD, 1);
        platform(high, 40, 200, 40);
        assertNotNull(SitePicker.findSite(high, CAMPFIRE, 40, 40));
        // The higher slab becomes the new surface, moving the site from 200 to 316. This relies on
        // TestLevel updating its heightmaps as blocks are set.
        platform(high, 40, 316, 40);
        assertNull(SitePicker.findSite(high, CAMPFIRE, 40, 40), "near the top");
        assertNull(SitePicker.findSite(new TestLevel(Level.f_46430_, 1), CAMPFIRE, 500, 500), "over the void");
    }

    @Test
    void watersideSitesNeedWaterWithinReach() {
        TestLevel level = new TestLevel(Level.OVERWORLD, 1);
        Blueprint jetty = SmallPoiBlueprints.FISHING_SPOT;
        assertNull(SitePicker.findSite(level, jetty, 0, 0));
        int found = 0;
        // Scans a grid with a step of 2 over ±200. Only the outer loop tests found, so the scan
        // stops after the first x column that yields a site.
        for (int x = -200; x <= 200 && found == 0; x += 2) {
            for (int z = -200; z <= 200; z += 2) {
                BlockPos site = SitePicker.findSite(level, jetty, x, z);
                if (site != null) {
                    assertFalse(water(level, x, z));
                    boolean near = false;
                    for (int dx = -1; dx <= 1; dx++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            // Samples the centre and the eight points one blueprint radius away,
                            // straight and diagonal. With radius 6 at 10, 10, that is x 4, 10, 16
                            // against z 4, 10, 16.
                            near |= water(level, x + dx * jetty.radius(), z + dz * jetty.radius());
                        }
                    }
                    assertTrue(near, x + " " + z);
                    found++;
                }
            }
        }
        assertTrue(found > 0);
    }

    @Test
    void cavernSitesAreDryFloorsWithHeadroom() {
        TestLevel nether = new TestLevel(Level.f_46429_, 1);
        Blueprint camp = NetherBlueprints.small().get(0);
        int found = 0;
        for (int x = -64; x <= 64; x += 8) {
            BlockPos floor = SitePicker.findCavernSite(nether, camp, x, 128, 0);
            if (floor != null) {
                found++;
                assertTrue(nether.m_8055_(floor).m_60713_(Blocks.f_50134_));
                for (int up = 1; up <= 4; up++) {
                    assertTrue(nether.m_8055_(floor.offset(0, up, 0)).m_60795_());
                }
                assertTrue(TerrainUtil.isBuildableGround(nether, floor.m_7494_()));
                assertTrue(floor.m_123342_() >= 31 && floor.m_123342_() <= 41, floor.toString());
            }
        }
        assertTrue(found > 0);
        assertNull(SitePicker.findCavernSite(new TestLevel(Level.OVERWORLD, 1), camp, 0, 40, 0), "solid rock");
    }
}
