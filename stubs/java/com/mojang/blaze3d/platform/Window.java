/* Stand-in for the game window: its size in pixels and its GUI scale. */
package com.mojang.blaze3d.platform;

public class Window {
    private int screenWidth = 960, screenHeight = 540;
    private int guiScale = 2;

    public int getScreenWidth() { return screenWidth; }
    public int getScreenHeight() { return screenHeight; }

    public double getGuiScale() { return guiScale; }
    public int getGuiScaledWidth() { return (int) Math.ceil(screenWidth / (double) guiScale); }

    public int getGuiScaledHeight() { return (int) Math.ceil(screenHeight / (double) guiScale); }

}
