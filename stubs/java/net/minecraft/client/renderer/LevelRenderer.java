/* Stand-in for the game's world renderer: a frame of the world collects its draws. */
package net.minecraft.client.renderer;

public class LevelRenderer {
    public void submitLevel(SubmitNodeCollector collector) { }
}
