/* Stand-in for the game's options: the key bindings and view settings. */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public int fov = 70;
    public int renderDistance = 8;
}
