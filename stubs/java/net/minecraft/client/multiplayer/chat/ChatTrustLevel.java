/* Stand-in for the trust levels of chat messages. */
package net.minecraft.client.multiplayer.chat;

import net.minecraft.network.chat.PlayerChatMessage;

public enum ChatTrustLevel {
    SECURE, MODIFIED;

    public GuiMessageTag createTag(PlayerChatMessage message) { return this == SECURE ? null : new GuiMessageTag(0xE0E0E0, name().toLowerCase()); }
}
