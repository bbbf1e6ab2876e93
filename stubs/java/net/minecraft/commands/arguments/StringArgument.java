/* Stand-in for the game's string command arguments: one word, or the rest of the input. */
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;

public final class StringArgument {
    private StringArgument() { }

    public static ArgumentType<String> string() {
        return (input, start) -> {
            int end = input.indexOf(' ', start);
            return end < 0 ? input.length() : end;
        };
    }

    public static ArgumentType<String> greedyString() { return (input, start) -> input.length(); }
}
