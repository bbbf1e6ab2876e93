/*
 * Declares the client-side platform services: fluid sprites and tints, block quads of a face, key
 * matching with modifier mods, and the client plugin scan.
 */
package journeymap.api.services;

import java.util.List;

import journeymap.client.model.block.BlockMD;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public interface ClientPlatformService {
    TextureAtlasSprite getTextureAtlasSprite(BlockMD blockMD);

    List<BakedQuad> getQuads(BlockStateModel model, BlockState blockState, Direction facing, BlockPos blockPos, ChunkSectionLayer type);

    int getFluidTint(BlockMD blockMD);

    boolean screenKeyPressedModifier(KeyMapping keyBinding, KeyEvent event);

    List<Class<?>> getClientPluginScanResult();
}
