/* A text label drawn in its own colour, centred in its bounds. */
package journeymap.client.ui.component.widgets;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class ColoredStringWidget extends AbstractWidget {
    private final Font font;
    /**
     * This is RGB without alpha. The draw ORs in full alpha, so the top byte always ends up
     * opaque.
     */
    protected int color = 0xFFFFFF;

    /**
     * The widget is sized exactly to the text, so the centring in extractWidgetRenderState leaves
     * no margin.
     */
    public ColoredStringWidget(Component message, Font font) {
        this(font.width(message), font.lineHeight, message, font);
    }

    public ColoredStringWidget(int width, int height, Component message, Font font) {
        super(0, 0, width, height, message);
        this.font = font;
    }

    public Font getFont() {
        return font;
    }

    @Override
    public void extractWidgetRenderState(GuiGraphicsExtractor graphics) {
        Component message = getMessage();
        // The horizontal centre uses the current message width, so a changed message stays
        // centred. The vertical centre uses a fixed 8-pixel glyph height; for example, a height of
        // 20 gives a top offset of 6.
        graphics.text(font, message, getX() + (getWidth() - font.width(message)) / 2, getY() + (getHeight() - 8) / 2, 0xFF000000 | color);
    }

    /**
     * Left empty, so the widget adds nothing to narration.
     */
    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
    }
}
