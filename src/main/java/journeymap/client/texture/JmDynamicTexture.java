/*
 * Wraps a CPU-side NativeImage together with a GPU texture, view and nearest-filter repeat sampler
 * of the same size, and uploads the pixels on demand. Rescaled copies are cached per draw scale in
 * scaledImageMap and belong to this texture: close and journeymap$replaceImage dispose of them.
 * Display width and height can override the pixel size reported to callers, and scaled copies
 * inherit those overrides multiplied by the scale. journeymap$replaceImage reuses the GPU texture
 * when the new image keeps the same dimensions and recreates it otherwise.
 */
package journeymap.client.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.logging.LogUtils;
import com.mojang.renderpearl.api.GpuFormat;
import com.mojang.renderpearl.api.device.GpuDevice;
import com.mojang.renderpearl.api.textures.FilterMode;
import com.mojang.renderpearl.api.textures.GpuSampler;

import it.unimi.dsi.fastutil.floats.Float2ObjectMap;
import it.unimi.dsi.fastutil.floats.Float2ObjectOpenHashMap;

import java.util.function.Supplier;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;

public class JmDynamicTexture extends JmAbstractTexture implements TextureAccess {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Supplier<String> DEFAULT_LABEL = () -> "journeymap_dynamic";
    private NativeImage pixels;
    /**
     * Optional display size; null means the pixel size is reported.
     */
    private @Nullable Integer renderWidth, renderHeight;
    /**
     * Cache of scaled copies keyed by draw scale; a copy also lists itself under its own scale,
     * which is why loops over it skip this.
     */
    private final Float2ObjectMap<JmDynamicTexture> scaledImageMap = new Float2ObjectOpenHashMap<>();

    public JmDynamicTexture(@Nullable Supplier<String> nameLabel, NativeImage pixels) {
        this.pixels = pixels;
        createTexture(nameLabel);
        this.upload();
    }

    /**
     * No upload happens here, so the GPU texture holds no pixels until upload is called.
     */
    public JmDynamicTexture(@Nullable Supplier<String> nameLabel, int width, int height, boolean zero) {
        this.pixels = new NativeImage(width, height, zero);
        createTexture(nameLabel);
    }

    private void createTexture(@Nullable Supplier<String> nameLabel) {
        GpuDevice gpuDevice = RenderSystem.getDevice();
        // The texture takes its size from the current pixels, so pixels must be set before this
        // runs.
        this.texture = gpuDevice.createTexture(
                nameLabel == null ? DEFAULT_LABEL : nameLabel,
                5,
                GpuFormat.RGBA8_UNORM,
                pixels.getWidth(),
                pixels.getHeight(),
                1,
                1
        );
        this.sampler = RenderSystem.getSamplerCache().getRepeat(FilterMode.NEAREST);
        this.textureView = gpuDevice.createTextureView(texture);
    }

    public void upload() {
        if (this.texture != null) {
            this.pixels.writeToGpuTexture(RenderSystem.getDevice().createCommandEncoder(), this.texture);
        } else {
            LOGGER.warn("Trying to upload disposed texture");
        }
    }

    public NativeImage getPixels() {
        return this.pixels;
    }

    public void setPixels(NativeImage pixels) {
        this.pixels.close();
        this.pixels = pixels;
    }

    @Override
    public void close() {
        if (!scaledImageMap.isEmpty()) {
            scaledImageMap.values().forEach(tex -> {
                // Copies that share the same native pixel pointer are skipped so one buffer is not
                // closed twice.
                if (tex != this && tex.getPixels() != null && this.getPixels() != null && tex.getPixels().pixels != getPixels().pixels) {
                    tex.close();
                }
            });
        }

        this.pixels.close();
        super.close();
    }

    @Override
    public int journeymap$getWidth() {
        // A display override applies only while an image is present: 32-pixel-wide pixels with
        // renderWidth 48 report 48, and without an image the width is 0.
        if (renderWidth != null && journeymap$hasImage()) {
            return renderWidth;
        }

        if (journeymap$hasImage()) {
            return getPixels().getWidth();
        }

        return 0;
    }

    @Override
    public int journeymap$getHeight() {
        if (renderHeight != null && journeymap$hasImage()) {
            return renderHeight;
        }

        if (journeymap$hasImage()) {
            return getPixels().getHeight();
        }

        return 0;
    }

    @Override
    public void journeymap$setDisplayWidth(int width) {
        this.renderWidth = width;
    }

    @Override
    public void journeymap$setDisplayHeight(int height) {
        this.renderHeight = height;
    }

    @Override
    public JmDynamicTexture journeymap$getScaledImage(float drawScale) {
        // Scale 1 without an image returns this instead of trying to scale missing pixels.
        if (drawScale == 1 && !journeymap$hasImage()) {
            return this;
        }

        JmDynamicTexture scaledTexture = scaledImageMap.get(drawScale);
        try {
            if (scaledTexture == null) {
                NativeImage img = ImageUtil.getScaledImage(drawScale, this.getPixels(), false);
                scaledTexture = new JmDynamicTexture(null, img);
                if (renderWidth != null) {
                    // For example, renderWidth 32 at scale 1.5 gives a display width of
                    // Math.round(48.0) = 48.
                    scaledTexture.journeymap$setDisplayWidth(Math.round(renderWidth * drawScale));
                }
                if (renderHeight != null) {
                    scaledTexture.journeymap$setDisplayHeight(Math.round(renderHeight * drawScale));
                }

                // Registers the copy under its own scale, so asking the copy for that scale
                // returns the copy itself.
                scaledTexture.journeymap$putScale(drawScale, scaledTexture);

                scaledImageMap.put(drawScale, scaledTexture);
            }
            return scaledTexture;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void journeymap$putScale(float scale, JmDynamicTexture tex) {
        scaledImageMap.put(scale, tex);
    }

    @Override
    public boolean journeymap$hasImage() {
        // A zero native pointer means the image has been closed.
        return this.getPixels() != null && this.getPixels().pixels > 0 && this.texture != null && this.textureView != null;
    }

    @Override
    public void journeymap$replaceImage(NativeImage image) {
        scaledImageMap.values().forEach(tex -> {
            if (tex != this) {
                tex.close();
            }
        });
        scaledImageMap.clear();
        NativeImage oldImage = this.getPixels();
        // Same dimensions let the existing GPU texture and view be reused, so only the pixels need
        // uploading.
        boolean sameSize = this.texture != null &&
                this.textureView != null &&
                oldImage != null &&
                oldImage.getWidth() == image.getWidth() && oldImage.getHeight() == image.getHeight();
        this.setPixels(image);
        if (!sameSize) {
            GpuSampler oldSampler = this.sampler;
            releaseTextures();
            createTexture(null);
            // createTexture installs the repeat sampler, so the previous sampler is put back.
            this.sampler = oldSampler;
        }
        this.upload();
    }
}
