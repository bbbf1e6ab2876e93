/*
 * Draws a colored text label that keeps the same on-screen size whatever the GUI scale. It divides
 * its width and height by the factor read from scaleFactorSupplier and draws the label at the
 * inverse of that factor. The supplier is read on every call, so a change in the factor applies on
 * the next layout or render.
 */
package journeymap.client.ui.component.widgets;

import java.util.function.DoubleSupplier;

import journeymap.client.render.draw.DrawUtil;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class UnscaledStringWidget extends ColoredStringWidget {

    private final DoubleSupplier scaleFactorSupplier;
    private GuiGraphicsExtractor graphics;

    public UnscaledStringWidget(int width, int height, Component message, Font font, DoubleSupplier scaleFactorSupplier) {
        super(width, height, message, font);
        this.scaleFactorSupplier = scaleFactorSupplier;
    }

    @Override
    public int getWidth() {
        // The text width is divided by the factor but never drops below the stored width: text 60
        // wide with factor 3 gives 20, so a stored width of 10 yields 20.
        return Math.max(super.width, (int) Math.round(getFont().width(getMessage()) / scaleFactorSupplier.getAsDouble()));
    }

    @Override
    public int getHeight() {
        // With factor 2, 9 / 2 = 4.5 rounds to 5, unless the stored height is larger.
        return Math.max(super.height, (int) Math.round(getFont().lineHeight / scaleFactorSupplier.getAsDouble()));
    }

    public UnscaledStringWidget setColor(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return this.color;
    }

    @Override
    public Component getMessage() {
        // Works on a copy, so the stored message keeps its own style; the color is reapplied on
        // every call, so setColor takes effect at once.
        return super.getMessage().copy().withStyle(style -> style.withColor(this.color));
    }

    @Override
    public void extractWidgetRenderState(final GuiGraphicsExtractor guiGraphics) {
        double scale = 1 / scaleFactorSupplier.getAsDouble();
        // The label is centred on the widget's middle point and drawn at 1/factor scale, which
        // cancels the GUI scale.
        DrawUtil.drawLabel(guiGraphics, getMessage(), getX() + getWidth() / 2, getY() + getHeight() / 2, DrawUtil.HAlign.Center, DrawUtil.VAlign.Middle, 0, 0F, this.getColor(), this.alpha, scale, true);
    }


}
