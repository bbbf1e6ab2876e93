/*
 * Collects the classes of plugin entrypoints of one type. Each mod's entrypoint is made in
 * isolation: one that fails is logged with its mod id and skipped, and the others still load.
 */
package journeymap.api.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import journeymap.common.Journeymap;

public final class PluginScan {
    private PluginScan() {
    }

    public static <C, P> List<Class<?>> loadIsolated(List<C> containers, Function<C, P> entrypoint, Function<C, String> modId, Class<?> type) {
        List<Class<?>> plugins = new ArrayList<>();
        for (C container : containers) {
            try {
                P plugin = entrypoint.apply(container);
                if (type.isInstance(plugin)) {
                    plugins.add(plugin.getClass());
                }
            } catch (Throwable t) {
                Journeymap.getLogger().error("Skipping the plugin of mod {}: {}", modId.apply(container), t.toString());
            }
        }
        return plugins;
    }
}
