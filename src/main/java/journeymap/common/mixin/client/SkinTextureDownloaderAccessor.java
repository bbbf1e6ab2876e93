/*
 * Exposes SkinTextureDownloader's static processLegacySkin as a static interface method. Mixin
 * replaces the body, so the AssertionError is thrown only if the invoker was not applied.
 */
package journeymap.common.mixin.client;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.renderer.texture.SkinTextureDownloader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(SkinTextureDownloader.class)
public interface SkinTextureDownloaderAccessor {
    @Invoker("processLegacySkin")
    static NativeImage journeymap$processLegacySkin(NativeImage image, String url) {
        throw new AssertionError();
    }
}
