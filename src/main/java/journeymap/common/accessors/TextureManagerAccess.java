/*
 * Declares one lookup returning the texture handle for a given identifier.
 */
package journeymap.common.accessors;

import net.minecraft.client.renderer.texture.TextureHandle;
import net.minecraft.resources.Identifier;

public interface TextureManagerAccess {
    TextureHandle journeymap$getTex(Identifier identifier);
}
