/*
 * Describes mask geometry as groups of four floats, each an axis-aligned rectangle, drawn either
 * as flat color or as textured quads that sample a mask texture. borders builds the four strips
 * around an inner rectangle that cover the rest of the target. circleClip builds one textured quad
 * from a cached texture. buildVertices turns each rectangle into two triangles, with the pose
 * applied on the CPU.
 */
package journeymap.client.render;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.renderpearl.api.textures.FilterMode;

import journeymap.client.texture.TextureCache;

import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;
import net.minecraft.client.renderer.texture.TextureHandle;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fc;
import org.joml.Vector2f;
import org.jspecify.annotations.Nullable;

public record JmMaskState(GuiPipeline pipeline, TextureSetup textureSetup, Matrix3x2fc pose, float[] quads, boolean textured, int color, @Nullable ScreenRectangle scissorArea, @Nullable ScreenRectangle bounds) implements GuiElementRenderState
{
    /**
     * Example: target 100x80, rect x=10, y=20, w=30, h=40 gives x1=40, y1=60, and the strips
     * (0,0,100,20), (0,60,100,80), (0,20,10,60) and (40,20,100,60).
     */
    public static JmMaskState borders(Matrix3x2f pose, int x, int y, int width, int height, int targetWidth, int targetHeight)
    {
        int x1 = x + width;
        int y1 = y + height;
        // Top, bottom, left and right strips surrounding the inner rectangle
        float[] quads = new float[] {
                0f, 0f, targetWidth, y,
                0f, y1, targetWidth, targetHeight,
                0f, y, x, y1,
                x1, y, targetWidth, y1
        };
        return new JmMaskState(Pipelines.MINIMAP_RECTANGLE_MASK_GUI_PIPELINE, TextureSetup.noTexture(), pose, quads, false, 0, null, null);
    }

    public static @Nullable JmMaskState circleClip(Identifier circleMaskTexture, Matrix3x2f pose, int x, int y, int width, int height)
    {
        TextureHandle tex = TextureCache.getTexture(circleMaskTexture);
        // This returns null while the mask texture is unavailable, so callers must handle a
        // missing mask.
        if (tex == null || tex.textureView() == null) return null;

        TextureSetup setup = TextureSetup.singleTexture(
                tex.textureView(),
                RenderSystem.getSamplerCache().getClampToEdge(FilterMode.LINEAR, false)
        );
        float[] quads = new float[] { x, y, x + width, y + height };
        return new JmMaskState(Pipelines.CIRCLE_MASK_GUI_PIPELINE, setup, pose, quads, true, 0xFFFFFFFF, null, null);
    }

    @Override
    public void buildVertices(VertexConsumer vc)
    {
        // The i + 3 bound drops any trailing partial group. Empty or inverted rectangles are
        // skipped; for example, a rect at x=0 yields a left strip (0,y,0,y1), which emits nothing.
        for (int i = 0; i + 3 < quads.length; i += 4)
        {
            float x0 = quads[i];
            float y0 = quads[i + 1];
            float x1 = quads[i + 2];
            float y1 = quads[i + 3];
            if (x1 <= x0 || y1 <= y0) continue;

            // The two triangles share the x0,y0 to x1,y1 diagonal, and the UVs run from 0 to 1, so
            // the whole mask texture is stretched over the rectangle.
            emit(vc, x0, y0, 0f, 0f);
            emit(vc, x0, y1, 0f, 1f);
            emit(vc, x1, y1, 1f, 1f);

            emit(vc, x0, y0, 0f, 0f);
            emit(vc, x1, y1, 1f, 1f);
            emit(vc, x1, y0, 1f, 0f);
        }
    }

    private void emit(VertexConsumer vc, float x, float y, float u, float v)
    {
        Vector2f pos = pose.transformPosition(x, y, new Vector2f());
        // Textured masks set only UV and flat masks set only color, so each vertex must match the
        // attributes that its pipeline's format expects.
        if (textured)
        {
            vc.addVertex(pos.x, pos.y, 0f).setUv(u, v);
        }
        else
        {
            vc.addVertex(pos.x, pos.y, 0f).setColor(color);
        }
    }
}
