/* Starts a newly joined world's data afresh, and clears the caches and the map image on leaving. */
package journeymap.client.event.handlers;

import journeymap.client.data.DataCache;
import journeymap.client.task.multi.MapPlayerTask;
import journeymap.common.chunk.JMChunkCache;

public class PlayerConnectHandler {
    public void onConnect() {
        clear();
    }

    public void onDisconnect() {
        clear();
    }

    private void clear() {
        DataCache.INSTANCE.purge();
        JMChunkCache.INSTANCE.clear();
        MapPlayerTask.reset();
    }
}
