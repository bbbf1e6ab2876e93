/* A map tile texture that is bound lazily and can be released. */
package journeymap.client.texture;

import net.minecraft.resources.Identifier;

public interface TileTexture {
    void bind();

    boolean bindNeeded();

    boolean isBound();

    boolean isDefunct();

    boolean hasImage();

    int id();

    Identifier getTextureLocation();

    void releaseAndClose();
}
