/* Stand-in for a layout that stacks its children in a row or a column. */
package net.minecraft.client.gui.layouts;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;

public class LinearLayout extends AbstractLayout {
    private final Orientation orientation;
    private final List<Child> children = new ArrayList<>();
    private final int minWidth, minHeight;
    private int spacing;

    public LinearLayout(int width, int height, Orientation orientation) {
        this.minWidth = width;
        this.minHeight = height;
        this.orientation = orientation;
    }

    public <T extends LayoutElement> T addChild(T child, Consumer<LayoutSettings> settings) {
        LayoutSettings s = new LayoutSettings();
        settings.accept(s);
        children.add(new Child(child, s));
        return child;
    }

    public <T extends LayoutElement> T addChild(T child) {
        return addChild(child, s -> { });
    }

    public LinearLayout spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    @Override
    public void arrangeElements() {
        boolean vertical = orientation == Orientation.VERTICAL;
        int across = vertical ? minWidth : minHeight, along = 0;
        for (Child c : children) {
            if (c.element() instanceof Layout layout) { layout.arrangeElements(); }
            across = Math.max(across, vertical ? c.element().getWidth() : c.element().getHeight());
        }
        for (Child c : children) {
            LayoutElement e = c.element();
            // Both orientations read xAlignment, so a horizontal row places children vertically by
            // it; the game's layout uses yAlignment across a row.
            int offset = Math.round((across - (vertical ? e.getWidth() : e.getHeight())) * c.settings().xAlignment);
            if (vertical) {
                e.setX(x + offset);
                e.setY(y + along);
            } else {
                e.setX(x + along);
                e.setY(y + offset);
            }
            if (e instanceof Layout layout) { layout.arrangeElements(); }
            along += (vertical ? e.getHeight() : e.getWidth()) + spacing;
        }
        along = Math.max(0, along - spacing);
        width = vertical ? across : Math.max(minWidth, along);
        height = vertical ? Math.max(minHeight, along) : across;
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> consumer) { children.forEach(c -> c.element().visitWidgets(consumer)); }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private record Child(LayoutElement element, LayoutSettings settings) { }
}
