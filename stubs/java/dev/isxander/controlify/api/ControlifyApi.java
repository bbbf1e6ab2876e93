/*
 * Stand-in for the controller mod: bindings, screen behaviours and one controller. At the end of
 * each client tick the open screen's behaviour (made once per screen) handles the controller.
 */
package dev.isxander.controlify.api;

import dev.isxander.controlify.api.bind.InputBindingSupplier;
import dev.isxander.controlify.api.controller.Controller;
import dev.isxander.controlify.api.screenop.*;
import java.util.*;
import java.util.function.Function;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;

public final class ControlifyApi {
    private static ControlifyApi instance;
    private final Controller controller = new Controller();
    private final Map<Class<?>, Function<ScreenContext<?>, ScreenBehaviour>> behaviours = new LinkedHashMap<>();
    private final ScreenContext.VirtualMouse virtualMouse = new ScreenContext.VirtualMouse();
    private Screen behaviourScreen;
    private ScreenBehaviour behaviour;

    private ControlifyApi() { ClientTickEvents.END_CLIENT_TICK.register(client -> tick(client.screen)); }

    public static synchronized ControlifyApi get() {
        if (instance == null) { instance = new ControlifyApi(); }
        return instance;
    }

    public InputBindingSupplier registerBinding(Identifier id) { return new InputBindingSupplier(id); }

    @SuppressWarnings("unchecked")
    public <S extends Screen> void registerScreenBehaviour(Class<S> type, Function<ScreenContext<S>, ScreenBehaviour> factory) { behaviours.put(type, (Function<ScreenContext<?>, ScreenBehaviour>) (Function<?, ?>) factory); }
    public Controller controller() { return controller; }

    public ScreenContext.VirtualMouse virtualMouse() { return virtualMouse; }

    private void tick(Screen screen) {
        if (screen != behaviourScreen) {
            behaviourScreen = screen;
            Function<ScreenContext<?>, ScreenBehaviour> factory = screen == null ? null : behaviours.get(screen.getClass());
            behaviour = factory == null ? null : factory.apply(new ScreenContext<>(screen, virtualMouse));
        }
        if (behaviour != null) {
            behaviour.handleInteraction(controller, () -> { });
        }
    }
}
