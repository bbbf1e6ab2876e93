/*
 * Drives the fullscreen map in a joined test world through controller bindings and mouse events.
 * Before each test, key 74 is pressed and the map opens on the following tick. After each test the
 * screen is closed, the shared store is emptied and WaypointLayer.selected is reset, since both
 * outlive a test. pulse presses a binding and ticks once, so each action is read on a single tick.
 */
package journeymap.compat.controlify;

import static org.junit.jupiter.api.Assertions.*;

import dev.isxander.controlify.api.ControlifyApi;
import dev.isxander.controlify.api.bind.InputBinding;
import host.TestGame;
import java.util.List;
import journeymap.client.ui.fullscreen.Fullscreen;
import journeymap.client.ui.fullscreen.layer.WaypointLayer;
import journeymap.common.waypoint.WaypointStore;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.*;

class FullscreenBehaviourTest {
    /**
     * JUnit makes one instance per test, so each test joins world 1 afresh.
     */
    private final Minecraft mc = TestGame.joinWorld(1);
    private final WaypointStore store = WaypointStore.getInstance();
    private Fullscreen map;

    private static InputBinding in(String name) {
        return ControlifyApi.get().controller().binding(Identifier.parse("journeymap:" + name));
    }

    private void pulse(String name) {
        in(name).press();
        mc.tick();
    }

    private void click(int x, int y) {
        mc.mousePress(x, y, 0);
        mc.mouseRelease(x, y);
    }

    @BeforeEach
    void openWithTheKey() {
        mc.pressKey(74);
        // The key alone opens nothing; the screen appears only on the next tick.
        assertNull(mc.screen);
        mc.tick();
        map = (Fullscreen) mc.screen;
    }

    @AfterEach
    void reset() {
        mc.setScreen(null);
        store.getAll().forEach(store::remove);
        WaypointLayer.selected = null;
    }

    @Test
    void stickPansOppositesCancelAndPulsesZoomOnceWithinBounds() {
        int x = map.toScreenX(0);
        in("map_left").setValue(1);
        in("map_right").setValue(1);
        // Left and right both at 1 cancel out, so this tick does not pan.
        mc.tick();
        in("map_left").setValue(0);
        // Right alone for one tick moves the world origin 16 pixels left on screen.
        mc.tick();
        in("map_right").setValue(0);
        assertEquals(x - 16, map.toScreenX(0));
        String zooms = "";
        // Holding zoom_in before the first pulse still doubles the zoom only once.
        in("zoom_in").press();
        for (String zoom : "in in in in out out out out out out".split(" ")) {
            pulse("zoom_" + zoom);
            zooms += map.getZoom() + " ";
        }
        // Each pulse doubles or halves the zoom starting from 2, held at 16 and at 0.5.
        assertEquals("4.0 8.0 16.0 16.0 8.0 4.0 2.0 1.0 0.5 0.5 ", zooms);
    }

    @Test
    void waypointAtTheCursorAndTheContextMenu() {
        mc.mouseRelease(260, 120);
        pulse("create_waypoint");
        // Releasing at 260,120 sets the cursor, and the waypoint lands at 18, 63, 1 for that spot.
        assertEquals(new BlockPos(18, 63, 1), store.getAll().iterator().next().getPos());
        pulse("open_context");
        mc.mousePress(262, 122, 0);
        pulse("open_context");
        mc.mouseRelease(262, 122);
        // Opening the context menu with the button held and releasing afterwards adds no waypoint.
        assertEquals(1, store.getAll().size());
        click(263, 123);
        click(256, 121);
        pulse("open_context");
        click(257, 122);
        // The steps end with a single waypoint named "19, 2" and no selection left on the layer.
        assertEquals(List.of("19, 2"), store.getAll().stream().map(w -> w.getName()).toList());
        assertNull(WaypointLayer.selected);
    }
}
