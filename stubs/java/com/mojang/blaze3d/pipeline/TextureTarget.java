/* Stand-in for an offscreen render target: a colour and a depth texture of one size. */
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.GpuFormat;
import com.mojang.renderpearl.api.textures.*;

public class TextureTarget {
    private final String label;
    private final GpuFormat colorFormat, depthFormat;
    public int width, height;
    private GpuTexture colorTexture, depthTexture;
    private GpuTextureView colorView, depthView;

    public TextureTarget(String label, int width, int height, GpuFormat colorFormat, GpuFormat depthFormat) {
        this.label = label;
        this.colorFormat = colorFormat;
        this.depthFormat = depthFormat;
        resize(width, height);
    }

    public void resize(int width, int height) {
        destroyBuffers();
        this.width = width;
        this.height = height;
        colorTexture = RenderSystem.getDevice().createTexture(label + " / Color", 15, colorFormat, width, height, 1, 1);
        // Depth is always created here, whereas the game's target can skip it.
        depthTexture = RenderSystem.getDevice().createTexture(label + " / Depth", 15, depthFormat, width, height, 1, 1);
        colorView = RenderSystem.getDevice().createTextureView(colorTexture);
        depthView = RenderSystem.getDevice().createTextureView(depthTexture);
    }

    /**
     * Closed textures stay referenced, so a repeat call closes them again; the game nulls them.
     */
    public void destroyBuffers() {
        if (colorTexture != null) {
            colorView.close();
            depthView.close();
            colorTexture.close();
            depthTexture.close();
        }
    }

    public GpuTexture getColorTexture() { return colorTexture; }
    public GpuTexture getDepthTexture() { return depthTexture; }

    public GpuTextureView getColorTextureView() { return colorView; }
    public GpuTextureView getDepthTextureView() { return depthView; }
}
