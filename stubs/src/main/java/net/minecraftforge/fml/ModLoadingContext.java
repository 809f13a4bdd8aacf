// Stand-in for FML's ModLoadingContext: the active mod and the configs it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {

    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final List<ModConfig> configs = new ArrayList<>();
    private String activeModId;

    private ModLoadingContext() {
    }

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        if (activeModId == null) {
            throw new IllegalStateException("Cannot register a config with no active mod.");
        }
        configs.add(new ModConfig(type, spec, activeModId, fileName));
    }

    public void setActiveModId(String modId) {
        this.activeModId = modId;
    }

    public List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(configs);
    }
}
