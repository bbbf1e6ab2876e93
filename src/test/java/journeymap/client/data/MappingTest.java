/*
 * Tests the block data read from chunk snapshots and the mapping task against a joined world. It
 * follows heights and blocks as chunks drop and load and as the level clears. It also checks the
 * counts, image pixel and debug lines that mapping gives with mapping on and off.
 */
package journeymap.client.data;

import static journeymap.client.data.SnapshotBlockDataAccessor.INSTANCE;
import static org.junit.jupiter.api.Assertions.*;

import host.TestGame;
import journeymap.client.JourneymapClient;
import journeymap.client.model.map.MapType;
import journeymap.client.task.multi.MapPlayerTask;
import journeymap.client.texture.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.LevelChunk;
import org.junit.jupiter.api.Test;

class MappingTest {
    private static final BlockPos POS = new BlockPos(5, 0, 5);

    /**
     * Uses x for both x and z, so it edits a diagonal column; x 5 is POS's column.
     */
    private static void set(Minecraft mc, int x, int y, Block block) {
        mc.level.setBlock(new BlockPos(x, y, x), block.defaultBlockState());
    }

    private static String stats(Minecraft mc, int ticks) {
        for (int i = 0; i < ticks; i++) mc.tick();
        return MapPlayerTask.getDebugStats().toString();
    }

    /**
     * Turns the overlay and profiler chart on only to read the lines, then toggles both back so
     * later calls start from the same state.
     */
    private static String debug(Minecraft mc) {
        var overlay = mc.getDebugOverlay();
        overlay.toggleOverlay();
        overlay.toggleProfilerChart();
        String lines = overlay.lines().toString();
        overlay.toggleOverlay();
        overlay.toggleProfilerChart();
        return lines;
    }

    @Test
    void blockDataFollowsChunkAndWorldEvents() {
        Minecraft mc = TestGame.joinWorld(1);
        set(mc, 5, 45, Blocks.AIR);
        set(mc, 5, 44, Blocks.SNOW_BLOCK);
        // Air at 45 over snow at 44 makes 44 the expected top for slice 2.
        assertEquals(44, INSTANCE.getTopY(POS, MapType.underground(2)));
        assertEquals(Blocks.SNOW_BLOCK, INSTANCE.getBlockState(POS, MapType.underground(2)).getBlock());
        // A slice far below the world expects the lowest Y, -64.
        assertEquals(-64, INSTANCE.getTopY(POS, MapType.underground(-10)));
        // Once chunk 0,0 is dropped its blocks read as null, yet the surface height is still
        // expected to read 63.
        mc.level.dropChunk(new ChunkPos(0, 0));
        assertNull(INSTANCE.getBlockState(POS, MapType.day()));
        assertEquals(63, INSTANCE.getTopY(POS, MapType.day()));
        // Block x 99 lies in chunk 6, outside the chunks -1 to 1 that radius 1 joins, and the
        // expected top is 319.
        assertEquals(319, INSTANCE.getTopY(new BlockPos(99, 0, 0), MapType.underground(100)));
        // A new empty chunk at 1,1 covers blocks 16 to 31, so block 20,20 has nothing in it and
        // its surface is expected at -64.
        mc.level.loadChunk(new LevelChunk(mc.level, new ChunkPos(1, 1)));
        assertEquals(-64, INSTANCE.getTopY(new BlockPos(20, 0, 20), MapType.day()));
        mc.clearClientLevel();
        assertEquals(0, DataCache.INSTANCE.size());
    }

    @Test
    void mappingRunsOnceASecondIntoTheImageAndTheDebugScreen() {
        Minecraft mc = TestGame.joinWorld(1);
        // Waits up to 20 ticks for the first stats so the counts below line up with the mapping
        // cycle.
        for (int i = 0; i < 20 && MapPlayerTask.getDebugStats().isEmpty(); i++) mc.tick();
        mc.level.dropChunk(new ChunkPos(1, 1));
        set(mc, 8, 63, Blocks.SAND);
        // After 19 more ticks the earlier run still shows 9 chunks times 256 columns, 2304; the
        // 20th tick runs again without chunk 1,1, giving 8 times 256, 2048.
        assertTrue(stats(mc, 19).startsWith("[Mapped 2304 "));
        assertTrue(stats(mc, 1).startsWith("[Mapped 2048 "));
        // Expects the pixel at 32,32 to show the sand set in the player's column 8,8.
        assertEquals(0xFFF7E9A3, ((JmDynamicTexture) JmTextures.getLoaded(MapPlayerTask.MAP_TEXTURE)).getPixels().getPixel(32, 32));
        assertTrue(debug(mc).matches(".*Mapped 2048 .*MapPlayerTask: count .*"));
        var mapping = JourneymapClient.getInstance().getCoreProperties().mappingEnabled;
        mapping.set(false);
        mc.level.dropChunk(new ChunkPos(0, 0));
        // With mapping off, dropping chunk 0,0 leaves the last run's 2048 in the stats after 20
        // ticks.
        assertTrue(stats(mc, 20).startsWith("[Mapped 2048 "));
        assertTrue(debug(mc).contains("Mapping is turned off"));
        // Mapping is turned back on before disconnecting because the booted game is shared with
        // later tests. Disconnecting is expected to empty the stats and unload the map texture.
        mapping.set(true);
        mc.disconnect();
        assertEquals("[]", stats(mc, 0));
        assertNull(JmTextures.getLoaded(MapPlayerTask.MAP_TEXTURE));
    }
}
