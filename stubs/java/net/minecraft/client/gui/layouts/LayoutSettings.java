/* Stand-in for how a layout aligns one child. */
package net.minecraft.client.gui.layouts;

public class LayoutSettings {
    public float xAlignment;

    public LayoutSettings alignHorizontallyCenter() {
        xAlignment = 0.5f;
        return this;
    }
}
