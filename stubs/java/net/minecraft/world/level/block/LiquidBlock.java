/* Stand-in for the game's fluid block. */
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.FlowingFluid;

public class LiquidBlock extends Block {
    public final FlowingFluid fluid;

    public LiquidBlock(String name, int mapColor, FlowingFluid fluid) {
        super(name, mapColor);
        this.fluid = fluid;
    }
}
