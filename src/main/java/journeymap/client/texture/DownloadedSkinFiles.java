/*
 * Keeps a process-wide, concurrent map from texture ID to a downloaded skin's local file, source
 * URL and legacy flag, so the skin image can later be decoded again from disk. record must run for
 * an ID before read can return anything, and read decodes a fresh image on every call.
 */
package journeymap.client.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import journeymap.common.Journeymap;
import journeymap.common.mixin.client.SkinTextureDownloaderAccessor;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public final class DownloadedSkinFiles {
    private static final Map<Identifier, SkinFile> FILES = new ConcurrentHashMap<>();

    private DownloadedSkinFiles() {
    }

    /**
     * A second record for the same ID replaces the earlier entry.
     */
    public static void record(Identifier textureId, Path localCopy, String url, boolean processLegacy) {
        FILES.put(textureId, new SkinFile(localCopy, url, processLegacy));
    }

    public static @Nullable NativeImage read(Identifier textureId) {
        SkinFile skinFile = FILES.get(textureId);
        // Unknown IDs and files that are missing or not regular files yield null without logging.
        if (skinFile == null || !Files.isRegularFile(skinFile.path())) {
            return null;
        }

        try (InputStream inputStream = Files.newInputStream(skinFile.path())) {
            NativeImage image = NativeImage.read(inputStream);
            return skinFile.processLegacy()
                    ? SkinTextureDownloaderAccessor.journeymap$processLegacySkin(image, skinFile.url())
                    : image;
        } catch (IOException | RuntimeException e) {
            Journeymap.getLogger().warn("Unable to read downloaded skin {}: {}", textureId, e.getMessage());
            return null;
        }
    }

    private record SkinFile(Path path, String url, boolean processLegacy) {
    }
}
