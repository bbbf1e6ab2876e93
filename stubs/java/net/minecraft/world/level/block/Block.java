/* Stand-in for the game's block: a name, a map colour and one block state. */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class Block {
    private final String name;
    private final MapColor mapColor;
    private final BlockState defaultState;

    public Block(String name, int mapColor) {
        this.name = name;
        this.mapColor = new MapColor(mapColor);
        this.defaultState = new BlockState(this);
    }

    public BlockState defaultBlockState() { return defaultState; }
    public MapColor defaultMapColor() { return mapColor; }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
