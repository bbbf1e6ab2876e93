/* Stand-in for the game's map colour of a block. */
package net.minecraft.world.level.material;

public record MapColor(int col) { }
