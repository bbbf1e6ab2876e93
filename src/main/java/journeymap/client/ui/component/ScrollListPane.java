/*
 * A scrolling list of slots with one selected slot. Rows are laid out listWidth wide, centred in
 * the pane, and drawn inside the pane's bounds; the scrollbar sits at scrollbarX.
 */
package journeymap.client.ui.component;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;

/**
 * Rows get their bounds only while extractWidgetRenderState draws them, so a Slot's x, y, width
 * and height are current only from the first frame on.
 */
public class ScrollListPane<T extends Slot> extends AbstractSelectionList<T> {
    protected int scrollbarX;
    protected int listWidth;
    private T hovered;

    /**
     * The super constructor is given y but not x, so updateSize then sets the real position,
     * scrollbar column and list width.
     */
    public ScrollListPane(Minecraft mc, int x, int y, int width, int height, int slotHeight) {
        super(mc, width, height, y, slotHeight);
        updateSize(width, height, x, y);
    }

    public void updateSize(int width, int height, int x, int y) {
        updateSizeAndPosition(width, height, x, y);
        // scrollbarX sits 6 pixels in from the right edge; for example, x 10 with width 200 gives
        // 204. listWidth is reset to the full width on every resize, so a narrower width set
        // through setListWidth has to be set again after updateSize.
        this.scrollbarX = x + width - 6;
        this.listWidth = width;
    }

    public void setListWidth(int listWidth) {
        this.listWidth = listWidth;
    }

    public List<T> getRootSlots() {
        return children();
    }

    /**
     * The cast is not checked at runtime, so the caller has to pass a T or null.
     */
    @SuppressWarnings("unchecked")
    public void setSelected(@Nullable Slot entry) {
        super.setSelected((T) entry);
    }

    /**
     * slotIndex must lie within the children list. The selection is compared with equals against
     * that row.
     */
    public boolean isSelectedItem(int slotIndex) {
        return Objects.equals(getSelected(), children().get(slotIndex));
    }

    protected boolean entriesCanBeSelected() {
        return true;
    }

    protected T getHovered() {
        return hovered;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics) {
        // hovered is refreshed once per frame, before any row is drawn, so extractItem compares
        // each row against this frame's mouse position.
        hovered = getEntryAtPosition(graphics.mouseX(), graphics.mouseY());
        extractBackground(graphics, new PoseStack(), graphics.mouseX(), graphics.mouseY(), graphics.partialTicks());
        // The scissor clips rows scrolled partly outside the pane to the pane's bounds.
        graphics.enableScissor(getX(), getY(), getX() + width, getY() + height);
        // Rows are centred in the pane. For example, width 200 with listWidth 160 leaves a
        // 20-pixel inset on each side.
        int left = getX() + (width - listWidth) / 2;
        for (int i = 0; i < children().size(); i++) {
            T entry = children().get(i);
            entry.setBounds(left, getRowTop(i), listWidth, getItemHeight());
            extractItem(graphics, entry);
        }
        graphics.disableScissor();
    }

    protected void extractItem(GuiGraphicsExtractor graphics, Slot<T> entry) {
        // The selection frame is drawn before the row content, so the content sits on top of it.
        // The frame is white while the pane has focus and grey otherwise.
        if (entriesCanBeSelected() && getSelected() == entry) {
            extractSelection(graphics, entry, isFocused() ? 0xFFFFFFFF : 0xFF808080);
        }
        entry.extractContent(graphics, Objects.equals(getHovered(), entry));
    }

    protected void extractSelection(GuiGraphicsExtractor graphics, Slot<T> entry, int color) {
        // Fills a rectangle one pixel larger on every side in the frame colour, then fills black
        // over the row itself, which leaves a one-pixel border.
        graphics.fill(entry.x - 1, entry.y - 1, entry.x + entry.width + 1, entry.y + entry.height + 1, color);
        graphics.fill(entry.x, entry.y, entry.x + entry.width, entry.y + entry.height, 0xFF000000);
    }

    public void extractBackground(GuiGraphicsExtractor graphics, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // A half-transparent black fill covers the whole pane behind the rows.
        graphics.fill(getX(), getY(), getX() + width, getY() + height, 0x80000000);
    }
}
