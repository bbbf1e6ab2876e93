/* Submits a beacon beam for each waypoint in the player's dimension within render distance. */
package journeymap.client.event.handlers;

import journeymap.client.JourneymapClient;
import journeymap.client.waypoint.ClientWaypointImpl;
import journeymap.common.waypoint.WaypointStore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;

public class WaypointBeaconHandler {
    public void onRenderWorld(SubmitNodeCollector collector) {
        Minecraft mc = Minecraft.getInstance();
        if (!JourneymapClient.getInstance().enabled() || mc.player == null || mc.level == null) {
            return;
        }
        // Render distance is counted in chunks, so multiplying by 16 gives the radius in blocks;
        // 12 chunks gives 192 blocks.
        double maxDistance = mc.options.renderDistance * 16.0;
        for (ClientWaypointImpl waypoint : WaypointStore.getInstance().getAll()) {
            double dx = waypoint.getX() + 0.5 - mc.player.getX(), dz = waypoint.getZ() + 0.5 - mc.player.getZ();
            // Compares squared horizontal distances from the block's centre, which avoids a square
            // root; height is ignored, so a waypoint far above or below the player still counts.
            if (waypoint.getDimension().equals(mc.level.dimension()) && dx * dx + dz * dz <= maxDistance * maxDistance) {
                // The beam starts at the waypoint and is as tall as the gap up to the level's
                // maximum Y.
                collector.submitBeaconBeam(waypoint.getPos(), mc.level.getMaxY() - waypoint.getY(), waypoint.getColor());
            }
        }
    }
}
