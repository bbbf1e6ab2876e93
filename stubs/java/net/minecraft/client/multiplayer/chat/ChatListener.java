/* Stand-in for the game's incoming message handler: the allow events run, then the chat shows what passed. */
package net.minecraft.client.multiplayer.chat;

import com.mojang.authlib.GameProfile;
import java.time.Instant;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.*;

public class ChatListener {
    private final ChatComponent chat;

    public ChatListener(ChatComponent chat) { this.chat = chat; }

    public void handleSystemMessage(Component message, boolean overlay) {
        for (ClientReceiveMessageEvents.AllowGame listener : ClientReceiveMessageEvents.ALLOW_GAME.listeners()) {
            if (!listener.allowReceiveGameMessage(message, overlay)) { return; }
        }
        // Overlay messages are added to the chat too; the game shows them above the hotbar
        // instead.
        chat.addClientSystemMessage(message);
    }

    public void handlePlayerChatMessage(PlayerChatMessage message, GameProfile sender) {
        for (ClientReceiveMessageEvents.AllowChat listener : ClientReceiveMessageEvents.ALLOW_CHAT.listeners()) {
            if (!listener.allowReceiveChatMessage(message.content(), message, sender, null, Instant.now())) { return; }
        }
        // Every message gets the secure tag here, with no trust check.
        chat.addPlayerMessage(message.content(), message.signature(), ChatTrustLevel.SECURE.createTag(message));
    }
}
