/* Stand-in for the game's command source: who runs a command, at which permission level. */
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity entity, int permissionLevel) {
}
