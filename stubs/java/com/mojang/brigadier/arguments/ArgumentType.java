/* Stand-in for the command library's argument type: how far an argument reaches into the input. */
package com.mojang.brigadier.arguments;

@FunctionalInterface
public interface ArgumentType<T> {
    /** The end index of the argument that starts at start. */
    int end(String input, int start);
}
