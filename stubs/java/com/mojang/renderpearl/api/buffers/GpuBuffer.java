/* Stand-in for a GPU buffer: a labelled size. */
package com.mojang.renderpearl.api.buffers;

public record GpuBuffer(String label, long size) {
    public GpuBufferSlice slice() { return new GpuBufferSlice(this, 0, size); }
}
