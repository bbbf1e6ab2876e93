/* Stand-in for the command library's context: the whole input, the source and the parsed arguments. */
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final String input;
    private final S source;
    private final Map<String, String> arguments = new HashMap<>();

    public CommandContext(String input, S source) {
        this.input = input;
        this.source = source;
    }

    public String getInput() {
        return input;
    }

    public S getSource() {
        return source;
    }

    public void putArgument(String name, String value) {
        arguments.put(name, value);
    }

    public String getArgument(String name, Class<String> type) {
        return arguments.get(name);
    }
}
