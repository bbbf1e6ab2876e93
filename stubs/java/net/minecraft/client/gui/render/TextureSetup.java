/* Stand-in for the textures and samplers a GUI element draws with. */
package net.minecraft.client.gui.render;

import com.mojang.renderpearl.api.textures.*;

public record TextureSetup(GpuTextureView texure0, GpuTextureView texure1, GpuTextureView texure2, GpuSampler sampler0, GpuSampler sampler1, GpuSampler sampler2) {
    public static TextureSetup singleTexture(GpuTextureView texture, GpuSampler sampler) { return new TextureSetup(texture, null, null, sampler, null, null); }
    public static TextureSetup noTexture() { return new TextureSetup(null, null, null, null, null, null); }
}
