/*
 * The minimap: a square showing the mapped image, drawn offscreen through GuiRenderToTexture with a
 * border mask that clips it to the square, then blitted to the GUI. Its place comes from the
 * minimap settings, or from a drag in progress.
 */
package journeymap.client.ui.minimap;

import journeymap.client.JourneymapClient;
import journeymap.client.properties.MiniMapProperties;
import journeymap.client.render.GuiRenderToTexture;
import journeymap.client.render.JmMaskState;
import journeymap.client.render.JmRenderRouter;
import journeymap.client.render.draw.DrawUtil;
import journeymap.client.task.multi.MapPlayerTask;
import journeymap.client.texture.JmTextures;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;

public class MiniMap {
    private static final int MARGIN = 4, SIZE = 64;
    private final GuiRenderToTexture renderToTexture = new GuiRenderToTexture("Minimap");
    private boolean drawingInPreviewMode;
    private ScreenRectangle dragPlace;

    public boolean isDrawingInPreviewMode() {
        return drawingInPreviewMode;
    }

    public void drawMap(GuiGraphicsExtractor graphics) {
        drawMap(graphics, false);
    }

    /** Draws the minimap; preview mode is the chat screen's view of it, while it can be moved. */
    public void drawMap(GuiGraphicsExtractor graphics, boolean preview) {
        drawingInPreviewMode = preview;
        try {
            ScreenRectangle place = getPlace(graphics.guiWidth(), graphics.guiHeight());
            renderToTexture.render(graphics, context -> {
                int scale = context.guiScale();
                if (JmTextures.getLoaded(MapPlayerTask.MAP_TEXTURE) != null) {
                    context.graphics().blit(GuiPipeline.TEXTURED, MapPlayerTask.MAP_TEXTURE, place.left(), place.top(), 0, 0,
                            place.width(), place.height(), place.width(), place.height(), -1);
                } else {
                    context.graphics().fill(place.left(), place.top(), place.right(), place.bottom(), 0xFF000000);
                }
                JmRenderRouter.getActiveCollector().addMask(JmMaskState.borders(context.pose(), place.left() * scale, place.top() * scale,
                        place.width() * scale, place.height() * scale, context.targetWidth(), context.targetHeight()));
            });
            DrawUtil.drawRectangle(graphics, place.left() - 1, place.top() - 1, place.width() + 2, place.height() + 2, preview ? 0xFFFF55 : 0x404040, 1F);
        } finally {
            drawingInPreviewMode = false;
        }
    }

    /** The minimap's square on a GUI of the given size. */
    public ScreenRectangle getPlace(int guiWidth, int guiHeight) {
        if (dragPlace != null) {
            return dragPlace;
        }
        MiniMapProperties properties = JourneymapClient.getInstance().getActiveMiniMapProperties();
        int left = properties.left.get() < 0 ? guiWidth - SIZE - MARGIN : properties.left.get();
        int top = properties.top.get() < 0 ? MARGIN : properties.top.get();
        return new ScreenRectangle(left, top, SIZE, SIZE);
    }

    /** Shows the minimap at a place being dragged to, until keepDragPlace or endDrag. */
    public void dragTo(int left, int top) {
        dragPlace = new ScreenRectangle(left, top, SIZE, SIZE);
    }

    /** Keeps the dragged place in the minimap settings. */
    public void keepDragPlace() {
        if (dragPlace != null) {
            MiniMapProperties properties = JourneymapClient.getInstance().getActiveMiniMapProperties();
            properties.left.set(dragPlace.left());
            properties.top.set(dragPlace.top());
        }
        endDrag();
    }

    public void endDrag() {
        dragPlace = null;
    }
}
