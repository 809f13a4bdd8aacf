// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid("empty");
    public static final Fluid f_76192_ = new Fluid("flowing_water");
    public static final Fluid f_76193_ = new Fluid("water").withFlowing(f_76192_);
    public static final Fluid f_76194_ = new Fluid("flowing_lava");
    public static final Fluid f_76195_ = new Fluid("lava").withFlowing(f_76194_);

    private Fluids() {
    }
}
