// Stand-in for Minecraft's PlacementUtils: the shared placement modifier the mod uses.
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class PlacementUtils {
    public static final PlacementModifier f_195354_ = HeightmapPlacement.onHeightmap(Heightmap.Types.WORLD_SURFACE_WG);

    private PlacementUtils() {
    }
}
