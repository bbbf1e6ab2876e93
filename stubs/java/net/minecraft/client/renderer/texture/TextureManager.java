/*
 * Stand-in for the game's texture manager: entries by id, each with its provider and its current
 * texture, loaded on first use. Ids without a provider load the mod's or game's PNG of that name.
 */
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.GpuFormat;
import com.mojang.renderpearl.api.textures.*;
import java.io.InputStream;
import java.util.*;
import net.minecraft.resources.Identifier;

public class TextureManager {
    private final Map<Identifier, Entry> byPath = new HashMap<>();

    public void registerProvider(Identifier id, TextureProvider provider) { byPath.put(id, new Entry(provider)); }
    public void register(Identifier id, TextureHandle texture) { registerProvider(id, () -> texture); }

    public TextureHandle getTexture(Identifier id) {
        Entry entry = byPath.computeIfAbsent(id, k -> new Entry(() -> loadResource(k)));
        if (entry.current == null) { entry.current = entry.provider.load(); }
        return entry.current;
    }

    /**
     * Drops the entry without closing its texture; the game closes it on release.
     */
    public void release(Identifier id) { byPath.remove(id); }

    private static TextureHandle loadResource(Identifier id) {
        String path = "assets/" + id.namespace() + "/textures/" + id.path() + (id.path().endsWith(".png") ? "" : ".png");
        int width = 16, height = 16;
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                try (NativeImage image = NativeImage.read(in)) {
                    width = image.getWidth();
                    height = image.getHeight();
                }
            }
        } catch (Exception e) {
            // An unreadable image keeps the missing-texture size, as the game does.
        }
        // Only the image's size is read; the texture is created empty and its pixels are never
        // uploaded.
        return new ResourceTexture(RenderSystem.getDevice().createTexture(id.toString(), 5, GpuFormat.RGBA8_UNORM, width, height, 1, 1));
    }

    public interface TextureProvider { TextureHandle load(); }

    private static class Entry {
        private final TextureProvider provider;
        private TextureHandle current;

        Entry(TextureProvider provider) { this.provider = provider; }
    }

    private record ResourceTexture(GpuTexture texture, GpuTextureView textureView) implements TextureHandle {
        ResourceTexture(GpuTexture texture) { this(texture, RenderSystem.getDevice().createTextureView(texture)); }

        @Override
        public void close() {
            textureView.close();
            texture.close();
        }
    }
}
