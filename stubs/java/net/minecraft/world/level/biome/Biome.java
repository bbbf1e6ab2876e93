/* Stand-in for the game's biome: a name. */
package net.minecraft.world.level.biome;

public record Biome(String name) {
    public static final Biome PLAINS = new Biome("plains");
}
