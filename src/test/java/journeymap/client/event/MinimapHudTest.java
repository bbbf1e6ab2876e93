/*
 * Tests the minimap on the HUD through the text of drawn frames. It checks where the minimap falls
 * among the crosshair and effect icons for each render layer, and that it uses one offscreen pass.
 * It also checks how effect icons move aside for it, that waypoint markers draw before the
 * crosshair, and dragging the minimap in chat.
 */
package journeymap.client.event;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import host.TestGame;
import java.util.List;
import journeymap.client.JourneymapClient;
import journeymap.client.properties.MiniMapProperties;
import journeymap.client.ui.minimap.MinimapHudRenderLayer;
import journeymap.client.waypoint.ClientWaypointImpl;
import journeymap.common.waypoint.WaypointStore;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.*;

class MinimapHudTest {
    /**
     * JUnit makes an instance per test, so each test joins a fresh world.
     */
    private final Minecraft mc = TestGame.joinWorld(1);
    private final MiniMapProperties props = JourneymapClient.getInstance().getActiveMiniMapProperties();

    @AfterEach
    void reset() {
        mc.setScreen(null);
        mc.gui.hud.effects.clear();
        // A left and top of -1 make getPlace put the square top-right: on this 480-wide GUI, left
        // is 480 - 64 - 4 = 412 and top is 4.
        props.left.set(-1);
        props.top.set(-1);
    }

    // C crosshair, E effect icons, M minimap, in drawing order.
    private static String order() {
        // Drops every other element, so the string reads the draw order of just these three.
        return String.join("", TestGame.frame().stream().map(e -> e.contains("crosshair") ? "C" : e.contains("mob_effect") ? "E"
                : e.contains("Minimap") ? "M" : "").toList());
    }

    private void dragInChat() {
        mc.setScreen(new ChatScreen(""));
        // The press at 440,30 lands inside the square 412..476 by 4..68; dragging to 300,120 moves
        // it by -140,+90, to 272,94.
        mc.mousePress(440, 30, 0);
        mc.mouseDrag(300, 120);
    }

    @Test
    void drawsAtItsLayerOnlyAndTheLastTwoHideUnderTheDebugScreen() {
        mc.gui.hud.effects.add("speed");
        String seen = "";
        // Iterations 0 to 5 cover the six layers without the debug screen and 6 to 11 with it.
        // First draws before the crosshair and BeforeEffects before the icons. The last two layers
        // are expected to vanish under the debug screen, giving "CE".
        for (int i = 0; i < 12; i++) {
            if (i == 6) {
                mc.getDebugOverlay().toggleOverlay();
            }
            props.hudRenderLayer.set(MinimapHudRenderLayer.values()[i % 6]);
            seen += order() + " ";
        }
        mc.getDebugOverlay().toggleOverlay();
        assertEquals("MCE CME CEM CEM CEM CEM MCE CME CEM CEM CE CE ", seen);
    }

    @Test
    void drawsOffscreenInOnePassThenBlitsOnce() {
        List<String> passes = RenderSystem.getDevice().passLog();
        int before = passes.size();
        assertTrue(TestGame.frame().get(2).contains("Minimap"));
        assertEquals(before + 1, passes.size());
        // Exactly one new pass is expected: the Minimap target, drawn with a rectangle mask of 24
        // indices.
        assertTrue(passes.get(before).matches(".*Minimap / Color \\[[^,]*, [^,]*rectangle_mask indices=24.*"));
    }

    @Test
    void effectIconsShiftBelowItInTheirCornerOrHide() {
        mc.gui.hud.effects.add("speed");
        props.hideEffectIcons.set(true);
        assertEquals("CM", order());
        props.hideEffectIcons.set(false);
        List<String> frame = TestGame.frame();
        // With the square ending at 68 plus its border, the icon drops to y 71. The border's top
        // edge runs from 411 to 477, one pixel around 412..476.
        assertTrue(frame.contains("blit minecraft:mob_effect/speed at 455,71 to 479,95"));
        assertTrue(frame.contains("fill 411,3 to 477,4 color ff404040"));
        props.top.set(100);
        // With the square moved down to 100, the icon returns to the top, at y 1.
        assertTrue(TestGame.frame().contains("blit minecraft:mob_effect/speed at 455,1 to 479,25"));
    }

    @Test
    void waypointIconsDrawBeforeTheCrosshairWhenInView() {
        // The waypoint is 40.5 - 8.5 = 32 blocks along z from the player, hence the 32m in the
        // label.
        ClientWaypointImpl ahead = new ClientWaypointImpl("A", new BlockPos(8, 64, 40), mc.level.dimension(), 0);
        WaypointStore.getInstance().add(ahead);
        List<String> frame = TestGame.frame();
        // Removed before asserting so the shared store is left empty even if the assertion fails.
        WaypointStore.getInstance().remove(ahead);
        assertTrue(frame.get(2).startsWith("text \"A (32m)\"") && frame.get(3).contains("crosshair"));
    }

    @Test
    void isDraggedInChatInPreviewAndKeepsItsPlaceUnlessTheScreenCloses() {
        dragInChat();
        // Preview draws the yellow border one pixel around the dragged place 272,94.
        assertTrue(TestGame.frame().contains("fill 271,93 to 337,94 color ffffff55"));
        mc.setScreen(null);
        // Closing chat without a release is expected to put the square back at its settings place.
        assertTrue(TestGame.frame().contains("fill 411,3 to 477,4 color ff404040"));
        dragInChat();
        mc.mouseRelease(300, 120);
        // Releasing in chat is expected to keep the dragged place, 272,94, in the settings.
        assertEquals(List.of(272, 94), List.of(props.left.get(), props.top.get()));
    }
}
