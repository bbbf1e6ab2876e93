/*
 * Reads the private current texture handle of TextureManager's nested Entry class, which is
 * targeted by its binary name string.
 */
package journeymap.common.mixin.client;

import net.minecraft.client.renderer.texture.TextureHandle;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.client.renderer.texture.TextureManager$Entry")
public interface TextureManagerEntryAccessor {
    @Accessor("current")
    TextureHandle journeymap$getCurrent();
}
