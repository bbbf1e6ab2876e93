/* Stand-in for the game's model manager: the fluid models of water (tinted) and lava (untinted). */
package net.minecraft.client.resources.model;

import java.util.Map;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.*;

public class ModelManager {
    /**
     * Water's tint here is one fixed colour for every state, while the game's water tint varies by
     * biome.
     */
    private final Map<FluidState, FluidModel> fluidModels = Map.of(
            Fluids.WATER.defaultFluidState(), model("water", state -> 0x3F76E4),
            Fluids.LAVA.defaultFluidState(), model("lava", null));

    private static FluidModel model(String name, FluidModel.TintSource tint) {
        return new FluidModel(new FluidModel.Material(new TextureAtlasSprite(Identifier.withDefaultNamespace("block/" + name + "_still"))), tint);
    }

    public Map<FluidState, FluidModel> getFluidStateModelSet() { return fluidModels; }
}
