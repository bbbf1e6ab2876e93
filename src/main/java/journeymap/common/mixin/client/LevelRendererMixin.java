/* Delivers each world frame's draw collector to the event hub, after the world's own draws. */
package journeymap.common.mixin.client;

import journeymap.client.event.FabricEventHandlerManager;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin {
    @Inject(method = "submitLevel", at = @At("RETURN"))
    private void journeymap$renderWorld(SubmitNodeCollector collector, CallbackInfo ci) {
        FabricEventHandlerManager.getInstance().onRenderWorld(collector);
    }
}
