/* The mod's GUI pipelines: the flat rectangle mask and the textured circle mask of the minimap. */
package journeymap.client.render;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.GuiPipeline;

public final class Pipelines {
    public static final GuiPipeline MINIMAP_RECTANGLE_MASK_GUI_PIPELINE = new GuiPipeline(new RenderPipeline("journeymap:pipeline/minimap_rectangle_mask", "POSITION_COLOR"));
    public static final GuiPipeline CIRCLE_MASK_GUI_PIPELINE = new GuiPipeline(new RenderPipeline("journeymap:pipeline/circle_mask", "POSITION_TEX"));

    private Pipelines() {
    }
}
