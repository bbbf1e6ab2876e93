/*
 * Loads the platform services once, through java.util.ServiceLoader, from the mod's
 * META-INF/services entries.
 */
package journeymap.api.services;

import java.util.ServiceLoader;

public final class Services {
    public static final CommonPlatformService COMMON_SERVICE = load(CommonPlatformService.class);
    /**
     * Both fields are set when the class is first used, so if either load throws, the whole class
     * fails to initialise and COMMON_SERVICE is lost as well.
     */
    public static final ClientPlatformService CLIENT_SERVICE = load(ClientPlatformService.class);

    private Services() {
    }

    /**
     * Takes the first implementation found through this class's loader; when there is none, it
     * throws IllegalStateException naming the interface.
     */
    private static <T> T load(Class<T> type) {
        return ServiceLoader.load(type, Services.class.getClassLoader()).findFirst()
                .orElseThrow(() -> new IllegalStateException("No implementation of " + type.getName()));
    }
}
