/* Stand-in for the game's chunk: block states of a 16-wide column range, with a biome per column. */
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import net.minecraft.core.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess {
    private final ChunkPos pos;
    private final int minY;
    private final int maxY;
    private final BlockState[] states;
    @SuppressWarnings("unchecked")
    private final Holder<Biome>[] biomes = new Holder[256];

    public ChunkAccess(ChunkPos pos, int minY, int maxY) {
        this.pos = pos;
        this.minY = minY;
        this.maxY = maxY;
        this.states = new BlockState[256 * (maxY - minY)];
        Arrays.fill(states, Blocks.AIR.defaultBlockState());
        Arrays.fill(biomes, new Holder<>(Biome.PLAINS));
    }

    private int index(int x, int y, int z) { return ((y - minY) * 16 + (z & 15)) * 16 + (x & 15); }
    public ChunkPos getPos() { return pos; }

    public int getMinY() { return minY; }

    /** One above the highest buildable Y. */
    public int getMaxY() { return maxY; }
    public BlockState getBlockState(BlockPos p) { return p.getY() < minY || p.getY() >= maxY ? Blocks.VOID_AIR.defaultBlockState() : states[index(p.getX(), p.getY(), p.getZ())]; }

    public BlockState setBlockState(BlockPos p, BlockState state) {
        int i = index(p.getX(), p.getY(), p.getZ());
        BlockState old = states[i];
        states[i] = state;
        return old;
    }

    /** The first free Y above the highest non-air block of a column, or the minimum Y when it is empty. */
    public int getHeight(int x, int z) {
        for (int y = maxY - 1; y >= minY; y--) {
            if (!states[index(x, y, z)].isAir()) { return y + 1; }
        }
        return minY;
    }

    public Holder<Biome> getNoiseBiome(int x, int z) { return biomes[(z & 15) * 16 + (x & 15)]; }
}
