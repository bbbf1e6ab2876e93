/*
 * Maps the square of blocks around the player into one image: the map colour of each column's top
 * block, read through SnapshotBlockDataAccessor. The image is a JmDynamicTexture registered as
 * MAP_TEXTURE, which the minimap and the fullscreen map draw. Each run is timed, and its figures
 * are kept for the debug screen.
 */
package journeymap.client.task.multi;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.List;

import journeymap.client.data.DataCache;
import journeymap.client.data.SnapshotBlockDataAccessor;
import journeymap.client.log.StatTimer;
import journeymap.client.model.map.MapType;
import journeymap.client.texture.JmDynamicTexture;
import journeymap.client.texture.JmTextures;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

public final class MapPlayerTask {
    public static final Identifier MAP_TEXTURE = Identifier.fromNamespaceAndPath("journeymap", "map/live");
    /** Blocks on each side of the mapped square. */
    public static final int SIZE = 64;
    private static final StatTimer TIMER = StatTimer.get("MapPlayerTask");
    private static JmDynamicTexture texture;
    private static List<String> debugStats = List.of();
    private static int originX, originZ;

    private MapPlayerTask() {
    }

    public static void run() {
        Minecraft mc = Minecraft.getInstance();
        TIMER.start();
        BlockPos center = mc.player.blockPosition();
        if (texture == null) {
            texture = new JmDynamicTexture(() -> "journeymap_map", SIZE, SIZE, true);
            JmTextures.register(MAP_TEXTURE, texture);
        }
        NativeImage pixels = texture.getPixels();
        originX = center.getX() - SIZE / 2;
        originZ = center.getZ() - SIZE / 2;
        MapType mapType = MapType.day();
        int mapped = 0;
        for (int z = 0; z < SIZE; z++) {
            for (int x = 0; x < SIZE; x++) {
                BlockPos pos = new BlockPos(originX + x, center.getY(), originZ + z);
                BlockState state = SnapshotBlockDataAccessor.INSTANCE.getBlockState(pos, mapType);
                int color = 0;
                if (state != null && !state.isAir()) {
                    color = 0xFF000000 | state.getMapColor(mc.level, pos).col();
                    mapped++;
                }
                pixels.setPixel(x, z, color);
            }
        }
        texture.upload();
        double millis = TIMER.stop();
        debugStats = List.of(
                String.format("Mapped %d of %d blocks around %d, %d", mapped, SIZE * SIZE, center.getX(), center.getZ()),
                String.format("Top block here: %s at Y %d", SnapshotBlockDataAccessor.INSTANCE.getBlockState(center, mapType),
                        SnapshotBlockDataAccessor.INSTANCE.getTopY(center, mapType)),
                String.format("Chunks known: %d, last run %.2f ms", DataCache.INSTANCE.size(), millis));
    }

    public static List<String> getDebugStats() {
        return debugStats;
    }

    /** The world X and Z of the image's top-left pixel. */
    public static int getOriginX() {
        return originX;
    }

    public static int getOriginZ() {
        return originZ;
    }

    /** Forgets the figures and releases the map image. */
    public static void reset() {
        debugStats = List.of();
        if (texture != null) {
            JmTextures.release(MAP_TEXTURE);
            texture = null;
        }
    }
}
