/* Stand-in for a view on a GPU texture. */
package com.mojang.renderpearl.api.textures;

public class GpuTextureView implements AutoCloseable {
    private final GpuTexture texture;
    private boolean closed;

    public GpuTextureView(GpuTexture texture) { this.texture = texture; }
    public GpuTexture texture() { return texture; }

    public boolean isClosed() { return closed; }

    @Override
    public void close() { closed = true; }
}
