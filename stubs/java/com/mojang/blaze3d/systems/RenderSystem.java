/* Stand-in for the game's render system: the device, the render thread and the projection in use. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.ProjectionType;
import com.mojang.blaze3d.pipeline.*;
import com.mojang.renderpearl.api.buffers.GpuBufferSlice;
import com.mojang.renderpearl.api.commands.RenderPass;
import com.mojang.renderpearl.api.device.GpuDevice;
import java.util.*;
import net.minecraft.client.renderer.DynamicUniforms;

public final class RenderSystem {
    private static final GpuDevice DEVICE = new GpuDevice();
    private static final SamplerCache SAMPLERS = new SamplerCache();
    private static final DynamicUniforms UNIFORMS = new DynamicUniforms();
    private static final Deque<Object[]> SAVED = new ArrayDeque<>();
    private static Thread renderThread;
    private static GpuBufferSlice projection;
    private static ProjectionType projectionType = ProjectionType.ORTHOGRAPHIC;

    private RenderSystem() { }
    public static void initRenderThread() { renderThread = Thread.currentThread(); }

    public static boolean isOnRenderThread() { return Thread.currentThread() == renderThread; }
    public static GpuDevice getDevice() { return DEVICE; }

    public static SamplerCache getSamplerCache() { return SAMPLERS; }
    public static DynamicUniforms getDynamicUniforms() { return UNIFORMS; }

    public static void setProjectionMatrix(GpuBufferSlice buffer, ProjectionType type) {
        projection = buffer;
        projectionType = type;
    }


    /**
     * Backups stack here, so each restore pops the latest; the game keeps one saved slot.
     */
    public static void backupProjectionMatrix() {
        SAVED.push(new Object[] {projection, projectionType});
    }

    public static void restoreProjectionMatrix() {
        Object[] saved = SAVED.pop();
        projection = (GpuBufferSlice) saved[0];
        projectionType = (ProjectionType) saved[1];
    }

    /**
     * Only the projection is bound here; the game's method also binds other shared uniforms.
     */
    public static void bindDefaultUniforms(RenderPass pass) {
        if (projection != null) { pass.setUniform("Projection", projection); }
    }

    public static CompiledRenderPipeline getCompiledPipeline(RenderPipeline pipeline, int subpass) { return new CompiledRenderPipeline(pipeline, subpass); }
}
