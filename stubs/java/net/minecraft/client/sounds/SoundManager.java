/* Stand-in for the game's sound manager: it counts the sounds played. */
package net.minecraft.client.sounds;

public class SoundManager {
    private int played;

    public void play(String sound) { played++; }
    public int played() { return played; }
}
