/*
 * Draws the mod's HUD parts: the minimap at its HUD position, the waypoint icons before the
 * crosshair, and the shift that keeps the game's effect icons clear of a minimap in their corner.
 */
package journeymap.client.event.handlers;

import com.mojang.blaze3d.vertex.PoseStack;

import journeymap.client.JourneymapClient;
import journeymap.client.render.draw.DrawUtil;
import journeymap.client.ui.UIManager;
import journeymap.client.waypoint.ClientWaypointImpl;
import journeymap.common.waypoint.WaypointStore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class HudOverlayHandler {
    private static final HudOverlayHandler INSTANCE = new HudOverlayHandler();
    /** The effect icons' corner: the top 26 GUI pixels at the right edge. */
    private static final int EFFECTS_HEIGHT = 26;

    public static HudOverlayHandler getInstance() {
        return INSTANCE;
    }

    public void onRenderOverlay(GuiGraphicsExtractor graphics) {
        if (JourneymapClient.getInstance().enabled() && Minecraft.getInstance().player != null) {
            UIManager.INSTANCE.getMiniMap().drawMap(graphics);
        }
    }

    /** Moves the effect icons below the minimap when it sits in their corner; true when the pose was pushed. */
    public boolean preOverlay(GuiGraphicsExtractor graphics) {
        ScreenRectangle place = UIManager.INSTANCE.getMiniMap().getPlace(graphics.guiWidth(), graphics.guiHeight());
        if (!JourneymapClient.getInstance().enabled() || place.top() >= EFFECTS_HEIGHT || place.right() < graphics.guiWidth() - 50) {
            return false;
        }
        graphics.pose().pushMatrix();
        graphics.pose().translate(0, place.bottom() + 2);
        return true;
    }

    public void postOverlay(GuiGraphicsExtractor graphics) {
        graphics.pose().popMatrix();
    }

    /** Draws each waypoint in front of the player at its place on screen, with its name and distance. */
    public void renderWaypointDecos(GuiGraphicsExtractor graphics, PoseStack poseStack) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (!JourneymapClient.getInstance().enabled() || player == null) {
            return;
        }
        double yaw = Math.toRadians(player.getYRot()), pitch = Math.toRadians(player.getXRot());
        double focal = graphics.guiHeight() / 2.0 / Math.tan(Math.toRadians(mc.options.fov) / 2);
        for (ClientWaypointImpl waypoint : WaypointStore.getInstance().getAll()) {
            if (!waypoint.getDimension().equals(player.level().dimension())) {
                continue;
            }
            double dx = waypoint.getX() + 0.5 - player.getX(), dy = waypoint.getY() + 0.5 - player.getEyeY(), dz = waypoint.getZ() + 0.5 - player.getZ();
            // Into the player's view: right of the view is -X when facing south, and a positive pitch looks down.
            double side = -(dx * Math.cos(yaw) + dz * Math.sin(yaw));
            double ahead = -dx * Math.sin(yaw) + dz * Math.cos(yaw);
            double depth = ahead * Math.cos(pitch) - dy * Math.sin(pitch);
            double up = dy * Math.cos(pitch) + ahead * Math.sin(pitch);
            if (depth < 0.1) {
                continue;
            }
            int x = (int) Math.round(graphics.guiWidth() / 2.0 + side / depth * focal);
            int y = (int) Math.round(graphics.guiHeight() / 2.0 - up / depth * focal);
            if (x < 0 || y < 0 || x > graphics.guiWidth() || y > graphics.guiHeight()) {
                continue;
            }
            graphics.blit(GuiPipeline.TEXTURED, ClientWaypointImpl.ICON, x - 4, y - 4, 0, 0, 8, 8, 8, 8, 0xFF000000 | waypoint.getColor());
            int distance = (int) Math.round(Math.sqrt(waypoint.distanceSquared(player)));
            DrawUtil.drawLabel(graphics, Component.literal(waypoint.getName() + " (" + distance + "m)"), x, y + 6, DrawUtil.HAlign.Center,
                    DrawUtil.VAlign.Below, 0, 0.5F, waypoint.getColor(), 1F, 1, true);
        }
    }
}
