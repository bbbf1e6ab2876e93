/*
 * Registers and releases textures with Minecraft's texture manager under an identifier, and closes
 * the texture previously stored there so replaced GPU resources are not left open.
 */
package journeymap.client.texture;

import journeymap.common.accessors.TextureManagerAccess;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.ExternalTextureProvider;
import net.minecraft.client.renderer.texture.TextureHandle;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public final class JmTextures {
    private JmTextures() {}

    private static TextureManager manager() {
        return Minecraft.getInstance().getTextureManager();
    }

    public static void register(Identifier location, JmAbstractTexture texture) {
        TextureManager manager = manager();
        // The previous entry is read before registering, since registration replaces it.
        var previous = ((TextureManagerAccess) manager).journeymap$getTex(location);
        manager.registerProvider(location, new ExternalTextureProvider(texture, (id, dir) -> {
        }));
        // Fetching the texture right after registering makes the manager load it from the provider
        // at once.
        manager.getTexture(location);
        // Re-registering the same object leaves it open.
        if (previous != texture && previous instanceof JmAbstractTexture previousTexture) {
            ImageUtil.closeSafely(previousTexture);
        }
    }

    public static void release(Identifier location) {
        TextureManager manager = manager();
        // Read before release so the released texture can still be closed afterwards.
        var previous = ((TextureManagerAccess) manager).journeymap$getTex(location);
        manager.release(location);
        if (previous instanceof JmAbstractTexture previousTexture) {
            ImageUtil.closeSafely(previousTexture);
        }
    }

    public static @Nullable TextureHandle getLoaded(Identifier location) {
        return ((TextureManagerAccess) manager()).journeymap$getTex(location);
    }
}
