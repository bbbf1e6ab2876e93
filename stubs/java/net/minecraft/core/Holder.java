/* Stand-in for the game's registry holder: a direct reference to a value. */
package net.minecraft.core;

public record Holder<T>(T value) { }
