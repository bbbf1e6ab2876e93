/* Stand-in for a GPU texture: a labelled size that counts the writes made to it. */
package com.mojang.renderpearl.api.textures;

public class GpuTexture implements AutoCloseable {
    private final String label;
    private final int width, height;
    private int writes;
    private boolean closed;

    public GpuTexture(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public String getLabel() { return label; }

    public int getWidth(int mip) { return width >> mip; }
    public int getHeight(int mip) { return height >> mip; }

    public void write() {
        if (closed) { throw new IllegalStateException("Write to closed texture " + label); }
        writes++;
    }

    public int writes() { return writes; }
    public boolean isClosed() { return closed; }

    @Override
    public void close() { closed = true; }

    @Override
    public String toString() { return label + " " + width + "x" + height; }
}
