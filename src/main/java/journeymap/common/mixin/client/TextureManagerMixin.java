/*
 * Lets TextureManager answer the TextureManagerAccess lookup. The entry stored under an identifier
 * is read from the private byPath map, and its current handle is taken through
 * TextureManagerEntryAccessor.
 */
package journeymap.common.mixin.client;

import java.util.Map;

import journeymap.common.accessors.TextureManagerAccess;

import net.minecraft.client.renderer.texture.TextureHandle;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(TextureManager.class)
public class TextureManagerMixin implements TextureManagerAccess {

    @Shadow
    @Final
    private Map<Identifier, Object> byPath;

    @Override
    public TextureHandle journeymap$getTex(Identifier path) {
        Object entry = this.byPath.get(path);
        // An unregistered identifier gives null rather than throwing, and every stored value is
        // cast to the entry accessor.
        return entry == null ? null : ((TextureManagerEntryAccessor)entry).journeymap$getCurrent();
    }
}
