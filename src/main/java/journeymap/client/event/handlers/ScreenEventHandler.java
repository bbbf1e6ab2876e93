/*
 * Lets the minimap be moved in the chat screen: there it is drawn in preview mode, a press on it
 * starts a drag (and is kept from the screen), a drag moves it, and the release keeps its new
 * place in the settings. Closing the screen mid-drag ends the drag where the minimap was kept.
 */
package journeymap.client.event.handlers;

import journeymap.client.JourneymapClient;
import journeymap.client.ui.UIManager;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

public class ScreenEventHandler {
    private static final ScreenEventHandler INSTANCE = new ScreenEventHandler();
    private boolean dragging;
    private int grabX, grabY;

    public static ScreenEventHandler getInstance() {
        return INSTANCE;
    }

    public void onScreenPreRender(Screen screen, GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        if (screen instanceof ChatScreen && JourneymapClient.getInstance().enabled()) {
            UIManager.INSTANCE.getMiniMap().drawMap(graphics, true);
        }
    }

    /** True when the press started a drag of the minimap. */
    public boolean onScreenMousePressedEvent(Screen screen, MouseButtonEvent click) {
        if (!(screen instanceof ChatScreen) || !JourneymapClient.getInstance().enabled()) {
            return false;
        }
        ScreenRectangle place = UIManager.INSTANCE.getMiniMap().getPlace(screen.width, screen.height);
        if (!place.containsPoint((int) click.x(), (int) click.y())) {
            return false;
        }
        dragging = true;
        grabX = (int) click.x() - place.left();
        grabY = (int) click.y() - place.top();
        return true;
    }

    public boolean onScreenMouseDraggedEvent(Screen screen, MouseButtonEvent click, double mouseX, double mouseY) {
        if (!dragging) {
            return false;
        }
        UIManager.INSTANCE.getMiniMap().dragTo((int) mouseX - grabX, (int) mouseY - grabY);
        return true;
    }

    public boolean onScreenMouseReleasedEvent(Screen screen, MouseButtonEvent click) {
        if (!dragging) {
            return false;
        }
        dragging = false;
        UIManager.INSTANCE.getMiniMap().keepDragPlace();
        return true;
    }

    public void onScreenClosedEvent(Screen screen) {
        if (dragging) {
            dragging = false;
            UIManager.INSTANCE.getMiniMap().endDrag();
        }
    }
}
