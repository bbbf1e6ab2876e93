/* A scroll list row whose content is a layout of widgets, placed at the row's position. */
package journeymap.client.ui.component;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.layouts.Layout;
import net.minecraft.client.gui.layouts.LinearLayout;

public abstract class LayoutSlot extends Slot<LayoutSlot> {
    protected final LinearLayout layout = new LinearLayout(0, 0, LinearLayout.Orientation.HORIZONTAL);

    public Layout getLayout() {
        return layout;
    }

    /** Adds the row's widgets to its layout. */
    public abstract void init();

    public void repositionElements() {
        layout.setX(x);
        layout.setY(y);
        layout.arrangeElements();
    }

    @Override
    public void extractContent(GuiGraphicsExtractor graphics, boolean hovered) {
        repositionElements();
    }
}
