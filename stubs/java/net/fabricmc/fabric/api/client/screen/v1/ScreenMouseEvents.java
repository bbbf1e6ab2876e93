/* Stand-in for Fabric API's per-screen mouse events. */
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

public final class ScreenMouseEvents {
    private static final Map<Screen, Event<AllowMouseClick>> ALLOW_CLICK = new WeakHashMap<>();
    private static final Map<Screen, Event<BeforeMouseRelease>> BEFORE_RELEASE = new WeakHashMap<>();

    private ScreenMouseEvents() { }
    /**
     * Made on demand and never reset; Fabric API throws before init and renews events each init.
     */
    public static Event<AllowMouseClick> allowMouseClick(Screen screen) { return ALLOW_CLICK.computeIfAbsent(screen, s -> new Event<>()); }

    public static Event<BeforeMouseRelease> beforeMouseRelease(Screen screen) { return BEFORE_RELEASE.computeIfAbsent(screen, s -> new Event<>()); }
    public interface AllowMouseClick { boolean allowMouseClick(Screen screen, MouseButtonEvent click); }

    public interface BeforeMouseRelease { void beforeMouseRelease(Screen screen, MouseButtonEvent click); }
}
