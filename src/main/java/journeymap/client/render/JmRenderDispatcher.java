/*
 * Draws collected GUI render states into an offscreen target in a single render pass. dispatch
 * stages every element, then every mask, into one shared staged vertex buffer, uploads it once,
 * then opens a pass that clears the target's color and depth and draws the staged entries in
 * order, so masks land on top of elements. A failure in staging or drawing one element is logged
 * and that element is skipped; any other failure is logged, and the buffer's frame is ended either
 * way.
 */
package journeymap.client.render;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.buffers.GpuBufferSlice;
import com.mojang.renderpearl.api.commands.RenderPass;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.OptionalDouble;

import journeymap.common.Journeymap;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.RenderPassLayouts;
import net.minecraft.client.renderer.StagedVertexBuffer;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public final class JmRenderDispatcher
{

    /**
     * This is the staging buffer's starting capacity, 64 KiB.
     */
    private static final int STAGING_INITIAL_CAPACITY = 64 * 1024;

    private static StagedVertexBuffer surfaceBuffer;

    private JmRenderDispatcher()
    {
    }

    public static void dispatch(JmRenderCollector collector, TextureTarget target)
    {
        // With nothing collected, no pass is opened and endFrame is not called, so the target is
        // left exactly as it was.
        if (collector.elements().isEmpty() && collector.masks().isEmpty()) return;
        if (surfaceBuffer == null)
        {
            // The buffer is created on the first non-empty dispatch and then reused by every later
            // call.
            surfaceBuffer = new StagedVertexBuffer(() -> "JM Surface Vertex Buffer", STAGING_INITIAL_CAPACITY);
        }
        // An identity transform is used because positions come in already transformed; the
        // orthographic projection is supplied separately through RenderSystem.
        GpuBufferSlice dynamicTransforms = RenderSystem.getDynamicUniforms().writeTransform(new Matrix4f());
        try
        {
            List<StagedElement> staged = new ArrayList<>(collector.elements().size() + collector.masks().size());
            for (GuiElementRenderState element : collector.elements())
            {
                stageElement(element, staged);
            }
            for (JmMaskState mask : collector.masks())
            {
                stageElement(mask, staged);
            }

            // All vertices are uploaded once, after staging and before the pass, since every draw
            // reads from this uploaded data.
            surfaceBuffer.upload();

            try (RenderPass pass = RenderSystem.getDevice().createCommandEncoder()
                    .createRenderPass(() -> "JM Offscreen Surface",
                            RenderPassLayouts.COLOR_DEPTH,
                            target.getColorTextureView(),
                            Optional.of(new Vector4f(0f, 0f, 0f, 0f)),
                            target.getDepthTextureView(),
                            OptionalDouble.of(1.0)))
            {
                RenderSystem.bindDefaultUniforms(pass);
                pass.setUniform("DynamicTransforms", dynamicTransforms);
                for (StagedElement stagedElement : staged)
                {
                    try
                    {
                        drawElement(pass, stagedElement.element(), stagedElement.draw());
                    }
                    catch (Throwable t)
                    {
                        Journeymap.getLogger().error("JmRenderDispatcher element failed: " + stagedElement.element().getClass().getSimpleName(), t);
                    }
                }
            }
        }
        catch (Throwable t)
        {
            Journeymap.getLogger().error("JmRenderDispatcher failed", t);
        }
        finally
        {
            // The frame is ended even after a failure, so the next dispatch starts from a fresh
            // frame.
            surfaceBuffer.endFrame();
        }
    }

    private static void stageElement(GuiElementRenderState element, List<StagedElement> staged)
    {
        try
        {
            RenderPipeline pipeline = element.pipeline().pipeline();
            StagedVertexBuffer.Draw draw = surfaceBuffer.appendDraw(pipeline.getVertexFormatBinding(0), pipeline.getPrimitiveTopology());
            element.buildVertices(surfaceBuffer.getVertexBuilder(draw));
            staged.add(new StagedElement(element, draw));
        }
        catch (Throwable t)
        {
            Journeymap.getLogger().error("JmRenderDispatcher failed to stage element: " + element.getClass().getSimpleName(), t);
        }
    }

    private static void drawElement(RenderPass pass, GuiElementRenderState element, StagedVertexBuffer.Draw draw)
    {
        StagedVertexBuffer.ExecuteInfo info = surfaceBuffer.getExecuteInfo(draw);
        // A draw that has no execute info is skipped without binding anything.
        if (info == null) return;

        // The pipeline is compiled per element for the pass's active subpass, so elements with
        // different pipelines can share one pass.
        pass.setPipeline(RenderSystem.getCompiledPipeline(element.pipeline().pipeline(), pass.activeSubpass()));

        TextureSetup setup = element.textureSetup();
        // Only non-null texture slots are bound; untextured pipelines such as flat masks bind
        // none.
        if (setup.texure0() != null) pass.setUniform("Sampler0", setup.texure0(), setup.sampler0());
        if (setup.texure1() != null) pass.setUniform("Sampler1", setup.texure1(), setup.sampler1());
        if (setup.texure2() != null) pass.setUniform("Sampler2", setup.texure2(), setup.sampler2());

        ScreenRectangle scissor = element.scissorArea();
        // The scissor is set or disabled for every element, so one element's clip never carries
        // over to the next.
        if (scissor != null)
        {
            pass.enableScissor(scissor.left(), scissor.top(), scissor.width(), scissor.height());
        }
        else
        {
            pass.disableScissor();
        }

        pass.setVertexBuffer(0, info.vertexBuffer().slice());
        pass.setIndexBuffer(info.indexBuffer(), info.indexType());
        // Each draw is a single instance, using the staged index range and base vertex.
        pass.drawIndexed(info.indexCount(), 1, info.firstIndex(), info.baseVertex(), 0);
    }

    private record StagedElement(GuiElementRenderState element, StagedVertexBuffer.Draw draw)
    {
    }
}
