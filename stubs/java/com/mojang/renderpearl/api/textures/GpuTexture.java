/* Stand-in for a GPU texture: a labelled size that counts the writes made to it. */
package com.mojang.renderpearl.api.textures;

import com.mojang.renderpearl.api.GpuFormat;

public class GpuTexture implements AutoCloseable {
    private final String label;
    private final GpuFormat format;
    private final int width, height;
    private int writes;
    private boolean closed;

    public GpuTexture(String label, GpuFormat format, int width, int height) {
        this.label = label;
        this.format = format;
        this.width = width;
        this.height = height;
    }

    public String getLabel() {
        return label;
    }

    public GpuFormat getFormat() {
        return format;
    }

    public int getWidth(int mip) {
        return width >> mip;
    }

    public int getHeight(int mip) {
        return height >> mip;
    }

    public void write() {
        if (closed) {
            throw new IllegalStateException("Write to closed texture " + label);
        }
        writes++;
    }

    public int writes() {
        return writes;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public String toString() {
        return label + " " + width + "x" + height;
    }
}
