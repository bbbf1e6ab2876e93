/* Stand-in for the game's click actions on chat text. */
package net.minecraft.network.chat;

public interface ClickEvent {
    record RunCommand(String command) implements ClickEvent { }
}
