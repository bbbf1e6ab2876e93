/*
 * Mapping metadata of one chunk: the live chunk (until it is dropped), its snapshot (until a block
 * in it changes), its heights and the conversion of chunk-local to world coordinates.
 */
package journeymap.client.model.chunk;

import javax.annotation.Nullable;

import journeymap.common.chunk.JMChunkSnapshot;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class ChunkMD {
    private final ChunkPos pos;
    private final int minY;
    @Nullable
    private LevelChunk chunk;
    @Nullable
    private JMChunkSnapshot snapshot;

    public ChunkMD(LevelChunk chunk) {
        this.pos = chunk.getPos();
        this.minY = chunk.getMinY();
        setChunk(chunk);
    }

    /** Takes the (new) live chunk and a fresh snapshot of it. */
    public void setChunk(LevelChunk chunk) {
        this.chunk = chunk;
        this.snapshot = new JMChunkSnapshot(chunk);
    }

    public ChunkPos getPos() {
        return pos;
    }

    @Nullable
    public JMChunkSnapshot getSnapshot() {
        return snapshot;
    }

    /** Drops the snapshot, so reads go to the live chunk until the next one is taken. */
    public void clearSnapshot() {
        snapshot = null;
    }

    /** Forgets the live chunk; its snapshot (taken now if a block change dropped it) stays for cached reads. */
    public void releaseChunk() {
        if (snapshot == null && chunk != null) {
            snapshot = new JMChunkSnapshot(chunk);
        }
        chunk = null;
    }

    public boolean hasChunk() {
        return chunk != null;
    }

    @Nullable
    public LevelChunk getChunk() {
        return chunk;
    }

    /** The first free Y above the top block of the live chunk's column. */
    public int getHeight(BlockPos blockPos) {
        return chunk.getHeight(blockPos.getX() & 0xF, blockPos.getZ() & 0xF);
    }

    public int getMinY() {
        return minY;
    }

    public int toWorldX(int localX) {
        return pos.getMinBlockX() + localX;
    }

    public int toWorldZ(int localZ) {
        return pos.getMinBlockZ() + localZ;
    }

    public BlockState getChunkBlockState(BlockPos blockPos) {
        return chunk.getBlockState(blockPos);
    }
}
