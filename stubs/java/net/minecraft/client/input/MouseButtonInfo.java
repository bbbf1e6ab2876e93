/* Stand-in for a mouse button and the modifier keys held with it. */
package net.minecraft.client.input;

public record MouseButtonInfo(int button, int modifiers) { }
