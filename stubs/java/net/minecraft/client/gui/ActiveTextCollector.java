/* Stand-in for the collector a widget hands its label text to. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ActiveTextCollector {
    private final GuiGraphicsExtractor graphics;

    public ActiveTextCollector(GuiGraphicsExtractor graphics) { this.graphics = graphics; }
    public void accept(Component text, int x, int y) { graphics.text(Minecraft.getInstance().font, text, x, y, -1); }
}
