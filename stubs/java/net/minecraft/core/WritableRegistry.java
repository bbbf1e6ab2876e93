/* Stand-in for the game's writable registry. */
package net.minecraft.core;

public class WritableRegistry<T> extends Registry<T> { }
