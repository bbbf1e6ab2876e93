/* Stand-in for the game's locator bar above the hotbar. */
package net.minecraft.client.gui.contextualbar;

import net.minecraft.client.gui.*;
import net.minecraft.resources.Identifier;

public class LocatorBar {
    private static final Identifier LOCATOR_BAR_BACKGROUND = Identifier.withDefaultNamespace("hud/locator_bar_background");
    private static final Identifier LOCATOR_BAR_ARROW_UP = Identifier.withDefaultNamespace("hud/locator_bar_arrow_up");
    private static final Identifier LOCATOR_BAR_ARROW_DOWN = Identifier.withDefaultNamespace("hud/locator_bar_arrow_down");

    /**
     * Only the background is drawn; the game also draws the arrows and the waypoint markers.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics) {
        int left = graphics.guiWidth() / 2 - 91;
        graphics.blitSprite(GuiPipeline.TEXTURED, LOCATOR_BAR_BACKGROUND, left, graphics.guiHeight() - 24 - 5, 182, 5);
    }
}
