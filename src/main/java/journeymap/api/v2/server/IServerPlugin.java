/* Marks a server-side plugin. */
package journeymap.api.v2.server;

import journeymap.api.v2.common.IJourneyMapPlugin;

public interface IServerPlugin extends IJourneyMapPlugin {
}
