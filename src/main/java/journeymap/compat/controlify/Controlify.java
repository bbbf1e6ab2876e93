/*
 * The controller mod's entry point: registers the fullscreen map's bindings (four pan directions
 * read as continuous input; zoom, create-waypoint and context-menu buttons read as pulses) and the
 * behaviour that drives the fullscreen map with them.
 */
package journeymap.compat.controlify;

import dev.isxander.controlify.api.ControlifyApi;
import dev.isxander.controlify.api.bind.InputBindingSupplier;
import dev.isxander.controlify.api.entrypoint.ControlifyEntrypoint;

import journeymap.client.ui.fullscreen.Fullscreen;

import net.minecraft.resources.Identifier;

public class Controlify implements ControlifyEntrypoint {
    public static InputBindingSupplier MAP_LEFT, MAP_RIGHT, MAP_UP, MAP_DOWN, ZOOM_IN, ZOOM_OUT, CREATE_WAYPOINT, OPEN_CONTEXT;

    @Override
    public void onControlifyInit(ControlifyApi api) {
        MAP_LEFT = api.registerBinding(id("map_left"));
        MAP_RIGHT = api.registerBinding(id("map_right"));
        MAP_UP = api.registerBinding(id("map_up"));
        MAP_DOWN = api.registerBinding(id("map_down"));
        ZOOM_IN = api.registerBinding(id("zoom_in"));
        ZOOM_OUT = api.registerBinding(id("zoom_out"));
        CREATE_WAYPOINT = api.registerBinding(id("create_waypoint"));
        OPEN_CONTEXT = api.registerBinding(id("open_context"));
        api.registerScreenBehaviour(Fullscreen.class, FullscreenBehaviour::new);
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("journeymap", path);
    }
}
