/* Stand-in for a render pass: it records each draw (pipeline, index count, scissor and textures) into the device's log. */
package com.mojang.renderpearl.api.commands;

import com.mojang.blaze3d.pipeline.CompiledRenderPipeline;
import com.mojang.renderpearl.api.buffers.*;
import com.mojang.renderpearl.api.device.GpuDevice;
import com.mojang.renderpearl.api.textures.*;
import java.util.*;

public class RenderPass implements AutoCloseable {
    private final GpuDevice device;
    private final String label;
    private final GpuTextureView target;
    private final List<String> draws = new ArrayList<>();
    private final Map<String, Object> uniforms = new TreeMap<>();
    private CompiledRenderPipeline pipeline;
    private String scissor = "none";

    public RenderPass(GpuDevice device, String label, GpuTextureView target) {
        this.device = device;
        this.label = label;
        this.target = target;
    }

    public int activeSubpass() { return 0; }
    public void setPipeline(CompiledRenderPipeline pipeline) { this.pipeline = pipeline; }

    public void setUniform(String name, GpuBufferSlice slice) { uniforms.put(name, slice.buffer().label()); }
    public void setUniform(String name, GpuTextureView view, GpuSampler sampler) { uniforms.put(name, view.texture().getLabel()); }

    public void enableScissor(int x, int y, int width, int height) { scissor = x + "," + y + " " + width + "x" + height; }
    public void disableScissor() { scissor = "none"; }

    public void setVertexBuffer(int slot, GpuBufferSlice slice) { }
    public void setIndexBuffer(GpuBuffer buffer, IndexType type) { }

    public void drawIndexed(int indexCount, int instanceCount, int firstIndex, int baseVertex, int firstInstance) {
        draws.add(pipeline.pipeline().getName() + " indices=" + indexCount + " scissor=" + scissor
                + (uniforms.containsKey("Sampler0") ? " texture=" + uniforms.get("Sampler0") : ""));
        uniforms.remove("Sampler0");
    }

    public List<String> draws() { return draws; }

    @Override
    public void close() { device.recordPass(label + " -> " + target.texture().getLabel(), draws); }

    public enum IndexType {
        SHORT, INT
    }
}
