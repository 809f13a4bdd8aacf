// Stand-in for Minecraft's Level: only its dimension key is modelled.
package net.minecraft.world.level;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Level {
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "dimension"));
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("minecraft", "overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("minecraft", "the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("minecraft", "the_end"));

    private final ResourceKey<Level> dimension;

    public Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }
}
