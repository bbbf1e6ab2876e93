/* Stand-in for a focus navigation request (tab or arrow). */
package net.minecraft.client.gui.navigation;

public record FocusNavigationEvent(boolean forward) { }
