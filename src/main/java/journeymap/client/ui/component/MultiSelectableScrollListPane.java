/*
 * Keeps a list of selected entries next to the single primary selection that the base scroll list
 * tracks, so that several rows can be marked at once. setSelected chooses how a click changes
 * both: a plain click replaces the list, a control-click toggles the entry, keyboard Tab moves the
 * entry to the end of the list, and null clears the list. selectAll, setSelectedAndKeepCurrent and
 * the isSelectedItem checks read or grow the same list. extractItem draws a highlight only around
 * the primary entry.
 */
package journeymap.client.ui.component;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.InputType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class MultiSelectableScrollListPane<T extends Slot> extends ScrollListPane<T>
{
    private final List<Slot> selectedElements = new ArrayList<>();

    public MultiSelectableScrollListPane(Minecraft mc, int x, int y, int width, int height, int slotHeight)
    {
        super(mc, x, y, width, height, slotHeight);
    }

    public int getTotalItemHeight()
    {
        // Each row takes the item height, plus 4 pixels of padding; for example, 5 rows of 20 give
        // 104.
        return this.getItemHeight() * this.getItemCount() + 4;
    }

    public void selectAll()
    {
        if (children().isEmpty())
        {
            return;
        }
        selectedElements.clear();
        selectedElements.addAll(children());
        // Makes sure a primary entry exists after select-all, so the first row becomes primary if
        // none was chosen.
        if (getSelected() == null)
        {
            super.setSelected(children().get(0));
        }
    }

    public List<Slot> getAllSelected()
    {
        // Gives callers the live list, so any change they make to it changes the selection.
        return selectedElements;
    }

    public int getSelectedCount()
    {
        return selectedElements.size();
    }

    @Override
    public void setSelected(@Nullable Slot entry)
    {
        // Tab navigation never clears the list; removing and re-adding the entry moves it to the
        // end without making a duplicate.
        if (minecraft.getLastInputType().equals(InputType.KEYBOARD_TAB))
        {
            super.setSelected(entry);
            selectedElements.remove(entry);
            selectedElements.add(entry);
            return;
        }
        if (entry == null)
        {
            selectedElements.clear();
        }
        else if (Minecraft.getInstance().hasControlDown())
        {
            // A control-click on an entry that is already selected deselects it and returns early.
            // The primary entry then moves to the first remaining entry, or is cleared when
            // nothing is left.
            if (selectedElements.remove(entry))
            {
                if (selectedElements.isEmpty())
                {
                    super.setSelected(null);
                }
                else if (getSelected() == entry)
                {
                    super.setSelected(selectedElements.get(0));
                }
                return;
            }
            else
            {
                selectedElements.add(entry);
            }
        }
        else
        {
            selectedElements.clear();
            selectedElements.add(entry);
        }
        super.setSelected(entry);
    }

    public void setSelectedAndKeepCurrent(Slot entry)
    {
        if (!selectedElements.contains(entry))
        {
            selectedElements.add(entry);
        }
    }

    @Override
    public boolean isSelectedItem(int slotIndex)
    {

        // The slot index must be a valid index into children(), or get throws.
        return selectedElements.contains(children().get(slotIndex));
    }

    public boolean isSelectedItem(Slot entry)
    {
        return selectedElements.contains(entry);
    }

    @Override
    public void extractItem(GuiGraphicsExtractor guiGraphics, Slot<T> entry)
    {
        // Only the primary entry gets an outline, white when the list is focused and grey
        // otherwise.
        if (entriesCanBeSelected() && (getSelected() == entry))
        {
            int color = this.isFocused() ? 0xFFFFFFFF : 0xFF808080;
            extractSelection(guiGraphics, entry, color);
        }
        entry.extractContent(guiGraphics, Objects.equals(getHovered(), entry));
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, PoseStack poseStack, int mouseX, int mouseY, float partialTick)
    {

    }
}
