/* Stand-in for the game's chat box: the lines it shows, newest last. */
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.network.chat.*;

public class ChatComponent {
    private final List<Component> messages = new ArrayList<>();

    public void addPlayerMessage(Component message, MessageSignature signature, GuiMessageTag tag) { messages.add(message); }
    public void addClientSystemMessage(Component message) { messages.add(message); }

    public List<Component> messages() { return messages; }
}
