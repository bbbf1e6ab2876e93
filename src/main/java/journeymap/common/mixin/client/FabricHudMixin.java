/*
 * Wraps the HUD's status-effect drawing. At its start, the drawing is cancelled outright when the
 * active minimap hides effect icons; otherwise preOverlay is called. At its return, postOverlay
 * runs only if preOverlay returned true. The shouldPop field carries that result between the two
 * hooks.
 */
package journeymap.common.mixin.client;

import journeymap.client.JourneymapClient;
import journeymap.client.event.handlers.HudOverlayHandler;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Hud.class, priority = 1500)
public class FabricHudMixin {

    private boolean shouldPop = false;

    @Inject(method = "extractEffects(Lnet/minecraft/client/gui/GuiGraphicsExtractor;)V", at = @At(value = "HEAD"), cancellable = true)
    public void renderEffectPre(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        if (JourneymapClient.getInstance().getActiveMiniMapProperties().hideEffectIcons.get()) {
            // Reset here so that a stale true from an earlier frame cannot reach the return hook.
            this.shouldPop = false;
            ci.cancel();
        } else {
            this.shouldPop = HudOverlayHandler.getInstance().preOverlay(graphics);
        }
    }

    @Inject(method = "extractEffects(Lnet/minecraft/client/gui/GuiGraphicsExtractor;)V", at = @At(value = "RETURN"))
    public void renderEffectPost(GuiGraphicsExtractor graphics, CallbackInfo callbackInfo) {
        if (shouldPop) {
            HudOverlayHandler.getInstance().postOverlay(graphics);
            // Cleared so that each postOverlay call pairs with exactly one preOverlay call.
            shouldPop = false;
        }
    }
}
