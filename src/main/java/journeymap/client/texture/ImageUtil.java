/* Image helpers: nearest-neighbour scaling and closing textures without letting a failure escape. */
package journeymap.client.texture;

import com.mojang.blaze3d.platform.NativeImage;

import journeymap.common.Journeymap;

public final class ImageUtil {
    private ImageUtil() {
    }

    /** A copy scaled by drawScale (at least 1x1); the source stays open unless closeSource. */
    public static NativeImage getScaledImage(float drawScale, NativeImage source, boolean closeSource) {
        int width = Math.max(1, Math.round(source.getWidth() * drawScale));
        int height = Math.max(1, Math.round(source.getHeight() * drawScale));
        NativeImage scaled = new NativeImage(width, height, false);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                scaled.setPixel(x, y, source.getPixel(Math.min(source.getWidth() - 1, (int) (x / drawScale)), Math.min(source.getHeight() - 1, (int) (y / drawScale))));
            }
        }
        if (closeSource) {
            source.close();
        }
        return scaled;
    }

    public static void closeSafely(JmAbstractTexture texture) {
        try {
            texture.close();
        } catch (Throwable t) {
            Journeymap.getLogger().warn("Could not close texture: {}", t.toString());
        }
    }
}
