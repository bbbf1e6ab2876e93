/* Stand-in for Fabric API's key binding registration: the game checks these keys on every key press. */
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.*;
import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    private static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() { }

    public static KeyMapping registerKeyBinding(KeyMapping key) {
        REGISTERED.add(key);
        return key;
    }

    public static List<KeyMapping> registered() { return REGISTERED; }
}
