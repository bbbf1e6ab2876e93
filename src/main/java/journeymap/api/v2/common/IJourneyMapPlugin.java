/* Marks a plugin entrypoint of the mod. */
package journeymap.api.v2.common;

public interface IJourneyMapPlugin {
}
