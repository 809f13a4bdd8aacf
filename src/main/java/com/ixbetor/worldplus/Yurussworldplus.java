/*
 * Runs when the mod loads. It takes the mod event bus and has each registry class attach its
 * entries to it, then adds the creative-tab listener and registers the common config spec.
 */
package com.ixbetor.worldplus;

import com.mojang.logging.LogUtils;
import com.ixbetor.worldplus.config.YwpConfig;
import com.ixbetor.worldplus.registry.YwpFeatures;
import com.ixbetor.worldplus.registry.YwpItems;
import com.ixbetor.worldplus.registry.YwpStructurePieceTypes;
import com.ixbetor.worldplus.registry.YwpStructureTypes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Entry point. Wires the registries and the config onto the mod event bus.
 */
@Mod(Yurussworldplus.MOD_ID)
public final class Yurussworldplus {

    /**
     * MOD_ID is the namespace for the resource locations built in YwpBiomeModifiers and the prefix
     * of the config file name.
     */
    public static final String MOD_ID = "yurussworldplus";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Yurussworldplus() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        YwpItems.register(modBus);
        YwpFeatures.register(modBus);
        YwpStructureTypes.register(modBus);
        YwpStructurePieceTypes.register(modBus);

        modBus.addListener(YwpItems::onBuildCreativeTabs);

        // With this MOD_ID the file is named yurussworldplus-common.toml. Until it loads, the
        // YwpConfig helpers return their fallbacks.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, YwpConfig.SPEC,
                MOD_ID + "-common.toml");
    }
}
