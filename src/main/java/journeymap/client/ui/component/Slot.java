/* A row of a scroll list pane: its bounds, set by the pane before drawing, and its content. */
package journeymap.client.ui.component;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class Slot<T> {
    protected int x, y, width, height;

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract void extractContent(GuiGraphicsExtractor graphics, boolean hovered);
}
