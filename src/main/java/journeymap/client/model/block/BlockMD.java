/* Block metadata for mapping: the block state and its block. */
package journeymap.client.model.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMD {
    private final BlockState blockState;

    public BlockMD(BlockState blockState) {
        this.blockState = blockState;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public Block getBlock() {
        return blockState.getBlock();
    }
}
