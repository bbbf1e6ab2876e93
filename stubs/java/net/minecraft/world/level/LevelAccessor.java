/* Stand-in for the game's level access: build range and block states. */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
    int getMinY();

    /** One above the highest buildable Y. */
    int getMaxY();

    BlockState getBlockState(BlockPos pos);
}
