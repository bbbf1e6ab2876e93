/* Stand-in for a signed player chat message. */
package net.minecraft.network.chat;

public record PlayerChatMessage(Component content, MessageSignature signature) { }
