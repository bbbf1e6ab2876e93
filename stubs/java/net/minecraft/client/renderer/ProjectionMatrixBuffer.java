/* Stand-in for the game's projection uniform buffer. */
package net.minecraft.client.renderer;

import com.mojang.renderpearl.api.buffers.*;

public class ProjectionMatrixBuffer implements AutoCloseable {
    private final String label;

    public ProjectionMatrixBuffer(String label) { this.label = label; }
    /**
     * Ignores the projection, which the game uploads.
     */
    public GpuBufferSlice getBuffer(Projection projection) { return new GpuBuffer(label, 64).slice(); }

    @Override
    public void close() { }
}
