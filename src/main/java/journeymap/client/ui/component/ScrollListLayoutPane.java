/*
 * Shows a scroll list whose rows are layout slots, each holding its own widgets. Sizing shifts the
 * pane 3 pixels left and keeps 7 pixels for the scrollbar. Initialisation, repositioning, widget
 * visiting and drawing are passed on to every root slot's layout.
 */
package journeymap.client.ui.component;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;

public class ScrollListLayoutPane<T extends LayoutSlot> extends ScrollListPane<T>
{
    protected final int offset = 7;

    public ScrollListLayoutPane(
            Minecraft mc, int x, int y, int width, int height, int slotHeight)
    {
        super(mc, x, y, width, height, slotHeight);
    }

    @Override
    public void updateSize(int width, int height, int x, int y)
    {
        // Uses the unshifted x for the scrollbar. If the base call leaves width at 200 with x 10,
        // scrollbarX becomes 203 and listWidth becomes 193.
        super.updateSizeAndPosition(width, height, x - 3, y);
        this.scrollbarX = this.width + x - offset;
        this.listWidth = this.width - offset;

    }

    @Override
    public void setListWidth(int listWidth)
    {
        // Centres the list and puts the scrollbar 7 pixels inside its right edge; for example,
        // width 200 and listWidth 160 give scrollbarX 173 and listWidth 153.
        this.scrollbarX = (this.width + listWidth) / 2 - offset;
        this.listWidth = listWidth - offset;
    }

    public void visitSlots(Consumer<AbstractWidget> action)
    {
        this.getRootSlots().forEach(slot -> slot.getLayout().visitWidgets(action));
    }

    public void initSlots()
    {
        this.getRootSlots().forEach(LayoutSlot::init);
    }

    public void repositionSlots()
    {
        this.getRootSlots().forEach(LayoutSlot::repositionElements);
    }

    @Override
    protected void extractItem(GuiGraphicsExtractor guiGraphics, Slot<T> entry)
    {
        // Every entry must be a LayoutSlot, or this cast throws. The base row is drawn first, so
        // the slot's widgets are painted over it.
        LayoutSlot layoutSlot = (LayoutSlot) entry;
        super.extractItem(guiGraphics, entry);
        layoutSlot.getLayout().visitWidgets(widget -> widget.extractRenderState(guiGraphics));
    }


}
