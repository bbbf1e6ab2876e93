/* Stand-in for the narrator's output of a GUI element. */
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput { }
