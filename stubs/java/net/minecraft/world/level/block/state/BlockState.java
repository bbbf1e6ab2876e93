/* Stand-in for the game's block state: one state per block. */
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.MapColor;

public class BlockState {
    private final Block block;

    /**
     * Each block has a single state here, while the game's water and lava states also carry a
     * level property.
     */
    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block == Blocks.AIR || block == Blocks.VOID_AIR || block == Blocks.CAVE_AIR; }

    public MapColor getMapColor(LevelAccessor level, BlockPos pos) { return block.defaultMapColor(); }

    @Override
    public String toString() {
        return "Block{" + block + "}";
    }
}
