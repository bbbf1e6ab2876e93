/*
 * Fabric common entry point: makes the common core and keeps the running server, set when a server
 * has started and cleared when it has stopped.
 */
package journeymap.common;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

public class JourneymapFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        Journeymap journeymap = new Journeymap();
        ServerLifecycleEvents.SERVER_STARTED.register(journeymap::setServer);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> journeymap.setServer(null));
    }
}
