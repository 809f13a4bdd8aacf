// Stand-in for Minecraft's HeightmapPlacement: moves a position to the top of a heightmap.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.Heightmap;

public class HeightmapPlacement extends PlacementModifier {
    private final Heightmap.Types heightmap;

    private HeightmapPlacement(Heightmap.Types heightmap) {
        super("heightmap");
        this.heightmap = heightmap;
    }

    public static HeightmapPlacement onHeightmap(Heightmap.Types heightmap) {
        return new HeightmapPlacement(heightmap);
    }

    @Override
    protected void writeFields(JsonObject out) {
        out.addProperty("heightmap", heightmap.name());
    }
}
