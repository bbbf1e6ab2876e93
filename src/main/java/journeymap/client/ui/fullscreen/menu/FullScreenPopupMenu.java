/*
 * The fullscreen map's context menu, opened at a click location with options for a block (create a
 * waypoint there) or for a selected waypoint (remove it). A choice needs a press and its release
 * on an entry within one pass; resetPass starts a fresh pass, so a press made before the menu
 * opened is not taken as a choice.
 */
package journeymap.client.ui.fullscreen.menu;

import java.util.ArrayList;
import java.util.List;

import journeymap.client.Constants;
import journeymap.client.ui.fullscreen.Fullscreen;
import journeymap.client.ui.fullscreen.layer.WaypointLayer;
import journeymap.client.waypoint.ClientWaypointImpl;
import journeymap.common.waypoint.WaypointStore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;

public class FullScreenPopupMenu {
    private static final int ENTRY_HEIGHT = 12, WIDTH = 120;
    private final Fullscreen fullscreen;
    private final List<Entry> entries = new ArrayList<>();
    private int x, y;
    private boolean pressed;

    public FullScreenPopupMenu(Fullscreen fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setClickLoc(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void displayBasicOptions(BlockPos blockPos) {
        entries.clear();
        entries.add(new Entry(Constants.getString("jm.fullscreen.menu.create_waypoint") + " " + blockPos.getX() + ", " + blockPos.getZ(),
                () -> fullscreen.createWaypointAt(blockPos)));
    }

    public void displayWaypointOptions(BlockPos blockPos, ClientWaypointImpl waypoint) {
        entries.clear();
        entries.add(new Entry(Constants.getString("jm.fullscreen.menu.remove_waypoint") + " " + waypoint.getName(), () -> {
            WaypointStore.getInstance().remove(waypoint);
            WaypointLayer.selected = null;
        }));
    }

    public void resetPass() {
        pressed = false;
    }

    public boolean isOpen() {
        return !entries.isEmpty();
    }

    public void draw(GuiGraphicsExtractor graphics) {
        for (int i = 0; i < entries.size(); i++) {
            int top = y + i * ENTRY_HEIGHT;
            graphics.fill(x, top, x + WIDTH, top + ENTRY_HEIGHT, 0xE0000000);
            graphics.text(Minecraft.getInstance().font, entries.get(i).label(), x + 2, top + 2, 0xFFFFFFFF);
        }
    }

    /** True when the menu is open and takes the press; a press outside it closes it. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        if (!isOpen()) {
            return false;
        }
        pressed = entryAt(mouseX, mouseY) >= 0;
        if (!pressed) {
            entries.clear();
        }
        return true;
    }

    /** Acts on the entry under a release that ends a press made in this pass. */
    public boolean mouseReleased(double mouseX, double mouseY) {
        int index = entryAt(mouseX, mouseY);
        if (!isOpen() || !pressed || index < 0) {
            return isOpen();
        }
        Runnable action = entries.get(index).action();
        entries.clear();
        pressed = false;
        action.run();
        return true;
    }

    private int entryAt(double mouseX, double mouseY) {
        int index = (int) Math.floor((mouseY - y) / ENTRY_HEIGHT);
        return mouseX >= x && mouseX < x + WIDTH && mouseY >= y && index < entries.size() ? index : -1;
    }

    private record Entry(String label, Runnable action) {
    }
}
