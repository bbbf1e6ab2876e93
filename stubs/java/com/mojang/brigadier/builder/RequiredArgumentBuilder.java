/* Stand-in for the command library's argument node. */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final ArgumentType<T> type;

    /**
     * The name is dropped here; Brigadier keeps it for the parsed value.
     */
    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.type = type;
    }

    @Override
    public int match(String input, int start) {
        int end = start < input.length() ? type.end(input, start) : start;
        return end > start ? end : -1;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() { return this; }
}
