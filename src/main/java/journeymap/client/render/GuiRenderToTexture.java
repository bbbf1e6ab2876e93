/*
 * Renders GUI drawing into an offscreen color and depth texture sized to the GUI at an integer
 * scale, then draws that texture back into the parent GUI as one blit. renderOffscreenOnly resizes
 * and clears the target, swaps in an orthographic projection, routes the callback's draws into a
 * fresh collector, and dispatches them to the target. submitBlitOnly queues the target's color
 * texture as a blit on the current layer. render runs these two in that order. The instance owns
 * the target and projection buffer until close releases them.
 */
package journeymap.client.render;

import com.mojang.blaze3d.ProjectionType;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.GpuFormat;
import com.mojang.renderpearl.api.textures.FilterMode;

import journeymap.client.ui.UIManager;
import journeymap.client.ui.component.screens.JmUI;
import journeymap.common.mixin.client.GuiGraphicsAccessor;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.Projection;
import net.minecraft.client.renderer.ProjectionMatrixBuffer;
import net.minecraft.client.renderer.state.gui.BlitRenderState;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;
import org.joml.Vector4f;

public class GuiRenderToTexture implements AutoCloseable
{
    private final TextureTarget renderTarget;
    private final ProjectionMatrixBuffer projectionMatrixBuffer;

    public GuiRenderToTexture(String label)
    {
        // The target starts at 1x1 and is only grown to its real size by ensureTargetSize on the
        // first offscreen render.
        this.renderTarget = new TextureTarget(label, 1, 1,
                GpuFormat.RGBA8_UNORM,
                GpuFormat.D32_FLOAT);
        this.projectionMatrixBuffer = new ProjectionMatrixBuffer(label + " Projection");
    }

    public void render(GuiGraphicsExtractor graphics, RenderCallback callback)
    {
        render(graphics, null, callback);
    }

    public void render(GuiGraphicsExtractor graphics, Matrix3x2f blitMatrix, RenderCallback callback)
    {
        renderOffscreenOnly(graphics, callback);
        submitBlitOnly(graphics, blitMatrix);
    }

    /// Render the offscreen content only — draws made in the callback are
    /// collected through [JmRenderRouter], then [JmRenderDispatcher] issues
    /// an offscreen pass against the [TextureTarget]. Does not submit a blit;
    /// blitting is handled separately via [#submitBlitOnly].
    public void renderOffscreenOnly(GuiGraphicsExtractor graphics, RenderCallback callback)
    {
        int guiWidth = graphics.guiWidth();
        int guiHeight = graphics.guiHeight();
        // Rounding and clamping to at least 1 keeps the division below from ever being by zero; a
        // factor of 2.6 gives 3, and 0.4 gives 1.
        int guiScale = Math.max(1, (int) Math.round(JmUI.calculateScaleFactor()));
        // For example, a 320x240 GUI at scale 3 yields a 960x720 pixel target.
        int targetWidth = guiWidth * guiScale;
        int targetHeight = guiHeight * guiScale;
        ensureTargetSize(targetWidth, targetHeight);

        Matrix3x2fStack pose = new Matrix3x2fStack(16);
        // Callbacks draw in target pixel units; this 1/guiScale pose maps them back to GUI units,
        // which the guiWidth x guiHeight projection then spreads over the whole target.
        pose.scale(1f / guiScale, 1f / guiScale);

        // Clearing to transparent black with depth 1.0 stops the previous frame's content from
        // showing through.
        RenderSystem.getDevice().createCommandEncoder()
                .clearColorAndDepthTextures(this.renderTarget.getColorTexture(), new Vector4f(0f, 0f, 0f, 0f), this.renderTarget.getDepthTexture(), 1.0);

        // The caller's projection is saved here and restored in the innermost finally, so it comes
        // back even if the callback or the dispatch throws.
        RenderSystem.backupProjectionMatrix();
        Projection projection = new Projection();
        projection.setupOrtho(-1000.0f, 1000.0f, guiWidth, guiHeight, true);
        RenderSystem.setProjectionMatrix(this.projectionMatrixBuffer.getBuffer(projection), ProjectionType.ORTHOGRAPHIC);

        JmRenderCollector collector = new JmRenderCollector();
        try
        {
            // The collector is active only while the callback runs; clearing it in the finally
            // keeps later draws from landing in this target.
            JmRenderRouter.setActiveCollector(collector);
            callback.render(new RenderContext(graphics, pose, this.renderTarget, guiScale, targetWidth, targetHeight));
        }
        finally
        {
            JmRenderRouter.clearActiveCollector();
            try
            {
                // Dispatch still runs after a failed callback, so whatever was collected before
                // the failure reaches the target.
                JmRenderDispatcher.dispatch(collector, this.renderTarget);
            }
            finally
            {
                RenderSystem.restoreProjectionMatrix();
            }
        }
    }

    /// Submit the offscreen render target's color texture to the
    /// parent [GuiGraphicsExtractor] as a single blit at the
    /// caller-supplied pose. Pairs with [#renderOffscreenOnly].
    /// Does NOT touch the render target's contents.
    public void submitBlitOnly(GuiGraphicsExtractor graphics, Matrix3x2f blitMatrix)
    {
        int guiWidth = graphics.guiWidth();
        int guiHeight = graphics.guiHeight();

        // Minimap preview mode ignores the parent scissor stack; all other
        // paths honor the current scissor.
        ScreenRectangle scissorArea = UIManager.INSTANCE.getMiniMap().isDrawingInPreviewMode() ? null : ((GuiGraphicsAccessor) graphics).jm$ScissorStackAccessor().peek();

        // The quad spans the full GUI, from 0,0 to guiWidth,guiHeight, and v runs from 1 to 0,
        // flipping the texture vertically. Color -1 has every bit set, so the texture is drawn
        // untinted. The matrix is copied so later changes by the caller don't move the queued
        // blit, and null falls back to identity.
        BlitRenderState blitState = new BlitRenderState(
                GuiPipeline.TEXTURED_PREMULTIPLIED_ALPHA,
                TextureSetup.singleTexture(renderTarget.getColorTextureView(), RenderSystem.getSamplerCache().getRepeat(FilterMode.NEAREST)),
                blitMatrix != null ? new Matrix3x2f(blitMatrix) : new Matrix3x2f(),
                0, 0, guiWidth, guiHeight,
                0f, 1f, 1f, 0f,
                -1,
                scissorArea,
                null);

        ((GuiGraphicsAccessor) graphics).jm$GuiRenderStateAccessor().addBlitToCurrentLayer(blitState);
    }

    private void ensureTargetSize(int targetWidth, int targetHeight)
    {
        // Each side is clamped to at least 1 so a zero-sized GUI still gets a valid texture, and
        // the target is resized only when its size actually changes.
        targetWidth = Math.max(1, targetWidth);
        targetHeight = Math.max(1, targetHeight);
        if (this.renderTarget.width != targetWidth || this.renderTarget.height != targetHeight)
        {
            this.renderTarget.resize(targetWidth, targetHeight);
        }
    }

    @Override
    public void close()
    {
        // After close, neither render method may be called, since both the target and the
        // projection buffer are released.
        this.renderTarget.destroyBuffers();
        this.projectionMatrixBuffer.close();
    }

    @FunctionalInterface
    public interface RenderCallback
    {
        void render(RenderContext renderContext);
    }

    /// Per-frame context passed to each [RenderCallback].
    /// `guiScale` is the integer scale applied to the pose stack.
    /// `targetWidth` / `targetHeight` are the render target's pixel dimensions.
    public record RenderContext(GuiGraphicsExtractor graphics, Matrix3x2fStack pose, TextureTarget renderTarget, int guiScale, int targetWidth, int targetHeight)
    {
    }
}
