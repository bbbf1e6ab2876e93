/* The mod's key: it opens the fullscreen map, checked on every client tick. */
package journeymap.client.event.handlers;

import java.util.List;

import journeymap.client.JourneymapClient;
import journeymap.client.ui.UIManager;

import net.minecraft.client.KeyMapping;

public class KeybindingHandler {
    /** The J key. */
    private final KeyMapping openFullscreen = new KeyMapping("key.journeymap.map_toggle", 74, "key.categories.journeymap");

    public List<KeyMapping> getKeys() {
        return List.of(openFullscreen);
    }

    public void onKeyTick() {
        while (openFullscreen.consumeClick()) {
            if (JourneymapClient.getInstance().enabled()) {
                UIManager.INSTANCE.openFullscreenMap();
            }
        }
    }
}
