/* Hands work to the game's render thread. */
package journeymap.client.render;

import net.minecraft.client.Minecraft;

public final class RenderWrapper {
    private RenderWrapper() {
    }

    public static void recordRenderQueue(Runnable task) {
        Minecraft.getInstance().execute(task);
    }
}
