/* Stand-in for the path focus navigation takes to a GUI element. */
package net.minecraft.client.gui;

public record ComponentPath(Object component) {
    public static ComponentPath leaf(Object component) { return new ComponentPath(component); }
}
