/* Chunk snapshots taken from the client level on demand and kept per chunk until invalidated. */
package journeymap.common.chunk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public enum JMChunkCache {
    INSTANCE;

    private final Map<Long, JMChunkSnapshot> snapshots = new ConcurrentHashMap<>();

    /** The kept snapshot of the chunk, or one taken now from the level; null when the level lacks the chunk. */
    public JMChunkSnapshot getOrLoad(ChunkPos pos, ClientLevel level) {
        JMChunkSnapshot snapshot = snapshots.get(pos.pack());
        if (snapshot == null) {
            LevelChunk chunk = level.getChunk(pos.x(), pos.z());
            if (chunk != null) {
                snapshot = new JMChunkSnapshot(chunk);
                snapshots.put(pos.pack(), snapshot);
            }
        }
        return snapshot;
    }

    public void invalidate(ChunkPos pos) {
        snapshots.remove(pos.pack());
    }

    public void clear() {
        snapshots.clear();
    }
}
