/* Stand-in for the game's level chunk. */
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;

public class LevelChunk extends ChunkAccess {
    public LevelChunk(Level level, ChunkPos pos) {
        super(pos, level.getMinY(), level.getMaxY());
    }
}
