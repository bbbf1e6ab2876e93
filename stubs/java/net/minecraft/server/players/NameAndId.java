/* Stand-in for the game's player name and id pair. */
package net.minecraft.server.players;

import java.util.UUID;

public record NameAndId(UUID id, String name) { }
