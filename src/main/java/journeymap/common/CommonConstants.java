/*
 * Constants shared by client and server. debugOverride names the players who count as operators
 * without a server to ask, read from the journeymap.debugOverride system property (comma-separated
 * names).
 */
package journeymap.common;

import java.util.Arrays;

import net.minecraft.world.entity.player.Player;

public final class CommonConstants {
    private CommonConstants() {
    }

    public static boolean debugOverride(Player player) {
        String names = System.getProperty("journeymap.debugOverride", "");
        return player != null && Arrays.asList(names.split(",")).contains(player.nameAndId().name());
    }
}
