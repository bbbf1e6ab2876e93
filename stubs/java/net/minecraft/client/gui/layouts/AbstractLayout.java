/* Stand-in for the base of the game's layouts: their place and size. */
package net.minecraft.client.gui.layouts;

public abstract class AbstractLayout implements Layout {
    protected int x, y, width, height;

    @Override
    public int getX() { return x; }
    @Override
    public int getY() { return y; }
    @Override
    public int getWidth() { return width; }
    @Override
    public int getHeight() { return height; }
    @Override
    public void setX(int x) { this.x = x; }
    @Override
    public void setY(int y) { this.y = y; }
}
