/*
 * Stand-in for the game's CPU-side image: ARGB pixels kept in Java memory. pixels is a nonzero
 * handle while the image is open and 0 once closed. PNG files are read with javax.imageio.
 */
package com.mojang.blaze3d.platform;

import com.mojang.renderpearl.api.commands.CommandEncoder;
import com.mojang.renderpearl.api.textures.GpuTexture;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private static final AtomicLong HANDLES = new AtomicLong();
    private final int width, height;
    private int[] data;
    public long pixels;

    public NativeImage(int width, int height, boolean zero) {
        this.width = width;
        this.height = height;
        this.data = new int[width * height];
        this.pixels = HANDLES.incrementAndGet();
    }

    public static NativeImage read(InputStream in) throws IOException {
        BufferedImage buffered = ImageIO.read(in);
        if (buffered == null) { throw new IOException("Not a readable image"); }
        NativeImage image = new NativeImage(buffered.getWidth(), buffered.getHeight(), false);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) { image.setPixel(x, y, buffered.getRGB(x, y)); }
        }
        return image;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    private int index(int x, int y) {
        if (pixels == 0) { throw new IllegalStateException("Image is not allocated."); }
        if (x < 0 || y < 0 || x >= width || y >= height) { throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds (" + width + ", " + height + ")"); }
        return y * width + x;
    }

    public int getPixel(int x, int y) { return data[index(x, y)]; }
    public void setPixel(int x, int y, int argb) { data[index(x, y)] = argb; }

    public void writeToGpuTexture(CommandEncoder encoder, GpuTexture texture) { writeToGpuTexture(encoder, texture, 0, 0, 0, 0); }

    /**
     * Mip, offsets and skip are ignored and no pixels move; only a write is recorded, unlike the
     * game's upload of that region.
     */
    public void writeToGpuTexture(CommandEncoder encoder, GpuTexture texture, int mip, int x, int y, int skip) {
        if (pixels == 0) { throw new IllegalStateException("Image is not allocated."); }
        encoder.writeToTexture(texture);
    }

    @Override
    public void close() {
        pixels = 0;
        data = null;
    }
}
