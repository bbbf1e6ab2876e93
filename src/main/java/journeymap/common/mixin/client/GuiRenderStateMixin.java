/* Diverts GUI elements submitted during an offscreen render into the active collector. */
package journeymap.common.mixin.client;

import journeymap.client.render.JmRenderRouter;

import net.minecraft.client.renderer.state.gui.GuiElementRenderState;
import net.minecraft.client.renderer.state.gui.GuiRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiRenderState.class)
public class GuiRenderStateMixin {
    /**
     * Cancellable at HEAD: when route accepts the element, cancelling keeps GuiRenderState from
     * storing it as well, so it is drawn only in the offscreen target. When route returns false,
     * submission goes on as usual.
     */
    @Inject(method = "submitGuiElement", at = @At("HEAD"), cancellable = true)
    private void journeymap$route(GuiElementRenderState element, CallbackInfo ci) {
        if (JmRenderRouter.route(element)) {
            ci.cancel();
        }
    }
}
