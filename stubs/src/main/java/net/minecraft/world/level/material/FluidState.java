// Stand-in for Minecraft's FluidState: the fluid a block holds.
package net.minecraft.world.level.material;

public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean m_76178_() {
        return fluid == Fluids.EMPTY;
    }

    public boolean m_192917_(Fluid other) {
        return fluid == other;
    }

    @Override
    public String toString() {
        return "FluidState{" + fluid + "}";
    }
}
