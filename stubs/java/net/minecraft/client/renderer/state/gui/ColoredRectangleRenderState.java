/* Stand-in for a filled rectangle of a GUI frame. */
package net.minecraft.client.renderer.state.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public record ColoredRectangleRenderState(GuiPipeline pipeline, Matrix3x2f pose, int x0, int y0, int x1, int y1, int color,
                                          ScreenRectangle scissorArea) implements GuiElementRenderState {
    @Override
    public void buildVertices(VertexConsumer consumer) {
        // Six vertices for two triangles, where the game's rectangle adds four corners.
        float[][] corners = {{x0, y0}, {x0, y1}, {x1, y1}, {x0, y0}, {x1, y1}, {x1, y0}};
        for (float[] c : corners) {
            Vector2f p = pose.transformPosition(c[0], c[1], new Vector2f());
            consumer.addVertex(p.x, p.y, 0).setColor(color);
        }
    }

    @Override
    public String toString() {
        Vector2f p = pose.transformPosition(x0, y0, new Vector2f());
        Vector2f q = pose.transformPosition(x1, y1, new Vector2f());
        return "fill " + Math.round(p.x) + "," + Math.round(p.y) + " to " + Math.round(q.x) + "," + Math.round(q.y) + " color " + Integer.toHexString(color);
    }
}
