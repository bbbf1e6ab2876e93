/*
 * The fullscreen map: the mapped image centred on a point that starts at the player and pans with
 * the canvas, at a zoom of 1/2 to 16 pixels a block, with the waypoints over it and a context menu.
 */
package journeymap.client.ui.fullscreen;

import journeymap.client.data.SnapshotBlockDataAccessor;
import journeymap.client.model.map.MapType;
import journeymap.client.task.multi.MapPlayerTask;
import journeymap.client.texture.JmTextures;
import journeymap.client.ui.component.screens.JmUI;
import journeymap.client.ui.fullscreen.layer.WaypointLayer;
import journeymap.client.ui.fullscreen.menu.FullScreenPopupMenu;
import journeymap.client.waypoint.ClientWaypointImpl;
import journeymap.common.mixin.client.MouseHandlerAccessor;
import journeymap.common.waypoint.WaypointStore;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Fullscreen extends JmUI {
    /**
     * Zoom is pixels per block. It only doubles or halves from its start of 2, so it takes the
     * values 0.5, 1, 2, 4, 8 and 16.
     */
    private static final double MIN_ZOOM = 0.5, MAX_ZOOM = 16;
    public final FullScreenPopupMenu popupMenu = new FullScreenPopupMenu(this);
    private final WaypointLayer waypointLayer = new WaypointLayer();
    /**
     * These are the world X and Z shown at the screen centre; 0,0 stands for not yet set.
     */
    private double centerX, centerZ;
    private double zoom = 2;

    public Fullscreen() {
        super(Component.translatable("jm.fullscreen.title"));
    }

    @Override
    protected void init() {
        // Because of the 0,0 check, a later init such as a resize keeps the current view. A view
        // panned to exactly 0,0, though, is re-centred on the player at the next init.
        if (minecraft.player != null && centerX == 0 && centerZ == 0) {
            centerX = minecraft.player.getX();
            centerZ = minecraft.player.getZ();
        }
    }

    public double getZoom() {
        return zoom;
    }

    /**
     * World to screen conversion: for example, width 400, centreX 100, zoom 2 and worldX 110 give
     * 200 + 20 = 220. floor makes negative values round down rather than toward zero.
     */
    public int toScreenX(double worldX) {
        return (int) Math.floor(width / 2.0 + (worldX - centerX) * zoom);
    }

    public int toScreenY(double worldZ) {
        return (int) Math.floor(height / 2.0 + (worldZ - centerZ) * zoom);
    }

    /** Pans by a distance in screen pixels. */
    public void moveCanvas(float x, float y) {
        // Dividing by zoom moves the map by as many screen pixels as asked; at zoom 4, 8 pixels
        // shift the centre 2 blocks. A positive x raises centerX, which slides the image left.
        centerX += x / zoom;
        centerZ += y / zoom;
    }

    public void zoomIn() {
        // Doubling is clamped at MAX_ZOOM, so calls at 16 leave the zoom unchanged.
        zoom = Math.min(MAX_ZOOM, zoom * 2);
    }

    public void zoomOut() {
        zoom = Math.max(MIN_ZOOM, zoom / 2);
    }

    /** The block under the mouse, at the top of its column where that is known. */
    public BlockPos getBlockAtMouse() {
        // The mouse handler reports window pixels. Scaling by the GUI-scaled size over the screen
        // size converts them to GUI pixels, the same units as width and height.
        Window window = Minecraft.getInstance().getWindow();
        MouseHandlerAccessor mouse = (MouseHandlerAccessor) Minecraft.getInstance().mouseHandler;
        double mouseX = mouse.journeymap$getXpos() * window.getGuiScaledWidth() / window.getScreenWidth();
        double mouseY = mouse.journeymap$getYpos() * window.getGuiScaledHeight() / window.getScreenHeight();
        // This is the inverse of toScreenX and toScreenY, floored to the block that contains the
        // point.
        int x = (int) Math.floor(centerX + (mouseX - width / 2.0) / zoom);
        int z = (int) Math.floor(centerZ + (mouseY - height / 2.0) / zoom);
        // Only x and z matter for the lookup; the column's top Y comes from the snapshot data.
        int y = SnapshotBlockDataAccessor.INSTANCE.getTopY(new BlockPos(x, 0, z), MapType.day());
        // A column with no known height falls back to the player's Y, or to 64 when there is no
        // player.
        if (y == SnapshotBlockDataAccessor.NO_HEIGHT) {
            y = minecraft.player != null ? minecraft.player.blockPosition().getY() : 64;
        }
        return new BlockPos(x, y, z);
    }

    public void createWaypointAtMouse() {
        createWaypointAt(getBlockAtMouse());
    }

    public void createWaypointAt(BlockPos pos) {
        if (minecraft.level != null) {
            // The waypoint is named by its X and Z, for example "10, -5", and tied to the current
            // dimension. Without a level, nothing is created.
            WaypointStore.getInstance().add(new ClientWaypointImpl(pos.getX() + ", " + pos.getZ(), pos, minecraft.level.dimension(), 0xFFAA00));
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics) {
        // Draw order sets the layering: background, map image, waypoints, popup menu, and then the
        // screen's own widgets on top.
        graphics.fill(0, 0, width, height, 0xFF202020);
        // The image is drawn only once MapPlayerTask has registered it. Its top-left corner goes
        // at the square's world origin, stretched to SIZE times zoom; for example, 64 blocks at
        // zoom 2 become 128 pixels.
        if (JmTextures.getLoaded(MapPlayerTask.MAP_TEXTURE) != null) {
            int size = (int) Math.round(MapPlayerTask.SIZE * zoom);
            graphics.blit(GuiPipeline.TEXTURED, MapPlayerTask.MAP_TEXTURE, toScreenX(MapPlayerTask.getOriginX()), toScreenY(MapPlayerTask.getOriginZ()),
                    0, 0, size, size, size, size, -1);
        }
        waypointLayer.draw(graphics, this);
        popupMenu.draw(graphics);
        super.extractRenderState(graphics);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // An open menu takes every press, so such a press never selects a waypoint or reaches the
        // widgets.
        if (popupMenu.mouseClicked(event.x(), event.y())) {
            return true;
        }
        // Waypoint selection runs before the widgets see the click, but it does not consume the
        // click.
        waypointLayer.onMouseClicked(this, event.x(), event.y());
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // The menu sees the release first. While the menu is open it keeps the release even when
        // no entry is chosen.
        return popupMenu.mouseReleased(event.x(), event.y()) || super.mouseReleased(event);
    }
}
