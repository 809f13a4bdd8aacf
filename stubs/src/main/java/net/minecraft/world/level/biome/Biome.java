// Stand-in for Minecraft's Biome: only its registry entry is modelled, not its climate or features.
package net.minecraft.world.level.biome;

public final class Biome {
}
