// Stand-in for Minecraft's Fluid: water or lava, source or flowing, or none.
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private Fluid flowing;
    private final FluidState defaultState;

    Fluid(String name) {
        this.name = name;
        // A fluid is its own flowing form until withFlowing sets one; the game has getFlowing only
        // on flowing fluids.
        this.flowing = this;
        this.defaultState = new FluidState(this);
    }

    Fluid withFlowing(Fluid flowing) {
        this.flowing = flowing;
        return this;
    }

    public Fluid getFlowing() {
        return flowing;
    }

    public FluidState defaultFluidState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return "Fluid{minecraft:" + name + "}";
    }
}
