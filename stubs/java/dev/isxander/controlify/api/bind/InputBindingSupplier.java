/* Stand-in for a registered binding, looked up per controller. */
package dev.isxander.controlify.api.bind;

import dev.isxander.controlify.api.controller.Controller;
import net.minecraft.resources.Identifier;

public record InputBindingSupplier(Identifier id) {
    public InputBinding on(Controller controller) { return controller.binding(id); }
}
