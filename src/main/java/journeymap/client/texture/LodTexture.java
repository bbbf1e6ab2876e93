/*
 * Holds one LOD tile image and lazily turns it into a GPU texture, registered with the texture
 * manager under a journeymap identifier built from the sanitized description. bind may be called
 * from any thread: off the render thread it queues itself, and on it the texture is created once
 * and the pixels are uploaded while bufferLock is held. close takes the same lock, so the image is
 * not freed mid-upload. textureId is -1 until the first bind and again after close.
 */
package journeymap.client.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.GpuFormat;
import com.mojang.renderpearl.api.textures.FilterMode;

import java.util.concurrent.locks.ReentrantLock;

import journeymap.client.render.JMRenderTypes;
import journeymap.client.render.RenderWrapper;
import journeymap.common.Journeymap;

import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;

public class LodTexture extends JmAbstractTexture implements TileTexture {
    private final ReentrantLock bufferLock = new ReentrantLock();
    private NativeImage image;
    private final String description;
    private final Identifier textureLocation;
    private volatile boolean bindNeeded = true;
    private volatile boolean registeredWithTextureManager = false;
    /**
     * Set from the identity hash of the GPU texture; -1 marks that there is no texture.
     */
    private volatile int textureId = -1;

    public LodTexture(NativeImage pixels, String description) {
        this.image = pixels;
        this.description = description;
        this.textureLocation = Identifier.fromNamespaceAndPath("journeymap", Util.sanitizeName(description, Identifier::validPathChar));
    }

    @Override
    public void bind() {
        bindLodTexture();
    }

    private void bindLodTexture() {
        if (bindNeeded && RenderSystem.isOnRenderThread()) {
            // If the lock is busy the bind is skipped and bindNeeded stays true, so a later bind
            // retries.
            if (bufferLock.tryLock()) {
                try {
                    if (this.texture == null) {
                        this.texture = RenderSystem.getDevice().createTexture(
                                description,
                                5,
                                GpuFormat.RGBA8_UNORM,
                                image.getWidth(),
                                image.getHeight(),
                                1,
                                1);
                        this.textureView = RenderSystem.getDevice().createTextureView(this.texture, 0, 1);
                        this.sampler = RenderSystem.getSamplerCache().getClampToEdge(FilterMode.NEAREST, false);
                        // Registration happens only once, when the texture is first created, and
                        // from then on release must go through the texture manager.
                        JmTextures.register(textureLocation, this);
                        registeredWithTextureManager = true;
                    }

                    textureId = System.identityHashCode(texture);

                    // A closed image has a zero pointer and is not uploaded.
                    if (image != null && image.pixels != 0 && textureId != -1) {
                        image.writeToGpuTexture(RenderSystem.getDevice().createCommandEncoder(), texture, 0, 0, 0, 0);
                    }


                    bindNeeded = false;
                } catch (Throwable t) {
                    Journeymap.getLogger().warn("Can't bind LOD texture {}", description, t);
                } finally {
                    bufferLock.unlock();
                }

            }
        } else if (!RenderSystem.isOnRenderThread()) {
            // Queued for the render thread, where the same checks run again.
            RenderWrapper.recordRenderQueue(this::bindLodTexture);
        }
    }

    /**
     * Returns true if the GPU texture still needs to be created or uploaded.
     */
    @Override
    public boolean bindNeeded() {
        return bindNeeded;
    }

    /**
     * Returns true if the GPU texture has been bound
     */
    @Override
    public boolean isBound() {
        return texture != null && id() != -1;
    }

    /**
     * Returns true if the GPU texture has been discarded because
     * the pixels are lost and the texture released.
     *
     * @return true if unavailable
     */
    @Override
    public boolean isDefunct() {
        return (image == null && id() == -1) || (image != null && image.pixels == 0);
    }

    @Override
    public boolean hasImage() {
        return image != null && image.pixels > 0;
    }

    @Override
    public int id() {
        return textureId;
    }

    @Override
    public Identifier getTextureLocation() {
        return textureLocation;
    }

    @Override
    public void close() {
        bufferLock.lock();
        try {
            if (image != null) {
                image.close();
                image = null;
            }
        } finally {
            bufferLock.unlock();
        }
        // Render types are cleared with the old id before it is reset to -1 below.
        JMRenderTypes.clearRegionRenderTypes(id());
        if (texture != null) {
            texture.close();
            texture = null;
        }
        if (textureView != null) {
            textureView.close();
            textureView = null;
        }
        registeredWithTextureManager = false;
        // Clearing bindNeeded stops a later bind from recreating the texture after the image is
        // gone.
        this.bindNeeded = false;
        this.textureId = -1;
    }

    @Override
    public void releaseAndClose() {
        // A registered texture is released through JmTextures, which closes it after removing it
        // from the manager; otherwise it is closed directly.
        if (registeredWithTextureManager) {
            JmTextures.release(textureLocation);
        } else {
            close();
        }
    }
}
