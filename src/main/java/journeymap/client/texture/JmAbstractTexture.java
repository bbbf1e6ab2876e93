/*
 * Base of the mod's textures: a GPU texture, its view and its sampler, held so that the texture
 * manager can keep the texture under an id. releaseTextures frees the GPU side; close does the same.
 */
package journeymap.client.texture;

import com.mojang.renderpearl.api.textures.GpuSampler;
import com.mojang.renderpearl.api.textures.GpuTexture;
import com.mojang.renderpearl.api.textures.GpuTextureView;

import net.minecraft.client.renderer.texture.TextureHandle;

public abstract class JmAbstractTexture implements TextureHandle {
    protected GpuTexture texture;
    protected GpuTextureView textureView;
    protected GpuSampler sampler;

    public GpuTexture getTexture() {
        return texture;
    }

    @Override
    public GpuTextureView textureView() {
        return textureView;
    }

    public void releaseTextures() {
        if (textureView != null) {
            textureView.close();
            textureView = null;
        }
        if (texture != null) {
            texture.close();
            texture = null;
        }
    }

    @Override
    public void close() {
        releaseTextures();
    }
}
