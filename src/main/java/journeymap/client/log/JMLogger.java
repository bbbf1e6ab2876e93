/* Logging helpers: an error message that repeats every frame is logged only the first time. */
package journeymap.client.log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import journeymap.common.Journeymap;

public final class JMLogger {
    private static final Set<String> LOGGED = ConcurrentHashMap.newKeySet();

    private JMLogger() {
    }

    public static void throwLogOnce(String message, Throwable t) {
        if (LOGGED.add(message)) {
            Journeymap.getLogger().error(message, t);
        }
    }
}
