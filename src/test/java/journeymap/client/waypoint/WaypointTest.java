/*
 * Tests waypoints in a joined test world. A chat line holding a complete bracketed waypoint gains
 * a clickable part whose run-command adds that waypoint through the client command. Waypoints of
 * the player's dimension show on the locator bar and as beacon beams. join() empties the shared
 * WaypointStore, joins world 0 and returns the live chat list that later messages are appended to.
 */
package journeymap.client.waypoint;

import static org.junit.jupiter.api.Assertions.*;

import host.TestGame;
import java.util.*;
import journeymap.common.waypoint.WaypointStore;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class WaypointTest {
    private static final String HOME = "[name:Home, x:10, y:64, z:-5]";
    private static final WaypointStore STORE = WaypointStore.getInstance();

    private static List<Component> join() {
        STORE.getAll().forEach(STORE::remove);
        return TestGame.joinWorld(0).gui.hud.getChat().messages();
    }

    @Test
    void chatWaypointsBecomeLinksThatAddThem() {
        List<Component> chat = join();
        int n = chat.size();
        var listener = Minecraft.getInstance().gui.chatListener();
        listener.handlePlayerChatMessage(new PlayerChatMessage(
                Component.literal(HOME), new MessageSignature(new byte[256])), null);
        assertEquals(HOME, chat.getLast().getString());
        // The second sibling carries a RunCommand click; substring(1) drops its leading slash
        // before the command is run.
        ClientCommands.execute(((ClickEvent.RunCommand) chat.getLast().getSiblings().get(1).getStyle().clickEvent()).command().substring(1));
        ClientWaypointImpl added = STORE.getAll().iterator().next();
        // The added waypoint keeps the name and the 10, 64, -5 position from HOME.
        assertEquals("Home [10, 64, -5]", added.getName() + " " + added.getPos());
        Component plain = Component.literal("hello [x:1, y:2]");
        // Without z the text is not a waypoint, so the message is passed through as the same
        // object.
        listener.handleSystemMessage(plain, false);
        assertSame(plain, chat.getLast());
        listener.handleSystemMessage(Component.literal("go [x:1, y:2, z:3]"), false);
        assertNotNull(chat.getLast().getSiblings().get(1).getStyle().clickEvent());
        ClientCommands.execute("jmc waypoint [x:1, y:2]");
        ClientCommands.execute("jmc teleport " + HOME);
        // Counting from n, the lines are HOME, the add command's line, the plain and go messages,
        // the malformed-command error at n + 4 and the teleport's line at n + 5.
        assertEquals("Unknown or malformed command: jmc waypoint [x:1, y:2]", chat.get(n + 4).getString());
        assertEquals(n + 6, chat.size());
        // Neither the malformed waypoint nor the teleport adds a waypoint.
        assertEquals(1, STORE.getAll().size());
    }

    @Test
    void locatorBarAndBeaconsShowWaypointsOfThePlayersDimension() {
        join();
        for (int[] p : new int[][] {{-42, 64, 58}, {8, 200, 20}, {8, -40, 20}, {8, 64, 1000}, {8, 64, -100}, {8, 64, 20}}) {
            // Only (8, 64, 20) has z 20 and y 64, so it is the single Nether waypoint; the other
            // five are in the Overworld.
            STORE.add(new ClientWaypointImpl("w", new BlockPos(p[0], p[1], p[2]), p[2] == 20 && p[1] == 64 ? Level.NETHER : Level.OVERWORLD, 0x112233));
        }
        // Keeps the locator bar's arrows and the icons drawn at y 239, reducing each to its kind
        // and x.
        List<String> bar = TestGame.frame().stream().filter(e -> e.matches(".*(arrow|/icon at \\d+,239 ).*"))
                .map(e -> e.replaceAll(".*(icon|up|down) at (\\d+).*", "$1 $2")).toList();
        assertEquals(List.of("icon 236", "icon 236", "up 237", "icon 236", "down 237", "icon 304"), bar);
        List<String> beams = Minecraft.getInstance().lastWorldFrame().submitted();
        // Only four of the five Overworld waypoints get a beam. The second beam, at 8, 200, 20, is
        // 120 high and uses the waypoint's colour without alpha.
        assertEquals(4, beams.size());
        assertEquals("beam at [8, 200, 20] height 120 color 112233", beams.get(1));
        // Joining again empties the store, so these waypoints do not reach other tests.
        join();
    }
}
