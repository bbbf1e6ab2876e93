/* Stand-in for the game's mouse: the cursor in window pixels and the button held. */
package net.minecraft.client;

import net.minecraft.client.input.MouseButtonInfo;

public class MouseHandler {
    private double xpos;
    private double ypos;
    private MouseButtonInfo activeButton;

    public void moveTo(double x, double y) {
        this.xpos = x;
        this.ypos = y;
    }

    public void setActiveButton(MouseButtonInfo button) { this.activeButton = button; }
}
