/*
 * Lets a controller drive the fullscreen map. Each interaction call reads analog pan inputs and
 * pulsed buttons, then pans, zooms, creates a waypoint at the cursor, or opens the context menu
 * there, and finally hands control to the next handler. The constructor turns the virtual mouse
 * on, which gives the cursor-based actions a pointer to work from. The cursor position is
 * converted from raw window pixels to GUI-scaled coordinates before the menu uses it.
 */
package journeymap.compat.controlify;

import com.mojang.blaze3d.platform.Window;

import dev.isxander.controlify.api.controller.Controller;
import dev.isxander.controlify.api.screenop.ScreenBehaviour;
import dev.isxander.controlify.api.screenop.ScreenContext;
import dev.isxander.controlify.api.screenop.VirtualMouseMode;

import journeymap.client.ui.fullscreen.Fullscreen;
import journeymap.client.ui.fullscreen.layer.WaypointLayer;
import journeymap.client.ui.fullscreen.menu.FullScreenPopupMenu;
import journeymap.common.mixin.client.MouseHandlerAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

public class FullscreenBehaviour implements ScreenBehaviour {
    /**
     * Multiplies the axis difference, so full right (1.0) with no left (0.0) pans 16 units per
     * call.
     */
    private static final float PAN_SPEED = 16f;

    private final ScreenContext<? extends Fullscreen> context;

    public FullscreenBehaviour(ScreenContext<? extends Fullscreen> context) {
        this.context = context;
        context.virtualMouse().setMode(VirtualMouseMode.ENABLED);
    }

    @Override
    public void handleInteraction(Controller controller, Runnable next) {
        Fullscreen fullscreenMap = this.context.screen();
        // Opposite directions subtract, so holding both cancels to zero and the canvas is not
        // moved.
        float x = (Controlify.MAP_RIGHT.on(controller).continuous().getContinuous() - Controlify.MAP_LEFT.on(controller).continuous().getContinuous()) * PAN_SPEED;
        float y = (Controlify.MAP_DOWN.on(controller).continuous().getContinuous() - Controlify.MAP_UP.on(controller).continuous().getContinuous()) * PAN_SPEED;

        if (x != 0f || y != 0f) {
            fullscreenMap.moveCanvas(x, y);
        }
        // consumeAllPulses drains every queued pulse, so several pulses in one call still give a
        // single zoom step.
        if (Controlify.ZOOM_OUT.on(controller).pulse().consumeAllPulses()) {
            fullscreenMap.zoomOut();
        }
        if (Controlify.ZOOM_IN.on(controller).pulse().consumeAllPulses()) {
            fullscreenMap.zoomIn();
        }
        if (Controlify.CREATE_WAYPOINT.on(controller).pulse().consumeAllPulses()) {
            fullscreenMap.createWaypointAtMouse();
        }
        if (Controlify.OPEN_CONTEXT.on(controller).pulse().consumeAllPulses()) {
            // Floored before the int casts so the click location sits on whole GUI-scaled pixels.
            double mouseX = Math.floor(getScaledXPos());
            double mouseY = Math.floor(getScaledYPos());

            // show context menu
            FullScreenPopupMenu popupMenu = fullscreenMap.popupMenu;
            BlockPos blockCoord = fullscreenMap.getBlockAtMouse();
            popupMenu.setClickLoc((int) mouseX, (int) mouseY);

            // WaypointLayer.selected is static, shared state: a selected waypoint switches the
            // menu to waypoint options for it.
            if (WaypointLayer.selected != null) {
                popupMenu.displayWaypointOptions(blockCoord, WaypointLayer.selected);
            } else {
                popupMenu.displayBasicOptions(blockCoord);
            }

            popupMenu.resetPass();
        }

        // Always runs last, even after handling a button, so the default screen handling still
        // follows.
        next.run();
    }

    private static double getScaledXPos() {
        Minecraft mc = Minecraft.getInstance();
        Window window = mc.getWindow();

        MouseHandlerAccessor accessor = (MouseHandlerAccessor) mc.mouseHandler;
        // Raw pixels are scaled by GUI width over window width, e.g. 800 × 400 / 1600 = 200.
        return accessor.journeymap$getXpos() * window.getGuiScaledWidth() / window.getScreenWidth();
    }

    private static double getScaledYPos() {
        Minecraft mc = Minecraft.getInstance();
        Window window = mc.getWindow();

        MouseHandlerAccessor accessor = (MouseHandlerAccessor) mc.mouseHandler;
        // The same scaling on the vertical axis, using GUI height over window height.
        return accessor.journeymap$getYpos() * window.getGuiScaledHeight() / window.getScreenHeight();
    }
}
