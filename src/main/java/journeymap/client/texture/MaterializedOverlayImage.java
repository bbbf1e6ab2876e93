package journeymap.client.texture;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.ApiStatus;

/**
 * Internal owner for an overlay image registered as a Minecraft texture.
 */
@ApiStatus.Internal
public record MaterializedOverlayImage(Identifier location, JmDynamicTexture texture) {
}
