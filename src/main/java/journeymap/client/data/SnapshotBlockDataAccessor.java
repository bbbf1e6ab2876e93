/*
 * Resolves the top block height, block state and biome at a position for a map type by trying
 * sources in a fixed order. It first uses the DataCache chunk metadata's snapshot, then the live
 * chunk itself, then a snapshot that JMChunkCache loads for the current client level.
 * getBlockState and getBiome share getSnapshot and resolveTopY, then read at the chunk-local X and
 * Z. Underground maps with a vertical slice use the slice instead of the height map. With a live
 * chunk they scan down from the slice top; with no chunk data they return the slice top.
 */
package journeymap.client.data;

import javax.annotation.Nullable;

import journeymap.client.model.chunk.ChunkMD;
import journeymap.client.model.map.MapType;
import journeymap.common.chunk.JMChunkCache;
import journeymap.common.chunk.JMChunkSnapshot;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block data lookups for map consumers, preferring chunk snapshots.
 *
 * <p>{@code getTopY(...) == NO_HEIGHT}, {@code getBlockState(...) == null} and {@code getBiome(...) == null}
 * mean that no data was available for the position.</p>
 */
public enum SnapshotBlockDataAccessor {

    /**
     * Single stateless instance; every lookup goes through shared caches.
     */
    INSTANCE;

    /**
     * Integer.MIN_VALUE lies below any build height, so it cannot be confused with a real Y.
     */
    public static final int NO_HEIGHT = Integer.MIN_VALUE;

    public int getTopY(BlockPos blockPos, MapType mapType) {
        // Uses ALLOW_CACHED where getSnapshot uses LIVE_ONLY, so a height can come from a ChunkMD
        // that the block and biome lookups would not use.
        ChunkMD chunkMD = DataCache.INSTANCE.getChunkMD(ChunkPos.pack(blockPos), DataCache.ChunkQueryIntent.ALLOW_CACHED);
        if (chunkMD != null) {
            JMChunkSnapshot snapshot = chunkMD.getSnapshot();
            if (snapshot != null) {
                return resolveTopY(snapshot.getHeight(blockPos, mapType), snapshot.getMinBuildHeight(), mapType);
            }
            if (chunkMD.hasChunk()) {
                // A live chunk without a snapshot: an underground slice needs a block scan,
                // because the chunk's height map only gives the surface.
                if (mapType != null && mapType.isUnderground() && mapType.vSlice != null) {
                    return scanUndergroundTopY(chunkMD, blockPos, mapType);
                }
                return resolveTopY(chunkMD.getHeight(blockPos), chunkMD.getMinY(), mapType);
            }
        }

        JMChunkSnapshot snapshot = getCachedSnapshot(blockPos);
        if (snapshot != null) {
            return resolveTopY(snapshot.getHeight(blockPos, mapType), snapshot.getMinBuildHeight(), mapType);
        }

        // No chunk data anywhere: an underground slice falls back to its top Y, clamped to the
        // client level's build range.
        if (mapType != null && mapType.isUnderground() && mapType.vSlice != null) {
            Minecraft mc = Minecraft.getInstance();
            if (mc != null && mc.level != null) {
                return getSliceTopY(mapType, mc.level.getMinY(), mc.level.getMaxY());
            }
        }

        return NO_HEIGHT;
    }

    @Nullable
    public BlockState getBlockState(BlockPos blockPos, MapType mapType) {
        JMChunkSnapshot snapshot = getSnapshot(blockPos);
        if (snapshot != null) {
            int topY = resolveTopY(snapshot.getHeight(blockPos, mapType), snapshot.getMinBuildHeight(), mapType);
            // Masking with 0xF gives chunk-local 0..15 even for negative coordinates; for example,
            // X = -3 gives 13.
            return snapshot.getBlockState(blockPos.getX() & 0xF, topY, blockPos.getZ() & 0xF);
        }

        return null;
    }

    @Nullable
    public Biome getBiome(BlockPos blockPos, MapType mapType) {
        JMChunkSnapshot snapshot = getSnapshot(blockPos);
        if (snapshot != null) {
            int topY = resolveTopY(snapshot.getHeight(blockPos, mapType), snapshot.getMinBuildHeight(), mapType);
            Holder<Biome> holder = snapshot.getBiomeHolder(blockPos.getX() & 0xF, topY, blockPos.getZ() & 0xF);
            return holder != null ? holder.value() : null;
        }

        return null;
    }

    @Nullable
    private JMChunkSnapshot getSnapshot(BlockPos blockPos) {
        // LIVE_ONLY keeps block and biome reads on chunks the DataCache treats as live; anything
        // else goes through JMChunkCache.
        ChunkMD chunkMD = DataCache.INSTANCE.getChunkMD(ChunkPos.pack(blockPos), DataCache.ChunkQueryIntent.LIVE_ONLY);
        if (chunkMD != null) {
            JMChunkSnapshot fromChunkMd = chunkMD.getSnapshot();
            if (fromChunkMd != null) {
                return fromChunkMd;
            }
        }

        return getCachedSnapshot(blockPos);
    }

    @Nullable
    private JMChunkSnapshot getCachedSnapshot(BlockPos blockPos) {
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.level != null) {
            // getOrLoad may load a snapshot for this chunk position; without a client level there
            // is nothing to load against.
            return JMChunkCache.INSTANCE.getOrLoad(ChunkPos.containing(blockPos), mc.level);
        }

        return null;
    }

    private static int getSliceTopY(MapType mapType, int minBuildHeight, int maxBuildHeight) {
        // Addition binds tighter than the shift, so the top is (vSlice + 1) * 16 - 1. For example,
        // vSlice 3 gives 63 and vSlice -4 gives -49, clamped to [minBuildHeight, maxBuildHeight -
        // 1].
        return Math.clamp((mapType.vSlice + 1 << 4) - 1, minBuildHeight, maxBuildHeight - 1);
    }

    private static int resolveTopY(int rawHeight, int minBuildHeight, @Nullable MapType mapType) {
        if (mapType != null && mapType.isUnderground()) {
            return rawHeight;
        }

        // Non-underground heights are taken as one above the top block, so one is subtracted but
        // never below the minimum. For example, raw 64 gives 63, and raw -64 with minimum -64
        // stays -64.
        return Math.max(minBuildHeight, rawHeight - 1);
    }

    private static int scanUndergroundTopY(ChunkMD chunkMD, BlockPos blockPos, MapType mapType) {
        int minWorldY = chunkMD.getMinY();
        int maxSliceY = chunkMD.getChunk().getMaxY() - 1;
        // Passing maxSliceY + 1 restores the chunk's max Y as the exclusive bound, so the slice
        // top is clamped to at most maxSliceY.
        int sliceY = getSliceTopY(mapType, minWorldY, maxSliceY + 1);
        int localX = blockPos.getX() & 0xF;
        int localZ = blockPos.getZ() & 0xF;
        int worldX = chunkMD.toWorldX(localX);
        int worldZ = chunkMD.toWorldZ(localZ);
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos(worldX, sliceY, worldZ);

        // Walks down from the slice top, skipping air and void air, and returns the first solid
        // block that has air directly above. For example, with slice top 63, solid rock from 63 to
        // 40 and air at 39 over a stone floor at 38, the scan returns 38.
        for (int y = sliceY; y >= minWorldY; y--) {
            mutable.setY(y);
            BlockState blockState = chunkMD.getChunkBlockState(mutable);
            if (blockState.isAir() || blockState.is(Blocks.VOID_AIR)) {
                continue;
            }

            // At or above maxSliceY there is no block above to test, so the solid block counts as
            // the top.
            if (y >= maxSliceY) {
                return y;
            }

            mutable.setY(y + 1);
            boolean airAbove = chunkMD.getChunkBlockState(mutable).isAir();
            mutable.setY(y);
            if (airAbove) {
                return y;
            }
        }

        // Every block in the column was air or was covered by a solid block, so the slice top is
        // the result.
        return sliceY;
    }
}
