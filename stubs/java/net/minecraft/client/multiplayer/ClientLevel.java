/*
 * Stand-in for the client's level: the chunks the server sent, by position. Loading a chunk that
 * is already there counts as the server sending it again.
 */
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientLevel extends Level {
    private final Map<Long, LevelChunk> chunks = new HashMap<>();

    public ClientLevel(ResourceKey<Level> dimension) { super(dimension); }
    public LevelChunk getChunk(int x, int z) { return chunks.get(ChunkPos.pack(x, z)); }

    public void loadChunk(LevelChunk chunk) {
        if (chunks.put(chunk.getPos().pack(), chunk) == null) { onChunkAdded(chunk); } else { onChunkResent(chunk.getPos()); }
    }

    private void onChunkAdded(LevelChunk chunk) { }
    private void onChunkResent(ChunkPos pos) { }

    public void dropChunk(ChunkPos pos) { chunks.remove(pos.pack()); }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        LevelChunk chunk = chunks.get(ChunkPos.pack(pos));
        return chunk == null ? Blocks.VOID_AIR.defaultBlockState() : chunk.getBlockState(pos);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        LevelChunk chunk = chunks.get(ChunkPos.pack(pos));
        if (chunk != null) { chunk.setBlockState(pos, state); }
    }
}
