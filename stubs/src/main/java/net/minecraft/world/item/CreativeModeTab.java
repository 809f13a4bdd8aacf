// Stand-in for Minecraft's CreativeModeTab: only its key is modelled.
package net.minecraft.world.item;

public final class CreativeModeTab {
}
