/* Stand-in for a chat message signature. */
package net.minecraft.network.chat;

public record MessageSignature(byte[] bytes) { }
