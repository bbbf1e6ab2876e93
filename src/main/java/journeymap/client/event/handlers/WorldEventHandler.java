/* Clears the chunk data when the client's world unloads. */
package journeymap.client.event.handlers;

import journeymap.client.data.DataCache;
import journeymap.common.chunk.JMChunkCache;

import net.minecraft.world.level.LevelAccessor;

public class WorldEventHandler {
    public void onUnload(LevelAccessor level) {
        DataCache.INSTANCE.purge();
        JMChunkCache.INSTANCE.clear();
    }
}
