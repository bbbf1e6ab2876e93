/*
 * Draws the stored waypoints of the player's dimension on the fullscreen map; a click on one
 * selects it, a click elsewhere clears the selection.
 */
package journeymap.client.ui.fullscreen.layer;

import journeymap.client.render.draw.DrawUtil;
import journeymap.client.ui.fullscreen.Fullscreen;
import journeymap.client.waypoint.ClientWaypointImpl;
import journeymap.common.waypoint.WaypointStore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.network.chat.Component;

public class WaypointLayer {
    /** Pixels from a waypoint's centre that a click still hits. */
    private static final int HIT_RADIUS = 5;
    /**
     * Being static, the selection is shared by every layer and survives closing and reopening the
     * map. The popup menu clears it when it removes a waypoint.
     */
    public static ClientWaypointImpl selected;

    public void draw(GuiGraphicsExtractor graphics, Fullscreen fullscreen) {
        // Waypoints of other dimensions are skipped both when drawing and when testing clicks.
        for (ClientWaypointImpl waypoint : WaypointStore.getInstance().getAll()) {
            if (!inDimension(waypoint)) {
                continue;
            }
            // Adding 0.5 places the marker at the centre of the block rather than at its corner.
            int x = fullscreen.toScreenX(waypoint.getX() + 0.5), y = fullscreen.toScreenY(waypoint.getZ() + 0.5);
            if (waypoint == selected) {
                // The 12-pixel box surrounds the 8-pixel icon with a 2-pixel gap on each side.
                DrawUtil.drawRectangle(graphics, x - 6, y - 6, 12, 12, 0xFFFFFF, 1F);
            }
            // The icon is tinted with the waypoint colour, with full alpha forced on.
            graphics.blit(GuiPipeline.TEXTURED, ClientWaypointImpl.ICON, x - 4, y - 4, 0, 0, 8, 8, 8, 8, 0xFF000000 | waypoint.getColor());
            // The label is centred 6 pixels below the marker, over a half-transparent black
            // background.
            DrawUtil.drawLabel(graphics, Component.literal(waypoint.getName()), x, y + 6, DrawUtil.HAlign.Center, DrawUtil.VAlign.Below,
                    0, 0.5F, waypoint.getColor(), 1F, 1, true);
        }
    }

    public void onMouseClicked(Fullscreen fullscreen, double mouseX, double mouseY) {
        // The selection is cleared first, so a click away from every waypoint deselects. When
        // markers overlap, the last match in the store's order wins.
        selected = null;
        for (ClientWaypointImpl waypoint : WaypointStore.getInstance().getAll()) {
            // The hit area is a square of side 2 * HIT_RADIUS + 1 around the marker centre, not a
            // circle.
            if (inDimension(waypoint) && Math.abs(fullscreen.toScreenX(waypoint.getX() + 0.5) - mouseX) <= HIT_RADIUS
                    && Math.abs(fullscreen.toScreenY(waypoint.getZ() + 0.5) - mouseY) <= HIT_RADIUS) {
                selected = waypoint;
            }
        }
    }

    private static boolean inDimension(ClientWaypointImpl waypoint) {
        Minecraft mc = Minecraft.getInstance();
        // Without a level, no waypoint counts as in the dimension, so nothing is drawn or
        // selected.
        return mc.level != null && waypoint.getDimension().equals(mc.level.dimension());
    }
}
