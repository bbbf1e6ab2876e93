/* Stand-in for the debug screen's line collector: lines by group, in order. */
package net.minecraft.client.gui.components.debug;

import java.util.*;

public class DebugScreenDisplayer {
    private final Map<String, List<String>> groups = new LinkedHashMap<>();

    public void addToGroup(DebugGroup group, String line) { groups.computeIfAbsent(group.title(), k -> new ArrayList<>()).add(line); }
    public void addToGroup(DebugGroup group, Collection<String> lines) { lines.forEach(line -> addToGroup(group, line)); }

    public Map<String, List<String>> groups() { return groups; }
}
