/*
 * Holds the collector of the offscreen render in progress. While one is active, the GUI render
 * state's mixin hands each submitted element here instead of the frame.
 */
package journeymap.client.render;

import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

public final class JmRenderRouter {
    private static JmRenderCollector activeCollector;

    private JmRenderRouter() {
    }

    public static void setActiveCollector(JmRenderCollector collector) {
        activeCollector = collector;
    }

    public static void clearActiveCollector() {
        activeCollector = null;
    }

    public static JmRenderCollector getActiveCollector() {
        return activeCollector;
    }

    /** True when the element went to the active collector. */
    public static boolean route(GuiElementRenderState element) {
        JmRenderCollector collector = activeCollector;
        if (collector == null) {
            return false;
        }
        collector.add(element);
        return true;
    }
}
