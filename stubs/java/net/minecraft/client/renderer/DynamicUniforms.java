/* Stand-in for the game's per-draw uniform writer. */
package net.minecraft.client.renderer;

import com.mojang.renderpearl.api.buffers.*;
import org.joml.Matrix4f;

public class DynamicUniforms {
    public GpuBufferSlice writeTransform(Matrix4f modelView) { return new GpuBuffer("DynamicTransforms", 64).slice(); }
}
