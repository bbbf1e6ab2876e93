/* Stand-in for what the game's texture manager holds under an id: a GPU texture and its view. */
package net.minecraft.client.renderer.texture;

import com.mojang.renderpearl.api.textures.GpuTextureView;

public interface TextureHandle extends AutoCloseable {
    GpuTextureView textureView();

    @Override
    void close();
}
