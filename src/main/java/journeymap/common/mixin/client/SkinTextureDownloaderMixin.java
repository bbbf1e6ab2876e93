/*
 * Hooks the start of every skin download so that DownloadedSkinFiles gets the texture id, local
 * copy path, source url and legacy-processing flag.
 */
package journeymap.common.mixin.client;

import java.nio.file.Path;

import journeymap.client.texture.DownloadedSkinFiles;

import net.minecraft.client.renderer.texture.SkinTextureDownloader;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Records the local copy path Minecraft uses for each downloaded player skin.
 * See {@link DownloadedSkinFiles}.
 */
@Mixin(SkinTextureDownloader.class)
public class SkinTextureDownloaderMixin {

    /**
     * Because this runs at the head, the record is made even if the download later fails; the
     * return value is left unchanged.
     */
    @Inject(method = "downloadAndRegisterSkin", at = @At("HEAD"))
    private void journeymap$recordSkinFile(Identifier textureId, Path localCopy, String url,
            boolean processLegacySkin, CallbackInfoReturnable<?> cir) {
        DownloadedSkinFiles.record(textureId, localCopy, url, processLegacySkin);
    }
}
