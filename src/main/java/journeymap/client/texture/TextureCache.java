/* The mod's art by id, loaded through the game's texture manager. */
package journeymap.client.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.renderer.texture.TextureHandle;
import net.minecraft.resources.Identifier;

public final class TextureCache {
    /**
     * Both sprite ids are the same, so the widget shows the same art in every state those sprites
     * cover.
     */
    public static final WidgetSprites SPY_GLASS = new WidgetSprites(
            Identifier.fromNamespaceAndPath("journeymap", "ui/spyglass"), Identifier.fromNamespaceAndPath("journeymap", "ui/spyglass"));

    private TextureCache() {
    }

    /**
     * Defers to the game's texture manager, which holds the texture under the id. Nothing is
     * stored in this class itself.
     */
    public static TextureHandle getTexture(Identifier location) {
        return Minecraft.getInstance().getTextureManager().getTexture(location);
    }
}
