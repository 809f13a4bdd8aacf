/*
 * Loads the common config through Launcher into a temp directory and checks the written file, the
 * values read back after hand edits, the correction of an out-of-range value, and the YwpConfig
 * helpers that scale attempts, chances and decay by the loaded multipliers.
 */
package com.ixbetor.worldplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.ixbetor.worldplus.config.YwpConfig;

import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/** The common config file: written, read back and corrected; the helpers follow it. */
class ConfigFileTest {
    @TempDir
    Path dir;

    @AfterEach
    void unload() {
        // Unloads the config so later tests start from the unloaded state.
        YwpConfig.SPEC.resetConfig();
    }

    @Test
    void configFileIsWrittenReadBackAndCorrected() throws IOException {
        Launcher launcher = Launcher.start();
        // With no file present, loading writes one holding every default.
        launcher.loadConfigs(dir);
        Path file = dir.resolve("yurussworldplus-common.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("loot = true"));
        assertTrue(written.contains("#Range: 0.0 ~ 8.0"));
        assertTrue(written.contains("decayStrength = 1.0"));
        assertTrue(YwpConfig.LOOT_ENABLED.get());

        Files.writeString(file, written.replace("loot = true", "loot = false")
                .replace("epic = 1.0", "epic = 0.25").replace("global = 1.0", "global = 0.5")
                .replace("decayStrength = 1.0", "decayStrength = 9.0").replace("large = 1.0", "large = 2.0"));
        // Reloads the edited file: loot false, global 0.5, epic 0.25, large 2.0, and decayStrength
        // 9.0, which is outside its 0 to 8 range.
        launcher.loadConfigs(dir);
        assertFalse(YwpConfig.LOOT_ENABLED.get());
        assertFalse(YwpConfig.lootEnabled());
        // The out-of-range 9.0 is replaced by the default 1.0, and the corrected value is saved
        // back to the file.
        assertEquals(1.0, YwpConfig.DECAY_STRENGTH.get());
        assertTrue(Files.readString(file).contains("decayStrength = 1.0"));
        assertTrue(Files.readString(file).contains("loot = false"));

        // global 0.5 times large 2.0 makes one whole attempt, with no draw from the random source.
        RandomSource random = RandomSource.m_216335_(1);
        assertEquals(1, YwpConfig.attempts(YwpConfig.Tier.LARGE, random));
        // The next double from the source matches a fresh source's first, proving attempts drew
        // nothing from it.
        assertEquals(RandomSource.m_216335_(1).m_188500_(), random.m_188500_());
        // global 0.5 times epic 0.25 allows about one structure in eight.
        int allowed = 0;
        for (int i = 0; i < 800; i++) {
            allowed += YwpConfig.structureAllowed(YwpConfig.Tier.EPIC, random) ? 1 : 0;
        }
        // 0.5 times 0.25 is 0.125, about 100 of 800; the bounds allow 40 either way.
        assertTrue(allowed > 60 && allowed < 140, allowed + " of 800");
        // At strength 1.0 the decay value passes through unchanged.
        assertEquals(0.8f, YwpConfig.decay(0.8f));

        Files.writeString(file, Files.readString(file).replace("decayStrength = 1.0", "decayStrength = 2.0"));
        launcher.loadConfigs(dir);
        // At strength 2.0, 0.8 doubles to 1.6 and is capped at 1.0, while 0.3 doubles to 0.6.
        assertEquals(1.0f, YwpConfig.decay(0.8f));
        assertEquals(0.6f, YwpConfig.decay(0.3f), 1e-6);
    }
}
