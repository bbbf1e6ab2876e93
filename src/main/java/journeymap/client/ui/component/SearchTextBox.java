/*
 * A search field built on the vanilla edit box. It reserves a strip on the left for a spyglass
 * icon and redraws the text, cursor, hint, suggestion and selection shifted past that strip. It
 * reads the base box's private state, such as focus time, highlight position and colors, by
 * casting itself to the EditBoxAccessor mixin. getInnerWidth narrows the text area so that the
 * base class scrolls text to match the width drawn here. A click selects everything while the
 * current value is still contained in the construction value.
 */
package journeymap.client.ui.component;

import journeymap.client.Constants;
import journeymap.client.cartography.color.RGB;
import journeymap.client.texture.TextureCache;
import journeymap.common.mixin.client.EditBoxAccessor;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Util;

public class SearchTextBox extends EditBox {

    private static final WidgetSprites SPRITES = new WidgetSprites(
        Identifier.withDefaultNamespace("widget/text_field"),
        Identifier.withDefaultNamespace("widget/text_field_highlighted")
    );

    /**
     * May be null. The constructor substitutes an empty string only for the message component, and
     * mouseClicked skips its select-all check when this is null.
     */
    private final String initialValue;
    /**
     * Opaque black by default. It is used only when the box has no border and drawBackground is
     * true.
     */
    private int fillColor = 0xFF000000;
    private boolean drawBackground = true;

    public SearchTextBox(String value, Font fontRenderer, int width, int height) {
        // Adds 15 pixels for the icon. For example, a requested width of 100 gives a widget 115
        // wide, and getInnerWidth then yields 87.
        super(fontRenderer, 0, 0, width + 15, height, Constants.getStringTextComponent(value == null ? "" : value));
        this.initialValue = value;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        boolean clicked = super.mouseClicked(event, doubleClick);
        // contains is true whenever the current value is a substring of the initial one. An empty
        // box always matches, so that click selects everything.
        if (clicked && this.initialValue != null && this.initialValue.contains(this.getValue())) {
            selectAll();
        }

        return clicked;
    }

    @Override
    public void extractWidgetRenderState(GuiGraphicsExtractor graphics) {
        if (this.isVisible()) {
            if (this.isBordered()) {
                Identifier identifier = SPRITES.get(this.isActive(), this.isFocused());
                graphics.blitSprite(GuiPipeline.TEXTURED, identifier, this.getX(), this.getY(), this.getWidth(), this.getHeight());
            } else if (this.isDrawBackground()) {
                // Fills one pixel inside each edge of the widget.
                graphics.fill(this.getX() + 1, this.getY() + 1, this.getWidth() + this.getX() - 1, this.getHeight() + this.getY() - 1, fillColor);
            }


            int textColor = ((EditBoxAccessor) this).isEditable() ? ((EditBoxAccessor) this).getTextColor() : ((EditBoxAccessor) this).getUneditableTextColor();
            // Counts from the first visible character. It goes negative when the cursor has
            // scrolled off to the left.
            int cursorOffset = getCursorPosition() - displayPos;
            // Clips the text from the scroll position to whatever fits in the inner width.
            String visibleText = font.plainSubstrByWidth(getValue().substring(displayPos), getInnerWidth());
            boolean cursorInView = cursorOffset >= 0 && cursorOffset <= visibleText.length();
            // Blinks every 300 ms after focus. For example, 650 ms gives 650/300 = 2, which is
            // even, so the cursor is shown.
            boolean showCursor = this.isFocused() && (Util.getMillis() - ((EditBoxAccessor) this).getFocusTime()) / 300L % 2L == 0L && cursorInView;
            // Text starts after the search icon
            int textX = this.getX() + 4 + 15;
            // Centers 8-pixel glyphs vertically. For example, a height of 20 puts the text 6
            // pixels down.
            int textY = this.getY() + (this.height - 8) / 2;
            int textEndX = textX;
            // Keeps the selection anchor within the visible text so the substring call further
            // down cannot go out of bounds.
            int highlightOffset = Math.clamp(((EditBoxAccessor) this).getHighlightPos() - displayPos, 0, visibleText.length());
            if (!visibleText.isEmpty()) {
                // Only the part before the cursor is drawn first, so textEndX ends up at the
                // cursor's x position.
                String beforeCursor = cursorInView ? visibleText.substring(0, cursorOffset) : visibleText;
                FormattedCharSequence formattedText = ((EditBoxAccessor) this).invokeApplyFormat(beforeCursor, displayPos);
                graphics.text(this.font, formattedText, textX, textY, textColor);
                textEndX += this.font.width(formattedText) + 1;
            }


            int iconColor = isFocused() ? 0xFFFFFF : 0x808080;
            // Draws the 11x11 icon at getX()+4, one pixel above the text. It is white when focused
            // and gray otherwise.
            graphics.blit(GuiPipeline.TEXTURED, TextureCache.SPY_GLASS.enabled(), textX - 15, textY - 1, 0, 0, 11, 11, 11, 11, RGB.toArgb(iconColor, 1f));
            // True when the cursor is not at the end or the box is full. In that case a thin bar
            // is drawn instead of an underscore.
            boolean cursorInsideText = this.getCursorPosition() < this.getValue().length() || this.getValue().length() >= ((EditBoxAccessor) this).maxLength();
            int cursorX = textEndX;
            if (!cursorInView) {
                // A cursor outside the view is pinned to the right edge when it lies past the
                // view, or to the text start when it lies before it.
                cursorX = cursorOffset > 0 ? textX + this.width : textX;
            } else if (cursorInsideText) {
                // Takes back the one-pixel gap so the bar sits between characters and the rest of
                // the text continues from the same x.
                cursorX = textEndX - 1;
                textEndX--;
            }

            if (!visibleText.isEmpty() && cursorInView && cursorOffset < visibleText.length()) {
                // Draws the remainder from the cursor onward. Its format offset is the absolute
                // cursor position.
                graphics.text(this.font, ((EditBoxAccessor) this).invokeApplyFormat(visibleText.substring(cursorOffset), this.getCursorPosition()), textEndX, textY, textColor);
            }

            if (((EditBoxAccessor) this).getHint() != null && visibleText.isEmpty() && !this.isFocused()) {
                graphics.text(this.font, ((EditBoxAccessor) this).getHint(), textEndX, textY, textColor);
            }

            if (!cursorInsideText && ((EditBoxAccessor) this).getSuggestion() != null) {
                // Places any suggestion right after the cursor, and only when the cursor is at the
                // end.
                graphics.text(this.font, ((EditBoxAccessor) this).getSuggestion(), cursorX - 1, textY, -8355712);
            }

            if (showCursor) {
                if (cursorInsideText) {
                    graphics.fill(GuiPipeline.DEFAULT, cursorX, textY - 1, cursorX + 1, textY + 1 + this.font.lineHeight, -3092272);
                } else {
                    graphics.text(this.font, "_", cursorX, textY, textColor);
                }
            }

            if (highlightOffset != cursorOffset) {
                // The selection spans from the cursor x to the x of the clamped highlight offset,
                // in either direction.
                int highlightEndX = textX + this.font.width(visibleText.substring(0, highlightOffset));
                graphics.textHighlight(cursorX, textY - 1, highlightEndX - 1, textY + 1 + this.font.lineHeight, false);
            }
        }
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillColor(int fillColor, float alpha) {
        this.fillColor = RGB.toArgb(fillColor, alpha);
    }

    public boolean isDrawBackground() {
        return drawBackground;
    }

    public void setDrawBackground(boolean drawBackground) {
        this.drawBackground = drawBackground;
    }

    @Override
    public int getInnerWidth() {
        // Takes 28 pixels away for the icon and padding on both sides.
        return width - 28;
    }

    /**
     * Moves the cursor to the end without extending the selection, then anchors the highlight at
     * 0, so the whole value is selected.
     */
    public void selectAll() {
        moveCursorToEnd(false);
        setHighlightPos(0);
    }
}
