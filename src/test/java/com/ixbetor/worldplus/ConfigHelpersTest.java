/*
 * Checks that YwpConfig's helpers return their defaults while no config is loaded, even though
 * reading a config value directly throws.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixbetor.worldplus.config.YwpConfig;

import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.Test;

/** YwpConfig's helpers before the config file is loaded. */
class ConfigHelpersTest {
    @Test
    void helpersFallBackToDefaultsBeforeTheConfigLoads() {
        // Unloads any config left by another test, so the direct get below must throw.
        YwpConfig.SPEC.resetConfig();
        assertThrows(IllegalStateException.class, () -> YwpConfig.LOOT_ENABLED.get());

        RandomSource random = RandomSource.m_216335_(7);
        assertEquals(1.0, YwpConfig.multiplier(YwpConfig.Tier.EPIC));
        assertEquals(1, YwpConfig.attempts(YwpConfig.Tier.TINY, random));
        assertTrue(YwpConfig.structureAllowed(YwpConfig.Tier.LARGE, random));
        assertEquals(0.4f, YwpConfig.decay(0.4f));
        assertTrue(YwpConfig.lootEnabled());
        assertTrue(YwpConfig.spawnersEnabled());
        // value returns the default it is given when the config is not loaded.
        assertTrue(YwpConfig.value(YwpConfig.ROADS_ENABLED, true));
    }
}
