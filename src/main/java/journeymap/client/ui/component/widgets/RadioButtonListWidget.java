/*
 * Lays out a titled group of mutually exclusive radio buttons in a vertical layout: an underlined
 * aqua title above a grid holding one button per value. Subclasses create each button through
 * createRadioButton. When onPress is called with a pressed button, it clears every button, selects
 * that one and reports its value to the OnChange callback. The grid is filled in visitWidgets
 * rather than in the constructor, and the title's render pass also draws a gray frame around the
 * grid.
 */
package journeymap.client.ui.component.widgets;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import journeymap.client.cartography.color.RGB;
import journeymap.client.ui.component.buttons.RadioButton;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.network.chat.Component;

public abstract class RadioButtonListWidget<T> extends LinearLayout {
    private static class Title extends ColoredStringWidget {
        private final RadioButtonListWidget<?> parent;

        public Title(String key, Font font, RadioButtonListWidget<?> parent) {
            super(Component.translatable(key).withStyle(ChatFormatting.AQUA).withStyle(ChatFormatting.UNDERLINE), font);
            // The tooltip text comes from the same translation key with ".tooltip" appended.
            this.setTooltip(Tooltip.create(Component.translatable(key + ".tooltip")));
            this.parent = parent;
        }

        @Override
        public void extractWidgetRenderState(final GuiGraphicsExtractor guiGraphics) {
            int mouseX = guiGraphics.mouseX();
            int mouseY = guiGraphics.mouseY();
            // The frame is drawn before the title text and uses the grid's current position, so it
            // follows the grid wherever the layout places it.
            this.parent.extractRenderState(guiGraphics, mouseX, mouseY);
            super.extractWidgetRenderState(guiGraphics);
        }
    }

    protected static final int VERTICAL_PADDING = 3;
    protected static final int HORIZONTAL_PADDING = 6;

    protected final Collection<T> values;
    protected final int MAX_ROWS = 4;
    protected int columnCt = 1;
    protected T enabledValue;
    protected final Map<RadioButton, T> buttonValueMap;
    protected final GridLayout buttonGrid;
    protected final RadioButtonListWidget.OnChange<T> onChange;
    protected boolean gridBuilt;

    public RadioButtonListWidget(String titleKey, Collection<T> values, T enabledValue, RadioButtonListWidget.OnChange<T> onChange) {
        super(0, 0, LinearLayout.Orientation.VERTICAL);
        this.onChange = onChange;
        // The title is added first, so it sits above the grid in this vertical layout.
        this.addChild(new Title(titleKey, Minecraft.getInstance().font, this), LayoutSettings::alignHorizontallyCenter);
        // Six-pixel gap between the title and the button grid.
        this.spacing(HORIZONTAL_PADDING);

        this.values = values;
        this.enabledValue = enabledValue;
        this.buttonValueMap = new LinkedHashMap<>();
        this.buttonGrid = new GridLayout();
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> consumer) {
        // The grid is built on the first visit only: it creates the buttons through
        // createRadioButton, adds them to buttonValueMap and the grid, and adds the grid to this
        // layout once.
        if (!gridBuilt) {
            gridBuilt = true;
            buildButtonGrid();
        }

        super.visitWidgets(consumer);
    }

    protected void buildButtonGrid() {
        buttonGrid.rowSpacing(VERTICAL_PADDING + 1);
        buttonGrid.columnSpacing(VERTICAL_PADDING);

        int row = 0;
        int column = 0;
        for (T value : values) {
            // Wraps to a new column after MAX_ROWS buttons. With six values, the first four fill
            // rows 0 to 3 of column 0, the last two fill rows 0 and 1 of column 1, and columnCt
            // goes from 1 to 2.
            if (row >= MAX_ROWS) {
                column++;
                row = 0;
                columnCt++;
            }

            RadioButton button = createRadioButton(value);
            buttonValueMap.put(button, value);
            buttonGrid.addChild(button, row++, column);
        }

        this.addChild(buttonGrid, LayoutSettings::alignHorizontallyCenter);
    }

    abstract RadioButton createRadioButton(T value);

    protected void onPress(Button button) {
        // The cast requires the pressed button to be a RadioButton; any other Button throws
        // ClassCastException.
        RadioButton radio = (RadioButton) button;
        // Every button is cleared before the pressed one is set, so exactly one stays selected;
        // the map lookup passes null to onChange if the button was never added to buttonValueMap.
        buttonValueMap.forEach((b, t) -> b.setState(false));
        radio.setState(true);
        onChange.onChange(buttonValueMap.get(radio));
    }

    protected void extractRenderState(final GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        int startX = buttonGrid.getX() - HORIZONTAL_PADDING;
        int startY = buttonGrid.getY() - VERTICAL_PADDING;
        // Here width and height hold the right and bottom coordinates, not sizes. For a grid at
        // x=100 with width 50, startX is 94 and the right edge 156, six pixels beyond the grid on
        // each side. For a grid at y=40 with height 30, startY is 37 and the bottom 73, three
        // pixels beyond.
        int width = startX + buttonGrid.getWidth() + HORIZONTAL_PADDING + HORIZONTAL_PADDING;
        int height = startY + buttonGrid.getHeight() + VERTICAL_PADDING + VERTICAL_PADDING;

        int color = RGB.DARK_GRAY_RGBA;

        // top line
        guiGraphics.horizontalLine(startX, width, startY, color);

        // bottom line
        guiGraphics.horizontalLine(startX, width, height, color);

        // left line
        guiGraphics.verticalLine(startX, startY, height, color);

        // right line
        guiGraphics.verticalLine(width, startY, height, color);
    }

    /**
     * Callback that receives the value mapped to the newly selected button.
     */
    public interface OnChange<T> {
        void onChange(T value);
    }
}
