/* Fabric key handling: registers the mod's keys with Fabric and polls them at the end of each client tick. */
package journeymap.client.event;

import journeymap.client.event.handlers.KeybindingHandler;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class FabricKeyEvents {
    private final KeybindingHandler handler = new KeybindingHandler();

    public FabricKeyEvents() {
        handler.getKeys().forEach(KeyBindingHelper::registerKeyBinding);
        ClientTickEvents.END_CLIENT_TICK.register(client -> handler.onKeyTick());
    }

    public KeybindingHandler getHandler() {
        return handler;
    }
}
