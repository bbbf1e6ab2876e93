/* Stand-in for the command library's dispatcher: registered trees, parsed word by word. */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Returns nothing, while Brigadier's register returns the built node.
     */
    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Command<S> command = match(roots, input, 0);
        if (command == null) { throw new CommandSyntaxException("Unknown or incomplete command: " + input); }
        // The context holds only the input; Brigadier's also carries parsed arguments.
        return command.run(new CommandContext<>(input));
    }

    private Command<S> match(List<ArgumentBuilder<S, ?>> nodes, String input, int start) {
        for (ArgumentBuilder<S, ?> node : nodes) {
            int end = node.match(input, start);
            if (end < 0) { continue; }
            Command<S> command = end == input.length() ? node.getCommand() : match(node.getChildren(), input, end + 1);
            if (command != null) {
                return command;
            }
        }
        return null;
    }
}
