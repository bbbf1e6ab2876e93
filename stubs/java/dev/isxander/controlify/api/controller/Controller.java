/* Stand-in for a game controller: the state of each binding on it. */
package dev.isxander.controlify.api.controller;

import java.util.*;
import dev.isxander.controlify.api.bind.InputBinding;
import net.minecraft.resources.Identifier;

public class Controller {
    private final Map<Identifier, InputBinding> bindings = new HashMap<>();

    public InputBinding binding(Identifier id) { return bindings.computeIfAbsent(id, k -> new InputBinding()); }
}
