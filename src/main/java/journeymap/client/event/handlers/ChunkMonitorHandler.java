/*
 * Keeps the chunk data current: a loaded or re-sent chunk gets fresh metadata, a changed block
 * drops its chunk's snapshots, and a dropped chunk stays only as cached data.
 */
package journeymap.client.event.handlers;

import journeymap.client.data.DataCache;
import journeymap.client.model.chunk.ChunkMD;
import journeymap.common.chunk.JMChunkCache;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;

public class ChunkMonitorHandler {
    private static final ChunkMonitorHandler INSTANCE = new ChunkMonitorHandler();

    public static ChunkMonitorHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Only a full LevelChunk is recorded; other ChunkAccess kinds are ignored. The new ChunkMD
     * replaces any earlier one at that position, and the stale chunk cache entry is invalidated.
     */
    public void onChunkLoad(LevelAccessor level, ChunkAccess chunk) {
        if (chunk instanceof LevelChunk levelChunk) {
            DataCache.INSTANCE.addChunkMD(new ChunkMD(levelChunk));
            JMChunkCache.INSTANCE.invalidate(chunk.getPos());
        }
    }

    /**
     * An existing ChunkMD, even one kept only as cached data after a drop, takes the current chunk
     * and a fresh snapshot, so LIVE_ONLY lookups answer for it again.
     */
    public void onChunkUpdate(LevelAccessor level, ChunkPos pos) {
        JMChunkCache.INSTANCE.invalidate(pos);
        // Only a ClientLevel yields a chunk here; for any other level the metadata is left as it
        // was.
        LevelChunk chunk = level instanceof ClientLevel clientLevel ? clientLevel.getChunk(pos.x(), pos.z()) : null;
        if (chunk != null) {
            ChunkMD chunkMD = DataCache.INSTANCE.getChunkMD(pos.pack(), DataCache.ChunkQueryIntent.ALLOW_CACHED);
            if (chunkMD != null) {
                chunkMD.setChunk(chunk);
            } else {
                DataCache.INSTANCE.addChunkMD(new ChunkMD(chunk));
            }
        }
    }

    public void onBlockUpdate(LevelAccessor level, BlockPos pos) {
        // Maps the block to its chunk by flooring the coordinate by 16; for example, block x -1
        // falls in chunk x -1 and block x 16 in chunk x 1.
        ChunkPos chunkPos = ChunkPos.containing(pos);
        JMChunkCache.INSTANCE.invalidate(chunkPos);
        ChunkMD chunkMD = DataCache.INSTANCE.getChunkMD(chunkPos.pack(), DataCache.ChunkQueryIntent.ALLOW_CACHED);
        if (chunkMD != null) {
            // With the snapshot dropped, reads go to the live chunk until a new snapshot is taken.
            chunkMD.clearSnapshot();
        }
    }

    public void onChunkDrop(LevelAccessor level, ChunkPos pos) {
        JMChunkCache.INSTANCE.invalidate(pos);
        ChunkMD chunkMD = DataCache.INSTANCE.getChunkMD(pos.pack(), DataCache.ChunkQueryIntent.ALLOW_CACHED);
        // Releasing keeps a snapshot, so ALLOW_CACHED lookups still answer while LIVE_ONLY lookups
        // now return null.
        if (chunkMD != null) {
            chunkMD.releaseChunk();
        }
    }
}
