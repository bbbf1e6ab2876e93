/*
 * Supplies the Fabric client side of the platform service. Fluid sprites and tints are read from
 * the game's fluid model set, keyed by the block's fluid. Block quads are gathered from a model's
 * parts. Key presses are checked together with an optional modifier state that other mods expose
 * and that is reached through reflection. Client plugins are taken from the loader's "journeymap"
 * entrypoints. The methods keep no shared state.
 */
package journeymap.common.helpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import journeymap.api.common.PluginScan;
import journeymap.api.services.ClientPlatformService;
import journeymap.api.v2.client.IClientPlugin;
import journeymap.api.v2.common.IJourneyMapPlugin;
import journeymap.client.model.block.BlockMD;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluids;

public class FabricClientHooks implements ClientPlatformService {

    @Override
    public TextureAtlasSprite getTextureAtlasSprite(BlockMD blockMD) {
        // The block held by blockMD must be a LiquidBlock or the cast throws; the default state of
        // its fluid is the key into the fluid model set.
        FlowingFluid fluid = ((LiquidBlock) blockMD.getBlock()).fluid;
        FluidModel fluidModel = Minecraft.getInstance().getModelManager().getFluidStateModelSet().get(fluid.defaultFluidState());
        // The sprite always comes from the still material, never from the flowing one.
        return fluidModel.stillMaterial().sprite();
    }

    @Override
    public List<BakedQuad> getQuads(BlockStateModel model, BlockState blockState, Direction facing, BlockPos blockPos, ChunkSectionLayer type) {
        List<BlockStateModelPart> parts = new ArrayList<>();
        // A fresh random source is created on every call, so a model with weighted variants may
        // give different parts between calls. Only the quads for the given face are kept, and the
        // state, position and layer arguments are not read.
        model.collectParts(RandomSource.create(), parts);
        return parts.stream().flatMap(part -> part.getQuads(facing).stream()).collect(Collectors.toList());
    }

    @Override
    public int getFluidTint(BlockMD blockMD) {
        FlowingFluid fluid = ((LiquidBlock) blockMD.getBlock()).fluid;
        // Water is matched before any model lookup and always gets this fixed tint.
        if (Fluids.WATER.equals(fluid))
            return 4159204;
        FluidModel fluidModel = Minecraft.getInstance().getModelManager().getFluidStateModelSet().get(fluid.defaultFluidState());
        // A fluid whose model has no tint source gets a fixed default tint instead of a computed
        // one.
        if (fluidModel.tintSource() == null)
            return 16777215;

        // Otherwise the tint source works out the color from the block state alone, with no
        // position or level.
        return fluidModel.tintSource().color(blockMD.getBlockState());
    }

    @Override
    public boolean screenKeyPressedModifier(KeyMapping keyBinding, KeyEvent event) {
        // Both must hold: the binding's key matches the event, and its modifiers are held when a
        // modifier mod is present. Without such a mod, only the key match decides.
        return keyBinding.matches(event) && modifierPressed(keyBinding);
    }

    /**
     * Picks a method prefix from whichever key-modifier mod id is loaded, with the first matching
     * check winning. It then reflectively calls "<prefix>$getKeyModifiers" on the binding and
     * isPressed on the object that comes back. When no such mod is loaded, or any reflection step
     * fails, the result is true, so the modifier blocks a match only when the mod reports it
     * released.
     */
    private boolean modifierPressed(KeyMapping keyBinding) {
        String mod = null;
        if (FabricLoader.getInstance().isModLoaded("amecsapi") || FabricLoader.getInstance().isModLoaded("amecs-reborn")) {
            mod = "amecs";
        } else if (FabricLoader.getInstance().isModLoaded("too_many_shortcuts")) {
            mod = "tms";
        }
        if (mod != null) {
            try {
                Method keyModifiersMethod = keyBinding.getClass().getMethod(mod + "$getKeyModifiers");
                Class<?> keyModifiersClass = keyModifiersMethod.getReturnType();
                Object keyModifiers = keyModifiersMethod.invoke(keyBinding);
                Method isPressedMethod = keyModifiersClass.getMethod("isPressed");
                // The reflective result is cast to Boolean and unboxed.
                return (Boolean) isPressedMethod.invoke(keyModifiers);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                return true;
            }
        }
        return true;
    }

    @Override
    public List<Class<?>> getClientPluginScanResult() {
        // PluginScan is given the container list, a way to get each entrypoint, each provider's
        // mod id, and IClientPlugin as the type to scan for.
        return PluginScan.loadIsolated(FabricLoader.getInstance().getEntrypointContainers("journeymap", IJourneyMapPlugin.class), EntrypointContainer::getEntrypoint, container -> container.getProvider().getMetadata().getId(), IClientPlugin.class);
    }

}
