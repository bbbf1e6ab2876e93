/*
 * Stand-in for the game's skin downloader. With no network, a download takes the local copy when
 * it is there (as the game does for a skin it fetched before), widens a legacy 64x32 skin, and
 * registers the image as a texture.
 */
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.GpuFormat;
import com.mojang.renderpearl.api.textures.*;
import java.io.InputStream;
import java.nio.file.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class SkinTextureDownloader {
    public CompletableFuture<Identifier> downloadAndRegisterSkin(Identifier textureId, Path localCopy, String url, boolean processLegacySkin) {
        try (InputStream in = Files.newInputStream(localCopy)) {
            NativeImage image = NativeImage.read(in);
            if (processLegacySkin) { image = processLegacySkin(image, url); }
            GpuTexture texture = RenderSystem.getDevice().createTexture(textureId.toString(), 5, GpuFormat.RGBA8_UNORM, image.getWidth(), image.getHeight(), 1, 1);
            image.writeToGpuTexture(RenderSystem.getDevice().createCommandEncoder(), texture);
            image.close();
            GpuTextureView view = RenderSystem.getDevice().createTextureView(texture);
            Minecraft.getInstance().getTextureManager().register(textureId, new TextureHandle() {
                public GpuTextureView textureView() { return view; }

                public void close() {
                    view.close();
                    texture.close();
                }
            });
            return CompletableFuture.completedFuture(textureId);
        } catch (Exception e) { return CompletableFuture.failedFuture(e); }
    }

    /** A legacy 64x32 skin becomes 64x64, its leg and arm copied into the new lower half. */
    private static NativeImage processLegacySkin(NativeImage image, String url) {
        if (image.getHeight() != 32) { return image; }
        NativeImage wide = new NativeImage(64, 64, true);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 64; x++) { wide.setPixel(x, y, image.getPixel(x, y)); }
        }
        for (int y = 16; y < 32; y++) {
            for (int x = 0; x < 16; x++) {
                wide.setPixel(x + 16, y + 32, image.getPixel(x, y));
                wide.setPixel(x + 32, y + 32, image.getPixel(x + 40, y));
            }
        }
        image.close();
        return wide;
    }
}
