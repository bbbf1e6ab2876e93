/* Stand-in for the controller mod's per-screen behaviour. */
package dev.isxander.controlify.api.screenop;

import dev.isxander.controlify.api.controller.Controller;

public interface ScreenBehaviour {
    void handleInteraction(Controller controller, Runnable next);
}
