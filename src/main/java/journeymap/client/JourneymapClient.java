/*
 * The client core, made once by the Fabric client entry point. It holds the key events and the
 * settings, and is enabled once the game client has started and setup, init and post-init have run.
 */
package journeymap.client;

import journeymap.api.services.Services;
import journeymap.client.event.FabricKeyEvents;
import journeymap.client.properties.CoreProperties;
import journeymap.client.properties.MiniMapProperties;
import journeymap.common.Journeymap;

public class JourneymapClient {
    private static JourneymapClient instance;
    private final CoreProperties coreProperties = new CoreProperties();
    private final MiniMapProperties miniMapProperties = new MiniMapProperties();
    private FabricKeyEvents keyEvents;
    private volatile boolean enabled;

    public JourneymapClient() {
        instance = this;
    }

    public static JourneymapClient getInstance() {
        return instance;
    }

    public FabricKeyEvents getKeyEvents() {
        return keyEvents;
    }

    public void setKeyEvents(FabricKeyEvents keyEvents) {
        this.keyEvents = keyEvents;
    }

    public void commonSetup() {
        Journeymap.getLogger().info("Client plugins found: {}", Services.CLIENT_SERVICE.getClientPluginScanResult());
    }

    public void init() {
        Journeymap.getLogger().info("Client init on {} {}", Services.COMMON_SERVICE.getLoader(), Services.COMMON_SERVICE.getModVersion("journeymap"));
    }

    public void postInit() {
        enabled = true;
        Journeymap.getLogger().info("Client enabled");
    }

    public boolean enabled() {
        return enabled;
    }

    public CoreProperties getCoreProperties() {
        return coreProperties;
    }

    public MiniMapProperties getActiveMiniMapProperties() {
        return miniMapProperties;
    }
}
