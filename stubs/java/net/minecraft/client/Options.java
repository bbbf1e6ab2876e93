/* Stand-in for the game's options: the view settings. */
package net.minecraft.client;

public class Options {
    public int fov = 70;
    public int renderDistance = 8;
}
