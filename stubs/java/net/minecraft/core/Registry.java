/* Stand-in for the game's registry: entries kept in registration order. */
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    protected final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.entries.put(key, value);
        return value;
    }

    public Map<ResourceKey<T>, T> entries() { return entries; }
}
