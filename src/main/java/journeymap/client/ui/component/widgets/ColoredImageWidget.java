/*
 * Draws a fixed texture as a passive, tinted image with an optional one-pixel outline. The static
 * texture factory builds an Image at (0,0), so callers must position it afterwards. The base class
 * turns off everything interactive: no click sound, no narration, always reported inactive and
 * never reachable by focus navigation. Each render pass draws the outline first and then blits the
 * texture, so the image is painted over the outline.
 */
package journeymap.client.ui.component.widgets;

import javax.annotation.Nullable;

import journeymap.client.cartography.color.RGB;
import journeymap.client.render.draw.DrawUtil;
import journeymap.client.texture.TextureCache;

import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.resources.Identifier;

public abstract class ColoredImageWidget extends AbstractWidget {
    ColoredImageWidget(int x, int y, int width, int height) {
        super(x, y, width, height, CommonComponents.EMPTY);
    }

    /**
     * Width and height set the widget's layout bounds and outline size, while textureWidth and
     * textureHeight decide how large the texture is drawn.
     */
    public static ColoredImageWidget texture(int width, int height, Identifier texture, int textureWidth, int textureHeight, int color, boolean blur) {
        return new ColoredImageWidget.Image(0, 0, width, height, texture, textureWidth, textureHeight, color, blur);
    }

    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
    }

    @Override
    public void playDownSound(SoundManager handler) {
    }

    @Override
    public boolean isActive() {
        // Always false, whatever the inherited active flag holds, so the widget is always reported
        // as inactive.
        return false;
    }

    @Override
    @Nullable
    public ComponentPath nextFocusPath(FocusNavigationEvent event) {
        // Returning null keeps keyboard or tab navigation from ever landing on this widget.
        return null;
    }

    public abstract void setColor(int color);

    public abstract int getColor();

    public abstract void setOutline(boolean enabled);

    public abstract void setOutlineColor(int color);

    /**
     * Render an image from a texture.
     */
    public static class Image extends ColoredImageWidget {
        private Identifier texture;
        private final int textureWidth;
        private final int textureHeight;
        private int color;
        private final boolean blur;

        public Image(int x, int y, int width, int height, Identifier texture, int textureWidth, int textureHeight, int color, boolean blur) {
            super(x, y, width, height);
            this.texture = texture;
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
            // The constructor passes the color through RGB.floats with 255 and back through
            // RGB.toInteger, whereas setColor stores its argument as given.
            this.color = RGB.toInteger(RGB.floats(color, 255f));
            this.blur = blur;
        }

        private boolean outline = false;
        protected int outlineColor = -1;

        protected void extractWidgetRenderState(final GuiGraphicsExtractor guiGraphics) {
            int mouseX = guiGraphics.mouseX();
            int mouseY = guiGraphics.mouseY();
            float partialTick = guiGraphics.partialTicks();
            // The returned texture is not used here; the blit below draws by identifier through
            // getTexture().
            TextureCache.getTexture(this.texture);

            // Drawn before the blit, so the image is painted on top of the outline.
            if (outline) {
                drawOutline(guiGraphics, mouseX, mouseY, partialTick);
            }

            // The texture is drawn 1:1 at textureWidth by textureHeight from UV origin (0,0),
            // whatever the widget's own width and height, with the tint's alpha fixed at 1.0.
            guiGraphics.blit(GuiPipeline.TEXTURED, this.getTexture(), this.getX(), this.getY(), 0.0F, 0.0F, this.textureWidth, this.textureHeight, this.textureWidth, this.textureHeight, RGB.toArgb(this.color, 1.0F));
        }

        protected void drawOutline(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Grows the widget bounds by one pixel on every side: a widget at (10,10) sized 20x20
            // gives a rectangle at (9,9) sized 22x22.
            DrawUtil.drawRectangle(guiGraphics, getX() - 1, getY() - 1,
                    getWidth() + 2, getHeight() + 2, outlineColor, 1F);
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return this.color;
        }

        public void setOutline(boolean outline) {
            this.outline = outline;
        }

        public void setOutlineColor(int outlineColor) {
            this.outlineColor = outlineColor;
        }

        protected Identifier getTexture() {
            return this.texture;
        }

        public void setTexture(Identifier texture) {
            // Takes effect on the next render, since every render pass reads the texture through
            // getTexture().
            this.texture = texture;
        }

    }

}
