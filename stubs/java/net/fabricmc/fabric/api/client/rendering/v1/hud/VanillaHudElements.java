/* Stand-in for Fabric API's ids of the game's own HUD parts. */
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

/**
 * Only four ids here; Fabric API also has HOTBAR, CHAT and more.
 */
public final class VanillaHudElements {
    public static final Identifier CROSSHAIR = Identifier.withDefaultNamespace("crosshair");
    public static final Identifier INFO_BAR = Identifier.withDefaultNamespace("info_bar");
    public static final Identifier MOB_EFFECTS = Identifier.withDefaultNamespace("mob_effects");
    public static final Identifier SCOREBOARD = Identifier.withDefaultNamespace("scoreboard");

    private VanillaHudElements() { }
}
