/* Stand-in for the command library's context: the whole input. */
package com.mojang.brigadier.context;

public record CommandContext<S>(String getInput) {
}
