/* Stand-in for a rectangle on the screen. */
package net.minecraft.client.gui.navigation;

public record ScreenRectangle(int left, int top, int width, int height) {
    public int right() { return left + width; }
    public int bottom() { return top + height; }

    public boolean containsPoint(int x, int y) { return x >= left && x < right() && y >= top && y < bottom(); }

    /**
     * Rectangles that don't overlap give a zero-size rectangle here; the game returns null.
     */
    public ScreenRectangle intersection(ScreenRectangle other) {
        int l = Math.max(left, other.left), t = Math.max(top, other.top);
        return new ScreenRectangle(l, t, Math.max(0, Math.min(right(), other.right()) - l), Math.max(0, Math.min(bottom(), other.bottom()) - t));
    }
}
