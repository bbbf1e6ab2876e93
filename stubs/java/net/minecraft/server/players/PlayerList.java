/* Stand-in for the game server's player list with its operators. */
package net.minecraft.server.players;

import java.util.*;

public class PlayerList {
    private final Map<NameAndId, Integer> ops = new HashMap<>();

    public boolean isOp(NameAndId player) { return ops.containsKey(player); }

    /** Operators with their permission level. */
    public Map<NameAndId, Integer> getOps() { return ops; }
}
