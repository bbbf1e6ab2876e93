/* Stand-in for Fabric API's screen events: global init events and per-screen events. */
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenEvents {
    public static final Event<BeforeInit> BEFORE_INIT = new Event<>();
    public static final Event<AfterInit> AFTER_INIT = new Event<>();
    private static final Map<Screen, Event<BeforeExtract>> BEFORE_EXTRACT = new WeakHashMap<>();
    private static final Map<Screen, Event<Remove>> REMOVE = new WeakHashMap<>();

    private ScreenEvents() { }
    /**
     * Made on first request and kept across inits; Fabric API throws before a screen's first init
     * and renews the events on each init.
     */
    public static Event<BeforeExtract> beforeExtract(Screen screen) { return BEFORE_EXTRACT.computeIfAbsent(screen, s -> new Event<>()); }

    public static Event<Remove> remove(Screen screen) { return REMOVE.computeIfAbsent(screen, s -> new Event<>()); }
    public interface BeforeInit { void beforeInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight); }

    public interface AfterInit { void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight); }
    public interface BeforeExtract { void beforeExtract(Screen screen, GuiGraphicsExtractor graphics); }

    public interface Remove { void onRemove(Screen screen); }
}
