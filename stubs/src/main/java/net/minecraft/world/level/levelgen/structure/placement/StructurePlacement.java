// Stand-in for Minecraft's StructurePlacement: where on the chunk grid a structure set may start.
package net.minecraft.world.level.levelgen.structure.placement;

import com.google.gson.JsonObject;

public abstract class StructurePlacement {
    public abstract JsonObject toJson();
}
