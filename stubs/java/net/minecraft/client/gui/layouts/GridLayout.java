/* Stand-in for a layout that places its children in rows and columns. */
package net.minecraft.client.gui.layouts;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;

public class GridLayout extends AbstractLayout {
    private final List<Cell> cells = new ArrayList<>();
    private int rowSpacing, columnSpacing;

    public GridLayout rowSpacing(int spacing) {
        this.rowSpacing = spacing;
        return this;
    }

    public GridLayout columnSpacing(int spacing) {
        this.columnSpacing = spacing;
        return this;
    }

    public <T extends LayoutElement> T addChild(T child, int row, int column) {
        cells.add(new Cell(child, row, column));
        return child;
    }

    /**
     * Nested layouts are not arranged here, and each child sits at its cell's top-left with no
     * spans or alignment; the game's grid does all three.
     */
    @Override
    public void arrangeElements() {
        int rows = cells.stream().mapToInt(Cell::row).max().orElse(-1) + 1;
        int columns = cells.stream().mapToInt(Cell::column).max().orElse(-1) + 1;
        int[] colWidth = new int[columns], rowHeight = new int[rows];
        for (Cell c : cells) {
            colWidth[c.column()] = Math.max(colWidth[c.column()], c.element().getWidth());
            rowHeight[c.row()] = Math.max(rowHeight[c.row()], c.element().getHeight());
        }
        for (Cell c : cells) {
            int cx = x, cy = y;
            for (int i = 0; i < c.column(); i++) { cx += colWidth[i] + columnSpacing; }
            for (int i = 0; i < c.row(); i++) { cy += rowHeight[i] + rowSpacing; }
            c.element().setX(cx);
            c.element().setY(cy);
        }
        width = Math.max(0, java.util.Arrays.stream(colWidth).sum() + columnSpacing * (columns - 1));
        height = Math.max(0, java.util.Arrays.stream(rowHeight).sum() + rowSpacing * (rows - 1));
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> consumer) { cells.forEach(c -> c.element().visitWidgets(consumer)); }

    private record Cell(LayoutElement element, int row, int column) { }
}
