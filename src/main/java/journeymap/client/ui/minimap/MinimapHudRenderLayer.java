/* The HUD positions the minimap can be drawn at, from first to last. */
package journeymap.client.ui.minimap;

public enum MinimapHudRenderLayer {
    First, BeforeEffects, AfterEffects, BeforeScoreboard, AfterScoreboard, Last
}
