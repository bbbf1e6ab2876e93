/* Test helper: the booted stand-in game with the mod loaded, a fresh world, and drawn frames as text. */
package host;

import java.util.List;

import net.minecraft.client.Minecraft;

public final class TestGame {
    private TestGame() {
    }

    public static Minecraft game() {
        return Session.boot();
    }

    /** Leaves any world and joins a new overworld of (2r+1)^2 chunks around spawn, the player at 8.5, 64, 8.5. */
    public static Minecraft joinWorld(int radius) {
        Minecraft mc = game();
        mc.setScreen(null);
        if (mc.level != null) {
            mc.disconnect();
        }
        Session.join("overworld", radius);
        return mc;
    }

    /** The elements of one drawn frame, each as its text. */
    public static List<String> frame() {
        return game().renderFrame().elements().stream().map(Object::toString).toList();
    }
}
