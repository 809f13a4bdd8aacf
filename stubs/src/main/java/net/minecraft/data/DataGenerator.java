// Stand-in for Minecraft's DataGenerator: runs the providers added to it and writes their files.
package net.minecraft.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();
    private final List<Path> written = new ArrayList<>();

    public DataGenerator(Path root) {
        this.output = new PackOutput(root);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    /** Adds the provider to the run when run is true; hands it back either way. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    /** Runs every provider in turn; the first failure stops the run. Returns the files written. */
    public List<Path> run() {
        // Always writes, unlike Minecraft's cache, which skips files whose hash is unchanged.
        CachedOutput cache = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
            written.add(path);
        };
        for (DataProvider provider : providers) {
            provider.run(cache).join();
        }
        return List.copyOf(written);
    }
}
