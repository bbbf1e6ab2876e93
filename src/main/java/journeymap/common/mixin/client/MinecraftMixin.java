/* Delivers the unloading of the client's world to the event hub before the level is cleared. */
package journeymap.common.mixin.client;

import journeymap.client.event.FabricEventHandlerManager;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftMixin {
    @Inject(method = "clearClientLevel", at = @At("HEAD"))
    private void journeymap$worldUnload(CallbackInfo ci) {
        Minecraft minecraft = (Minecraft) (Object) this;
        if (minecraft.level != null) {
            FabricEventHandlerManager.getInstance().onWorldUnload(minecraft.level);
        }
    }
}
