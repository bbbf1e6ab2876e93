/* Stand-in for the device's command encoder. */
package com.mojang.renderpearl.api.commands;

import com.mojang.renderpearl.api.device.GpuDevice;
import com.mojang.renderpearl.api.textures.*;
import java.util.*;
import java.util.function.Supplier;
import org.joml.Vector4f;

public class CommandEncoder {
    private final GpuDevice device;

    public CommandEncoder(GpuDevice device) { this.device = device; }

    /**
     * Only counts a write on each texture; the game clears them to the given values.
     */
    public void clearColorAndDepthTextures(GpuTexture color, Vector4f clearColor, GpuTexture depth, double clearDepth) {
        color.write();
        depth.write();
    }

    public void writeToTexture(GpuTexture texture) { texture.write(); }

    public RenderPass createRenderPass(Supplier<String> label, RenderPassLayout layout, GpuTextureView color, Optional<Vector4f> clearColor,
                                       GpuTextureView depth, OptionalDouble clearDepth) { return new RenderPass(device, label.get(), color); }
}
