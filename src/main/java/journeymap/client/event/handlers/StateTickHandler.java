/* Runs the mapping task about once a second while the client is enabled, mapping is on and a player is in a world. */
package journeymap.client.event.handlers;

import journeymap.client.JourneymapClient;
import journeymap.client.log.JMLogger;
import journeymap.client.task.multi.MapPlayerTask;

import net.minecraft.client.Minecraft;

public class StateTickHandler {
    private static final int TICKS_PER_MAPPING = 20;
    private int tick;

    public void onClientTick() {
        if (++tick < TICKS_PER_MAPPING) {
            return;
        }
        tick = 0;
        JourneymapClient client = JourneymapClient.getInstance();
        Minecraft mc = Minecraft.getInstance();
        if (client.enabled() && client.getCoreProperties().mappingEnabled.get() && mc.player != null && mc.level != null) {
            try {
                MapPlayerTask.run();
            } catch (Throwable t) {
                JMLogger.throwLogOnce("Mapping failed: " + t, t);
            }
        }
    }
}
