/* Stand-in for the game's fluid list. */
package net.minecraft.world.level.material;

public final class Fluids {
    public static final FlowingFluid WATER = new FlowingFluid("water");
    public static final FlowingFluid LAVA = new FlowingFluid("lava");

    private Fluids() { }
}
