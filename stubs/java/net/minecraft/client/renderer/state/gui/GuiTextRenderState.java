/* Stand-in for a line of text of a GUI frame. */
package net.minecraft.client.renderer.state.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public record GuiTextRenderState(String text, Matrix3x2f pose, int x, int y, int color, ScreenRectangle scissorArea) implements GuiElementRenderState {
    @Override
    public GuiPipeline pipeline() { return GuiPipeline.TEXT; }

    @Override
    public void buildVertices(VertexConsumer consumer) {
        // Six vertices per character, all at the text's origin, stand in for glyph quads.
        for (int i = 0; i < text.length() * 6; i++) { consumer.addVertex(x, y, 0).setColor(color); }
    }

    @Override
    public String toString() {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        return "text \"" + text + "\" at " + Math.round(p.x) + "," + Math.round(p.y);
    }
}
