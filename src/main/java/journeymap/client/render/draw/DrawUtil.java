/* Drawing helpers for the GUI: outlined rectangles and aligned, scaled labels. */
package journeymap.client.render.draw;

import journeymap.client.cartography.color.RGB;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public final class DrawUtil {
    private DrawUtil() {
    }

    /** A one-pixel outline of the rectangle. */
    public static void drawRectangle(GuiGraphicsExtractor graphics, double x, double y, double width, double height, int color, float alpha) {
        int argb = RGB.toArgb(color, alpha);
        // Corners are truncated to ints, and the outline covers columns x0 to x1 - 1 and rows y0
        // to y1 - 1. For example, x 10 with width 5 gives columns 10 to 14.
        int x0 = (int) x, y0 = (int) y, x1 = (int) (x + width), y1 = (int) (y + height);
        // The top and bottom rows span the full width. The two side columns run from y0 + 1 to y1
        // - 1, so the corner pixels are filled only once.
        graphics.fill(x0, y0, x1, y0 + 1, argb);
        graphics.fill(x0, y1 - 1, x1, y1, argb);
        graphics.fill(x0, y0 + 1, x0 + 1, y1 - 1, argb);
        graphics.fill(x1 - 1, y0 + 1, x1, y1 - 1, argb);
    }

    /** Draws text at fontScale, placed against (x, y) by the alignments, over a background when bgAlpha is above 0. */
    public static void drawLabel(GuiGraphicsExtractor graphics, Component text, double x, double y, HAlign hAlign, VAlign vAlign,
                                 int bgColor, float bgAlpha, int color, float alpha, double fontScale, boolean fontShadow) {
        Font font = Minecraft.getInstance().font;
        int width = font.width(text);
        // Offsets are in unscaled font pixels and are applied after the scale below, so the
        // alignment holds at any fontScale. For example, a 40-pixel-wide centred label starts at
        // -20.
        int left = switch (hAlign) {
            case Left -> 0;
            case Center -> -width / 2;
            case Right -> -width;
        };
        int top = switch (vAlign) {
            case Above -> -font.lineHeight;
            case Middle -> -font.lineHeight / 2;
            case Below -> 0;
        };
        // The push and pop keep the translate and scale from carrying over into whatever is drawn
        // after the label.
        graphics.pose().pushMatrix();
        graphics.pose().translate((float) x, (float) y);
        graphics.pose().scale((float) fontScale, (float) fontScale);
        if (bgAlpha > 0) {
            // The background pads 2 pixels to the left, right and top of the text, but only 1
            // pixel below the line.
            graphics.fill(left - 2, top - 2, left + width + 2, top + font.lineHeight + 1, RGB.toArgb(bgColor, bgAlpha));
        }
        graphics.text(font, text, left, top, RGB.toArgb(color, alpha));
        graphics.pose().popMatrix();
    }

    public enum HAlign {
        Left, Center, Right
    }

    public enum VAlign {
        Above, Middle, Below
    }
}
