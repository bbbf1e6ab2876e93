/* Stand-in for Fabric API's HUD registry: the game's parts and the mods' elements in drawing order. */
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> ORDER = new ArrayList<>(List.of(
            VanillaHudElements.CROSSHAIR, VanillaHudElements.INFO_BAR, VanillaHudElements.MOB_EFFECTS, VanillaHudElements.SCOREBOARD));
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() { }
    public static void addFirst(Identifier id, HudElement element) { insert(0, id, element); }

    public static void addLast(Identifier id, HudElement element) { insert(ORDER.size(), id, element); }
    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) { insert(ORDER.indexOf(before), id, element); }

    public static void attachElementAfter(Identifier after, Identifier id, HudElement element) { insert(ORDER.indexOf(after) + 1, id, element); }

    private static void insert(int index, Identifier id, HudElement element) {
        ORDER.add(index, id);
        ELEMENTS.put(id, element);
    }

    /** Ids in drawing order, the game's own parts included. */
    public static List<Identifier> order() { return List.copyOf(ORDER); }

    /** A mod's element, or null for one of the game's own parts. */
    public static HudElement get(Identifier id) { return ELEMENTS.get(id); }
}
