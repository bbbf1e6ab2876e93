/* Core settings: the log level ("off" hides the debug screen lines) and whether mapping runs. */
package journeymap.client.properties;

public class CoreProperties {
    public final Setting<String> logLevel = new Setting<>("INFO");
    public final Setting<Boolean> mappingEnabled = new Setting<>(true);
}
