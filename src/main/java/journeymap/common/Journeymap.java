/*
 * The mod's common core, made by the common entrypoint: the mod's logger, and the running server
 * (set while one runs, null otherwise).
 */
package journeymap.common;

import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Journeymap {
    private static final Logger LOGGER = LoggerFactory.getLogger(JM.SHORT_MOD_NAME);
    private static Journeymap instance;
    private MinecraftServer server;

    public Journeymap() {
        instance = this;
    }

    public static Journeymap getInstance() {
        return instance;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void setServer(MinecraftServer server) {
        this.server = server;
    }
}
