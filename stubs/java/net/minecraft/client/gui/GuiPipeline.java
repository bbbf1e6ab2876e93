/* Stand-in for the game's GUI pipelines. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public record GuiPipeline(RenderPipeline pipeline) {
    public static final GuiPipeline DEFAULT = new GuiPipeline(new RenderPipeline("minecraft:gui", "POSITION_COLOR"));
    public static final GuiPipeline TEXTURED = new GuiPipeline(new RenderPipeline("minecraft:gui_textured", "POSITION_TEX_COLOR"));
    public static final GuiPipeline TEXTURED_PREMULTIPLIED_ALPHA = new GuiPipeline(new RenderPipeline("minecraft:gui_textured_premultiplied_alpha", "POSITION_TEX_COLOR"));
    public static final GuiPipeline TEXT = new GuiPipeline(new RenderPipeline("minecraft:text", "POSITION_TEX_COLOR"));
}
