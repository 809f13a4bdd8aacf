/*
 * Wraps standin.Launcher for the tests. A data-generation run written once into a temporary
 * directory is shared by every placement call, each of which uses seed 1. Config files are
 * regenerated from defaults with chosen lines replaced, then reloaded.
 */
package com.ixbetor.worldplus;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.ixbetor.worldplus.config.YwpConfig;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import standin.Launcher;

/** The launcher with the data run written once per test JVM, and config files with edited values. */
final class TestSupport {
    /**
     * Shared by all test classes in the JVM; data() sets it once and nothing clears it.
     */
    private static Path data;

    private TestSupport() {
    }

    /**
     * Synchronized so concurrent callers cannot start two data runs; later calls return the same
     * directory.
     */
    static synchronized Path data() {
        if (data == null) {
            try {
                Launcher launcher = Launcher.start();
                data = Files.createTempDirectory("ywp-data");
                launcher.runData(data, launcher.existingFileHelper());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return data;
    }

    static Launcher.Placement feature(String name, ResourceKey<Level> dimension, int x, int z) {
        return Launcher.start().placeFeature(data(), new ResourceLocation(Yurussworldplus.MOD_ID, name), dimension, x, z, 1);
    }

    static Launcher.Placement structure(String name, ResourceKey<Level> dimension, int x, int z) {
        return Launcher.start().placeStructure(data(), new ResourceLocation(Yurussworldplus.MOD_ID, name), dimension, x, z, 1);
    }

    /** Loads the default config with each line given replacing its key's, e.g. "loot = false". */
    static void config(Path dir, String... lines) {
        try {
            Launcher launcher = Launcher.start();
            Path file = dir.resolve("yurussworldplus-common.toml");
            // Deleting first makes loadConfigs write a fresh default file, so edits from an
            // earlier call never carry over.
            Files.deleteIfExists(file);
            launcher.loadConfigs(dir);
            String text = Files.readString(file);
            for (String line : lines) {
                String key = line.substring(0, line.indexOf('=')).trim();
                // Matches each key with a multiline pattern that keeps the indentation: for "small
                // = 0.0", a line "  small = 1.0" becomes "  small = 0.0". A key absent from the
                // file leaves the text unchanged, and a line without '=' throws from substring.
                text = text.replaceAll("(?m)^(\\s*)" + key + " = .*$", "$1" + line);
            }
            Files.writeString(file, text);
            launcher.loadConfigs(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void resetConfig() {
        YwpConfig.SPEC.resetConfig();
    }
}
