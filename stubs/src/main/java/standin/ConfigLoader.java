// Stand-in for FML's config loading: reads, corrects and writes a mod's TOML config file.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigLoader.class);

    private ConfigLoader() {
    }

    /**
     * Loads {@code configDir/<file name>} into the config's spec: a missing file is written with
     * the defaults; a file with missing, mistyped or out-of-range values is corrected and rewritten.
     */
    public static void load(ModConfig config, Path configDir) {
        Path file = configDir.resolve(config.getFileName());
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot create config directory for " + file, e);
        }
        // The TOML parser makes its tables with night-config's global map setting, so the file's
        // order survives a rewrite only with this set.
        Config.setInsertionOrderPreserved(true);
        boolean exists = Files.exists(file);
        CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance())
                .sync()
                .preserveInsertionOrder()
                .build();
        if (exists) {
            data.load();
        }
        boolean changed = config.getSpec().acceptConfig(data);
        if (exists && changed) {
            LOGGER.warn("Config file {} was not correct; corrected values were written back", file);
        }
        if (!exists || changed) {
            data.save();
        }
        // The file is closed at once and no loading event is posted, unlike FML, which watches the
        // file and posts ModConfigEvent.Loading.
        data.close();
    }
}
