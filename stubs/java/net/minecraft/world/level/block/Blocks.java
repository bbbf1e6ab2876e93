/* Stand-in for the game's block list: the few blocks a stand-in world is built from. */
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = new Block("air", 0);
    public static final Block VOID_AIR = new Block("void_air", 0);
    public static final Block CAVE_AIR = new Block("cave_air", 0);
    public static final Block STONE = new Block("stone", 0x707070);
    public static final Block GRASS_BLOCK = new Block("grass_block", 0x7FB238);
    public static final Block DIRT = new Block("dirt", 0x976D4D);
    public static final Block SAND = new Block("sand", 0xF7E9A3);
    public static final Block SNOW_BLOCK = new Block("snow_block", 0xFFFFFF);
    public static final LiquidBlock WATER = new LiquidBlock("water", 0x4040FF, Fluids.WATER);
    public static final LiquidBlock LAVA = new LiquidBlock("lava", 0xFF0000, Fluids.LAVA);
    /**
     * Only these ten blocks exist here, so byName throws for every other block name the game
     * knows.
     */
    private static final List<Block> ALL = List.of(AIR, VOID_AIR, CAVE_AIR, STONE, GRASS_BLOCK, DIRT, SAND, SNOW_BLOCK, WATER, LAVA);

    private Blocks() { }

    public static Block byName(String name) {
        return ALL.stream().filter(b -> b.getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No block " + name));
    }
}
