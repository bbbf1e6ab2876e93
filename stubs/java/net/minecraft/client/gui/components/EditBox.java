/* Stand-in for the game's text box: its value, cursor, selection, scroll and colours. */
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public class EditBox extends AbstractWidget {
    protected final Font font;
    protected int displayPos;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private boolean isEditable = true;
    private int textColor = 0xFFE0E0E0;
    private int textColorUneditable = 0xFF707070;
    private long focusedTime;
    private int cursorPos;
    private int highlightPos;
    private Component hint;
    private String suggestion;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    private FormattedCharSequence applyFormat(String text, int offset) { return FormattedCharSequence.forward(text, Style.EMPTY); }
    public String getValue() { return value; }

    /**
     * No filter or responder runs here; the game's setValue checks its filter first and then calls
     * the responder.
     */
    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        moveCursorToEnd(false);
    }

    public int getCursorPosition() { return cursorPos; }
    public void moveCursorToEnd(boolean select) { moveCursorTo(value.length(), select); }

    public void moveCursorTo(int pos, boolean select) {
        cursorPos = Math.clamp(pos, 0, value.length());
        if (!select) { highlightPos = cursorPos; }
        scrollTo(cursorPos);
    }

    public void setHighlightPos(int pos) {
        highlightPos = Math.clamp(pos, 0, value.length());
        scrollTo(highlightPos);
    }

    private void scrollTo(int pos) {
        displayPos = Math.min(displayPos, value.length());
        if (pos < displayPos) { displayPos = pos; }
        while (displayPos < pos && font.width(value.substring(displayPos, pos)) > getInnerWidth()) { displayPos++; }
    }

    public int getInnerWidth() { return bordered ? width - 8 : width; }
    public boolean isBordered() { return bordered; }

    public boolean isVisible() { return visible; }


    public void setHint(Component hint) { this.hint = hint; }
    public void setSuggestion(String suggestion) { this.suggestion = suggestion; }

    @Override
    public void setFocused(boolean focused) {
        if (focused && !isFocused()) { focusedTime = Util.getMillis(); }
        super.setFocused(focused);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (!isVisible() || !isMouseOver(event.x(), event.y())) { return false; }
        setFocused(true);
        int clickX = (int) event.x() - getX() - (bordered ? 4 : 0);
        moveCursorTo(displayPos + font.plainSubstrByWidth(value.substring(displayPos), clickX).length(), false);
        return true;
    }

    /**
     * The text starts 4 pixels in even when unbordered and is not cut to the inner width, with no
     * border, cursor, selection, hint or suggestion; the game starts unbordered text at the edge
     * and draws those parts.
     */
    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics) { graphics.text(font, value.substring(displayPos), getX() + 4, getY() + (height - 8) / 2, isEditable ? textColor : textColorUneditable); }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) { }
}
