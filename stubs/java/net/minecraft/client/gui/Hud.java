/* Stand-in for the game's HUD: the registered HUD elements in order, with the game's own parts among them. */
package net.minecraft.client.gui;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.contextualbar.LocatorBar;
import net.minecraft.resources.Identifier;

public class Hud {
    private final ChatComponent chat = new ChatComponent();
    private final LocatorBar locatorBar = new LocatorBar();
    /** Names of the player's active effects, one icon each. */
    public final List<String> effects = new ArrayList<>();

    public ChatComponent getChat() { return chat; }

    public void render(GuiGraphicsExtractor graphics) {
        for (Identifier id : HudElementRegistry.order()) {
            HudElement element = HudElementRegistry.get(id);
            if (element != null) { element.render(graphics); } else if (id.equals(VanillaHudElements.CROSSHAIR)) { graphics.blitSprite(GuiPipeline.TEXTURED, Identifier.withDefaultNamespace("hud/crosshair"), graphics.guiWidth() / 2 - 7, graphics.guiHeight() / 2 - 7, 15, 15); } else if (id.equals(VanillaHudElements.INFO_BAR)) { locatorBar.extractRenderState(graphics); } else if (id.equals(VanillaHudElements.MOB_EFFECTS)) { extractEffects(graphics); }
        }
    }

    /**
     * Each icon here is a bare 24-pixel sprite in one row from the right; the game draws a
     * background per effect and splits beneficial and harmful effects into two rows.
     */
    private void extractEffects(GuiGraphicsExtractor graphics) {
        for (int i = 0; i < effects.size(); i++) { graphics.blitSprite(GuiPipeline.TEXTURED, Identifier.withDefaultNamespace("mob_effect/" + effects.get(i)), graphics.guiWidth() - 25 * (i + 1), 1, 24, 24); }
    }
}
