/*
 * Pairs a colour texture with a depth texture, both created at the size of the given image, and
 * keeps that image on the CPU side until close. The depth texture and its view are exposed through
 * their own getters, and upload copies the held pixels into the colour texture.
 */
package journeymap.client.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.GpuFormat;
import com.mojang.renderpearl.api.textures.GpuTexture;
import com.mojang.renderpearl.api.textures.GpuTextureView;

import javax.annotation.Nullable;

import journeymap.common.Journeymap;

public class MaskedTexture extends JmAbstractTexture {
    private NativeImage pixels;
    private String description;
    private GpuTexture depthTexture;
    private GpuTextureView depthView;

    public MaskedTexture(String description, NativeImage pixels) {
        this.pixels = pixels;
        this.description = description;

        // Both textures take their size from pixels, so the image must be non-null here.
        depthTexture = RenderSystem.getDevice().createTexture(
                description,
                8,
                GpuFormat.D32_FLOAT,
                pixels.getWidth(),
                pixels.getHeight(),
                1,
                1);

        texture = RenderSystem.getDevice().createTexture(
                description,
                12,
                GpuFormat.RGBA8_UNORM,
                pixels.getWidth(),
                pixels.getHeight(),
                1,
                1
        );

        this.depthView = RenderSystem.getDevice().createTextureView(depthTexture);
        this.textureView = RenderSystem.getDevice().createTextureView(texture);
    }

    public void upload() {
        // Nothing is written once close has cleared pixels or when no texture exists.
        if (this.pixels != null && this.texture != null) {
            this.pixels.writeToGpuTexture(RenderSystem.getDevice().createCommandEncoder(), this.texture);
        } else {
            Journeymap.getLogger().warn("Trying to upload disposed texture {}", this.description);
        }
    }

    public GpuTexture getDepthTexture() {
        return this.depthTexture;
    }

    public GpuTextureView getDepthView() {
        return this.depthView;
    }

    @Nullable
    public NativeImage getPixels() {
        return this.pixels;
    }

    public void setPixels(NativeImage pixels) {
        // The previous image is closed before it is replaced; a null previous image is allowed.
        if (this.pixels != null) {
            this.pixels.close();
        }

        this.pixels = pixels;
    }

    @Override
    public void close() {
        // Pixels are set to null so a later upload or close does not touch the freed image.
        if (pixels != null) {
            pixels.close();
            pixels = null;
        }
        depthView.close();
        depthTexture.close();
        super.close();
    }
}
