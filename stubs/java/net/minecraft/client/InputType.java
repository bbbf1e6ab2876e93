/* Stand-in for the kinds of input the game last saw. */
package net.minecraft.client;

public enum InputType {
    NONE, MOUSE, KEYBOARD_ARROW, KEYBOARD_TAB
}
