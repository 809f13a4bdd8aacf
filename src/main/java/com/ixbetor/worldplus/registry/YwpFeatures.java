/*
 * Registers the three custom world-generation features (blueprint, field, road) through a Forge
 * deferred register. Each feature is built from its configuration codec.
 */
package com.ixbetor.worldplus.registry;

import com.ixbetor.worldplus.worldgen.feature.BlueprintFeature;
import com.ixbetor.worldplus.worldgen.feature.BlueprintFeatureConfiguration;
import com.ixbetor.worldplus.worldgen.feature.FieldFeature;
import com.ixbetor.worldplus.worldgen.feature.RoadFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class YwpFeatures {
    /**
     * The constructors in the suppliers below only run when Forge fires registration, so the
     * RegistryObjects resolve only after that point.
     */
    private static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "yurussworldplus");

    public static final RegistryObject<Feature<BlueprintFeatureConfiguration>> BLUEPRINT =
            FEATURES.register("blueprint", () -> new BlueprintFeature(BlueprintFeatureConfiguration.CODEC));
    public static final RegistryObject<Feature<FieldFeature.Configuration>> FIELD =
            FEATURES.register("field", () -> new FieldFeature(FieldFeature.Configuration.CODEC));
    public static final RegistryObject<Feature<RoadFeature.Configuration>> ROAD =
            FEATURES.register("road", () -> new RoadFeature(RoadFeature.Configuration.CODEC));

    private YwpFeatures() {
    }

    /**
     * Must be called on the mod event bus during mod setup. Without it the deferred entries are
     * never registered, and the RegistryObjects stay empty.
     */
    public static void register(IEventBus modBus) {
        FEATURES.register(modBus);
    }
}
