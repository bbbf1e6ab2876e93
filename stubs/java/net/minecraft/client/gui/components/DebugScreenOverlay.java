/* Stand-in for the game's debug screen: its switches and the lines its registered entries give. */
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.debug.*;
import net.minecraft.core.WritableRegistry;

public class DebugScreenOverlay {
    private final WritableRegistry<DebugScreenEntry> entries = new WritableRegistry<>();
    private boolean showDebugScreen;
    private boolean showProfilerChart;

    public DebugScreenOverlay() { DebugScreenEntries.bootstrap(entries); }
    public boolean showDebugScreen() { return showDebugScreen; }

    public boolean showProfilerChart() { return showProfilerChart; }
    public void toggleOverlay() { showDebugScreen = !showDebugScreen; }

    public void toggleProfilerChart() { showProfilerChart = !showProfilerChart; }

    /** The lines of every registered entry, by group. */
    public Map<String, List<String>> lines() {
        DebugScreenDisplayer displayer = new DebugScreenDisplayer();
        Minecraft mc = Minecraft.getInstance();
        // Every registered entry is shown, isAllowed is never asked, and both chunks are null; the
        // game shows only enabled, allowed entries and passes the chunks.
        entries.entries().values().forEach(entry -> entry.display(displayer, mc.level, null, null));
        return displayer.groups();
    }

    public void render(GuiGraphicsExtractor graphics) {
        int y = 2;
        for (Map.Entry<String, List<String>> group : lines().entrySet()) {
            for (String line : group.getValue()) {
                graphics.text(Minecraft.getInstance().font, line, 2, y, 0xFFE0E0E0);
                y += 9;
            }
        }
    }

}
