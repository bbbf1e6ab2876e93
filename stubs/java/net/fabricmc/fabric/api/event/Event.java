/* Stand-in for Fabric API's event: listeners kept in registration order. */
package net.fabricmc.fabric.api.event;

import java.util.*;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    /** The listeners in order, for the host that fires the event. */
    public List<T> listeners() { return List.copyOf(listeners); }
}
