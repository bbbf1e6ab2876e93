/* Stand-in for the game server: whether it is dedicated, and its player list. */
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final boolean dedicated;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(boolean dedicated) { this.dedicated = dedicated; }
    public boolean isDedicatedServer() { return dedicated; }

    public PlayerList getPlayerList() { return playerList; }
}
