/* Stand-in for the game's in-game GUI: the HUD, the debug screen over it, and the message handler. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.chat.ChatListener;

public class Gui {
    public final Hud hud = new Hud();
    private final ChatListener chatListener = new ChatListener(hud.getChat());

    public ChatListener chatListener() { return chatListener; }

    public void render(GuiGraphicsExtractor graphics) {
        hud.render(graphics);
        if (Minecraft.getInstance().getDebugOverlay().showDebugScreen()) { Minecraft.getInstance().getDebugOverlay().render(graphics); }
    }
}
