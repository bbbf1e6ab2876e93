/*
 * Runs after the locator bar builds its render state and draws every stored waypoint onto the bar.
 * It uses the bar's own up and down arrow sprites, shadowed from the game class.
 */
package journeymap.common.mixin.client;

import java.util.Comparator;

import journeymap.client.waypoint.ClientWaypointImpl;
import journeymap.common.waypoint.WaypointStore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.contextualbar.LocatorBar;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocatorBar.class)
public class LocatorBarRendererMixin {

    @Shadow
    @Final
    private static Identifier LOCATOR_BAR_ARROW_UP;

    @Shadow
    @Final
    private static Identifier LOCATOR_BAR_ARROW_DOWN;

    @Inject(method = "extractRenderState(Lnet/minecraft/client/gui/GuiGraphicsExtractor;)V", at = @At(value = "RETURN"))
    public void renderWaypointMixin(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        Minecraft minecraft = Minecraft.getInstance();
        // The top edge sits 29 scaled pixels above the bottom of the window, e.g. 211 on a GUI 240
        // pixels high.
        int top = minecraft.getWindow().getGuiScaledHeight() - 24 - 5;
        WaypointStore.getInstance().getAll().stream()
                .sorted(Comparator.comparingDouble(waypoint -> ((ClientWaypointImpl)waypoint).distanceSquared(minecraft.player)).reversed())
                .forEach(clientWaypoint -> clientWaypoint.renderToLocatorBar(graphics, top, LOCATOR_BAR_ARROW_DOWN, LOCATOR_BAR_ARROW_UP, minecraft.getCameraEntity().level()));
    }
}
