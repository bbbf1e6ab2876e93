/*
 * A copy of one chunk's block states, column heights and biomes, taken at one moment so that
 * mapping can read it while the chunk changes. getHeight gives one above the top block for surface
 * maps; for an underground slice it scans down from the slice top for the first block with air above.
 */
package journeymap.common.chunk;

import journeymap.client.model.map.MapType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class JMChunkSnapshot {
    private final ChunkPos pos;
    private final int minY, maxY;
    private final BlockState[] states;
    private final int[] heights = new int[256];
    @SuppressWarnings("unchecked")
    private final Holder<Biome>[] biomes = new Holder[256];

    public JMChunkSnapshot(ChunkAccess chunk) {
        this.pos = chunk.getPos();
        this.minY = chunk.getMinY();
        this.maxY = chunk.getMaxY();
        this.states = new BlockState[256 * (maxY - minY)];
        for (int z = 0; z < 16; z++) {
            for (int x = 0; x < 16; x++) {
                heights[z * 16 + x] = chunk.getHeight(x, z);
                biomes[z * 16 + x] = chunk.getNoiseBiome(x, z);
                for (int y = minY; y < maxY; y++) {
                    states[index(x, y, z)] = chunk.getBlockState(new BlockPos(x, y, z));
                }
            }
        }
    }

    private int index(int x, int y, int z) {
        return ((y - minY) * 16 + z) * 16 + x;
    }

    public ChunkPos getPos() {
        return pos;
    }

    public int getMinBuildHeight() {
        return minY;
    }

    public int getHeight(BlockPos blockPos, MapType mapType) {
        int x = blockPos.getX() & 0xF, z = blockPos.getZ() & 0xF;
        if (mapType == null || !mapType.isUnderground()) {
            return heights[z * 16 + x];
        }
        if (mapType.vSlice == null) {
            return Math.max(minY, heights[z * 16 + x] - 1);
        }
        int sliceTop = Math.clamp((mapType.vSlice + 1 << 4) - 1, minY, maxY - 1);
        for (int y = sliceTop; y >= minY; y--) {
            if (!getBlockState(x, y, z).isAir() && (y == maxY - 1 || getBlockState(x, y + 1, z).isAir())) {
                return y;
            }
        }
        return sliceTop;
    }

    /** The block at chunk-local x and z; a Y outside the chunk gives the lowest or highest block. */
    public BlockState getBlockState(int localX, int y, int localZ) {
        return states[index(localX, Math.clamp(y, minY, maxY - 1), localZ)];
    }

    public Holder<Biome> getBiomeHolder(int localX, int y, int localZ) {
        return biomes[localZ * 16 + localX];
    }
}
