/* The waypoints of this session, in the order they were added. */
package journeymap.common.waypoint;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import journeymap.client.waypoint.ClientWaypointImpl;

/**
 * Single shared instance. The copy-on-write list lets callers iterate getAll while add or remove
 * run, since each iteration sees the list as it was when it began.
 */
public final class WaypointStore {
    private static final WaypointStore INSTANCE = new WaypointStore();
    private final List<ClientWaypointImpl> waypoints = new CopyOnWriteArrayList<>();

    public static WaypointStore getInstance() {
        return INSTANCE;
    }

    /**
     * A read-only view, not a copy, so later adds and removes show through it.
     */
    public Collection<ClientWaypointImpl> getAll() {
        return Collections.unmodifiableList(waypoints);
    }

    public void add(ClientWaypointImpl waypoint) {
        waypoints.add(waypoint);
    }

    /**
     * Drops the first equal element, and ClientWaypointImpl does not override equals, so that
     * means the same instance.
     */
    public void remove(ClientWaypointImpl waypoint) {
        waypoints.remove(waypoint);
    }
}
