/*
 * Minimap settings: the HUD position it draws at, whether effect icons are hidden, and its place
 * on screen (left and top; -1 puts it in the top-right corner).
 */
package journeymap.client.properties;

import journeymap.client.ui.minimap.MinimapHudRenderLayer;

public class MiniMapProperties {
    public final Setting<MinimapHudRenderLayer> hudRenderLayer = new Setting<>(MinimapHudRenderLayer.Last);
    public final Setting<Boolean> hideEffectIcons = new Setting<>(false);
    public final Setting<Integer> left = new Setting<>(-1);
    public final Setting<Integer> top = new Setting<>(-1);
}
