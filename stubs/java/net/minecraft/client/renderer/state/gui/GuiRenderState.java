/* Stand-in for the game's GUI frame: the elements drawn into it, in order. */
package net.minecraft.client.renderer.state.gui;

import java.util.*;

public class GuiRenderState {
    private final List<GuiElementRenderState> elements = new ArrayList<>();

    public void submitGuiElement(GuiElementRenderState element) { elements.add(element); }
    public void addBlitToCurrentLayer(BlitRenderState blit) { elements.add(blit); }

    public List<GuiElementRenderState> elements() { return elements; }
}
