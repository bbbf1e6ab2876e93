/* Stand-in for the game's flowing fluid. */
package net.minecraft.world.level.material;

public class FlowingFluid {
    private final String name;
    private final FluidState defaultState = new FluidState(this);

    public FlowingFluid(String name) { this.name = name; }
    public FluidState defaultFluidState() { return defaultState; }

    @Override
    public String toString() { return name; }
}
