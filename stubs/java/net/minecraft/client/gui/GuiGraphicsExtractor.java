/*
 * Stand-in for the game's GUI drawing context of one frame: each draw call becomes an element of
 * the frame's GuiRenderState, under the current pose and scissor.
 */
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.state.gui.*;
import net.minecraft.client.renderer.texture.TextureHandle;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.textures.FilterMode;
import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
    private final Minecraft minecraft;
    private final GuiRenderState guiRenderState;
    private final ScissorStack scissorStack = new ScissorStack();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int mouseX, mouseY;
    private final float partialTicks;

    public GuiGraphicsExtractor(Minecraft minecraft, GuiRenderState guiRenderState, int mouseX, int mouseY, float partialTicks) {
        this.minecraft = minecraft;
        this.guiRenderState = guiRenderState;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.partialTicks = partialTicks;
    }

    public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }
    public int guiHeight() { return minecraft.getWindow().getGuiScaledHeight(); }

    public int mouseX() { return mouseX; }
    public int mouseY() { return mouseY; }

    public float partialTicks() { return partialTicks; }
    public Matrix3x2fStack pose() { return pose; }

    /**
     * The rectangle ignores the pose here; the game transforms it by the current pose first.
     */
    public void enableScissor(int x0, int y0, int x1, int y1) { scissorStack.push(new ScreenRectangle(x0, y0, x1 - x0, y1 - y0)); }
    public void disableScissor() { scissorStack.pop(); }

    public void fill(int x0, int y0, int x1, int y1, int color) { fill(GuiPipeline.DEFAULT, x0, y0, x1, y1, color); }

    public void fill(GuiPipeline pipeline, int x0, int y0, int x1, int y1, int color) {
        guiRenderState.submitGuiElement(new ColoredRectangleRenderState(pipeline, new Matrix3x2f(pose), Math.min(x0, x1), Math.min(y0, y1),
                Math.max(x0, x1), Math.max(y0, y1), color, scissorStack.peek()));
    }

    public void horizontalLine(int x0, int x1, int y, int color) { fill(Math.min(x0, x1), y, Math.max(x0, x1) + 1, y + 1, color); }
    public void verticalLine(int x, int y0, int y1, int color) { fill(x, Math.min(y0, y1) + 1, x + 1, Math.max(y0, y1), color); }

    public void textHighlight(int x0, int y0, int x1, int y1, boolean invert) { fill(x0, y0, x1, y1, 0xFF0000FF); }
    /**
     * The font is unused here, unlike the game, which lays out the glyphs with it.
     */
    public void text(Font font, String text, int x, int y, int color) { guiRenderState.submitGuiElement(new GuiTextRenderState(text, new Matrix3x2f(pose), x, y, color, scissorStack.peek())); }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color) { text(font, text.text(), x, y, color); }
    public void text(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color); }

    /**
     * The whole texture is drawn; the game looks the sprite up in the GUI atlas and uses its
     * region and scaling.
     */
    public void blitSprite(GuiPipeline pipeline, Identifier sprite, int x, int y, int width, int height) { innerBlit(pipeline, sprite, x, x + width, y, y + height, 0, 1, 0, 1, -1); }
    public void blit(GuiPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) { innerBlit(pipeline, texture, x, x + width, y, y + height, u / textureWidth, (u + width) / textureWidth, v / textureHeight, (v + height) / textureHeight, color); }

    private void innerBlit(GuiPipeline pipeline, Identifier texture, int x0, int x1, int y0, int y1, float u0, float u1, float v0, float v1, int color) {
        TextureHandle handle = minecraft.getTextureManager().getTexture(texture);
        TextureSetup setup = TextureSetup.singleTexture(handle.textureView(), RenderSystem.getSamplerCache().getRepeat(FilterMode.NEAREST));
        guiRenderState.submitGuiElement(new BlitRenderState(pipeline, setup, new Matrix3x2f(pose), x0, y0, x1, y1, u0, u1, v0, v1, color, scissorStack.peek(), null));
    }

    public static class ScissorStack {
        private final Deque<ScreenRectangle> stack = new ArrayDeque<>();

        public ScreenRectangle push(ScreenRectangle rectangle) {
            ScreenRectangle top = stack.peekLast();
            stack.addLast(top == null ? rectangle : top.intersection(rectangle));
            return stack.peekLast();
        }

        public ScreenRectangle pop() {
            // An empty stack throws NoSuchElementException here; the game throws
            // IllegalStateException for scissor underflow.
            stack.removeLast();
            return stack.peekLast();
        }

        public ScreenRectangle peek() { return stack.peekLast(); }
    }
}
