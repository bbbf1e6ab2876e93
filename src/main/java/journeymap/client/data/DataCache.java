/*
 * The ChunkMD of every chunk the client has seen in this world. LIVE_ONLY answers only for chunks
 * still loaded; ALLOW_CACHED also for chunks kept after they were dropped.
 */
package journeymap.client.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import journeymap.client.model.chunk.ChunkMD;

public enum DataCache {
    INSTANCE;

    private final Map<Long, ChunkMD> chunks = new ConcurrentHashMap<>();

    public ChunkMD getChunkMD(long chunkPos, ChunkQueryIntent intent) {
        ChunkMD chunkMD = chunks.get(chunkPos);
        return chunkMD == null || intent == ChunkQueryIntent.LIVE_ONLY && !chunkMD.hasChunk() ? null : chunkMD;
    }

    public void addChunkMD(ChunkMD chunkMD) {
        chunks.put(chunkMD.getPos().pack(), chunkMD);
    }

    public int size() {
        return chunks.size();
    }

    public void purge() {
        chunks.clear();
    }

    public enum ChunkQueryIntent {
        LIVE_ONLY, ALLOW_CACHED
    }
}
