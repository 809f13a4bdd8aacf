// Stand-in for Forge's IForgeRegistry: a registry seen from Forge.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface IForgeRegistry<T> {
    ResourceKey<Registry<T>> getRegistryKey();
}
