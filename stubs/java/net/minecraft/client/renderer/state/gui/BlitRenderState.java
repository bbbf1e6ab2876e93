/* Stand-in for a textured quad of a GUI frame. */
package net.minecraft.client.renderer.state.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public record BlitRenderState(GuiPipeline pipeline, TextureSetup textureSetup, Matrix3x2f pose, int x0, int y0, int x1, int y1,
                              float u0, float u1, float v0, float v1, int color, ScreenRectangle scissorArea, ScreenRectangle bounds)
        implements GuiElementRenderState {
    @Override
    public void buildVertices(VertexConsumer consumer) {
        // Two triangles of six vertices here; the game's blit adds four, one per corner.
        vertex(consumer, x0, y0, u0, v0);
        vertex(consumer, x0, y1, u0, v1);
        vertex(consumer, x1, y1, u1, v1);
        vertex(consumer, x0, y0, u0, v0);
        vertex(consumer, x1, y1, u1, v1);
        vertex(consumer, x1, y0, u1, v0);
    }

    private void vertex(VertexConsumer consumer, float x, float y, float u, float v) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        consumer.addVertex(p.x, p.y, 0).setUv(u, v).setColor(color);
    }

    @Override
    public String toString() {
        String texture = textureSetup.texure0() == null ? "none" : textureSetup.texure0().texture().getLabel();
        Vector2f p = pose.transformPosition(x0, y0, new Vector2f());
        Vector2f q = pose.transformPosition(x1, y1, new Vector2f());
        return "blit " + texture + " at " + Math.round(p.x) + "," + Math.round(p.y) + " to " + Math.round(q.x) + "," + Math.round(q.y)
                + (color != -1 ? " tint " + Integer.toHexString(color) : "");
    }
}
