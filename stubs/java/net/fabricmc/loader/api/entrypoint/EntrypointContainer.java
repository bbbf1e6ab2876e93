/* Stand-in for the Fabric loader's entrypoint container: the entrypoint is made on first use. */
package net.fabricmc.loader.api.entrypoint;

import net.fabricmc.loader.api.ModContainer;

public class EntrypointContainer<T> {
    private final ModContainer provider;
    private final String className;
    private final Class<T> type;
    private T entrypoint;

    public EntrypointContainer(ModContainer provider, String className, Class<T> type) {
        this.provider = provider;
        this.className = className;
        this.type = type;
    }

    public ModContainer getProvider() { return provider; }

    public synchronized T getEntrypoint() {
        if (entrypoint == null) {
            try {
                // Only a class name with a no-arg constructor works; Fabric's default adapter also
                // takes Class::member references.
                Class<?> c = Class.forName(className, true, EntrypointContainer.class.getClassLoader());
                entrypoint = type.cast(c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) { throw new RuntimeException("Could not create entrypoint " + className + " of " + provider.getMetadata().getId(), e); }
        }
        return entrypoint;
    }
}
