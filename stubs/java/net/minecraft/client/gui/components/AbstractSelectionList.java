/* Stand-in for the game's scrolling list: its entries, the selected one, rows of one height and the scroll. */
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.CommonComponents;

public abstract class AbstractSelectionList<E> extends AbstractWidget {
    protected final Minecraft minecraft;
    private final int itemHeight;
    private final List<E> children = new ArrayList<>();
    private E selected;
    /**
     * Nothing here changes scrollAmount, so it stays zero; the game's list scrolls by wheel and
     * scrollbar and clamps the amount on resize.
     */
    private double scrollAmount;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, CommonComponents.EMPTY);
        this.minecraft = minecraft;
        this.itemHeight = itemHeight;
    }

    public List<E> children() { return children; }

    public int addEntry(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    public int getItemCount() { return children.size(); }
    public int getItemHeight() { return itemHeight; }

    public E getSelected() { return selected; }
    public void setSelected(E entry) { this.selected = entry; }

    public double scrollAmount() { return scrollAmount; }

    public void updateSizeAndPosition(int width, int height, int x, int y) {
        setWidth(width);
        setHeight(height);
        setPosition(x, y);
    }

    public int getRowTop(int index) { return getY() + 4 - (int) scrollAmount + index * itemHeight; }

    protected E getEntryAtPosition(double mouseX, double mouseY) {
        int index = (int) Math.floor((mouseY - getY() - 4 + scrollAmount) / itemHeight);
        return isMouseOver(mouseX, mouseY) && index >= 0 && index < children.size() ? children.get(index) : null;
    }

    /**
     * The click selects the row directly without passing it to the entry, which in the game
     * handles the click itself.
     */
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        E entry = getEntryAtPosition(event.x(), event.y());
        if (entry == null) { return false; }
        setSelected(entry);
        setFocused(true);
        return true;
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) { }
}
