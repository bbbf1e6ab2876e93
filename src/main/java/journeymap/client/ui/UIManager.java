/* Owns the minimap and opens the fullscreen map. */
package journeymap.client.ui;

import journeymap.client.ui.fullscreen.Fullscreen;
import journeymap.client.ui.minimap.MiniMap;

import net.minecraft.client.Minecraft;

public enum UIManager {
    INSTANCE;

    private MiniMap miniMap;

    /**
     * The MiniMap is created on the first call. The method is synchronized, so two threads calling
     * at once still share one instance.
     */
    public synchronized MiniMap getMiniMap() {
        if (miniMap == null) {
            miniMap = new MiniMap();
        }
        return miniMap;
    }

    /**
     * Each call builds a new Fullscreen, so the centre and zoom start from their defaults rather
     * than from the last map opened.
     */
    public void openFullscreenMap() {
        Minecraft.getInstance().setScreen(new Fullscreen());
    }
}
