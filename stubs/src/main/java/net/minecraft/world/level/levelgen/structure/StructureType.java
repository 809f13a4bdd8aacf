// Stand-in for Minecraft's StructureType: ties a kind of structure to the codec that reads it.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

@FunctionalInterface
public interface StructureType<S extends Structure> {
    Codec<S> codec();
}
