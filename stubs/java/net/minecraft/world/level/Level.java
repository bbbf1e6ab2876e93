/* Stand-in for the game's level: a dimension and a build range. */
package net.minecraft.world.level;

import net.minecraft.resources.*;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public static final ResourceKey<Level> NETHER = dimension("the_nether");
    private final ResourceKey<Level> dimension;

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public static ResourceKey<Level> dimension(String name) { return new ResourceKey<>(Identifier.withDefaultNamespace("dimension"), Identifier.parse(name)); }

    public ResourceKey<Level> dimension() { return dimension; }

    /**
     * Fixed build range here; the game takes it from the dimension type.
     */
    @Override
    public int getMinY() { return -64; }

    @Override
    public int getMaxY() { return 320; }
}
