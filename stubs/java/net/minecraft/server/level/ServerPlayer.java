/* Stand-in for the game server's player. */
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level, String name) { super(level, name); }
    /**
     * Level 0 always, even for operators.
     */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, 0); }
}
