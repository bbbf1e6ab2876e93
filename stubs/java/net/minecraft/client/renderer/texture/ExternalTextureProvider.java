/* Stand-in for a texture provider that hands the manager a texture made elsewhere. */
package net.minecraft.client.renderer.texture;

import java.nio.file.Path;
import net.minecraft.resources.Identifier;

public record ExternalTextureProvider(TextureHandle texture, Dumper dumper) implements TextureManager.TextureProvider {
    @Override
    public TextureHandle load() { return texture; }
    public interface Dumper { void dump(Identifier id, Path directory); }
}
