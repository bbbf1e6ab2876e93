/*
 * Exposes private members of GuiGraphicsExtractor to callers that cast it to this interface. It
 * offers an invoker for innerBlit, which takes a pipeline, a texture identifier, four ints, four
 * floats and a final int, plus accessors for the GUI render state and the scissor stack.
 */
package journeymap.common.mixin.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(GuiGraphicsExtractor.class)
public interface GuiGraphicsAccessor {
    @Invoker("innerBlit")
    void innerBlitInvoker(GuiPipeline pipeline, Identifier identifier, int x0, int x1, int y0, int y1, float u0, float u1, float v0, float v1, int color);

    @Accessor("guiRenderState")
    GuiRenderState jm$GuiRenderStateAccessor();

    @Accessor("scissorStack")
    GuiGraphicsExtractor.ScissorStack jm$ScissorStackAccessor();
}
