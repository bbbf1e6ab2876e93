/* Stand-in for a key binding: its key, and the presses not yet consumed. */
package net.minecraft.client;

import net.minecraft.client.input.KeyEvent;

public class KeyMapping {
    private final String name;
    private final int key;
    private int clicks;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
    }

    public String getName() { return name; }
    public boolean matches(KeyEvent event) { return event.key() == key; }

    public void click() { clicks++; }

    public boolean consumeClick() {
        if (clicks == 0) { return false; }
        clicks--;
        return true;
    }
}
