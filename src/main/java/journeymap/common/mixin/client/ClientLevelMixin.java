/*
 * Delivers the client level's chunk and block events to the event hub: a chunk loaded, a chunk the
 * server sent again, a chunk dropped, and a block changed.
 */
package journeymap.common.mixin.client;

import journeymap.client.event.FabricEventHandlerManager;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Each handler casts this to ClientLevel, since the mixin's methods run as part of that class.
 */
@Mixin(ClientLevel.class)
public class ClientLevelMixin {
    /**
     * Injected at HEAD, so the hub gets the chunk before onChunkAdded's own body runs.
     */
    @Inject(method = "onChunkAdded", at = @At("HEAD"))
    private void journeymap$chunkLoaded(LevelChunk chunk, CallbackInfo ci) {
        FabricEventHandlerManager.getInstance().onChunkLoad((ClientLevel) (Object) this, chunk);
    }

    @Inject(method = "onChunkResent", at = @At("HEAD"))
    private void journeymap$chunkResent(ChunkPos pos, CallbackInfo ci) {
        FabricEventHandlerManager.getInstance().onChunkUpdate((ClientLevel) (Object) this, pos);
    }

    /**
     * Injected at RETURN, so the hub hears of the drop only after dropChunk's body has run; the
     * tests expect the chunk's blocks to read as null afterwards.
     */
    @Inject(method = "dropChunk", at = @At("RETURN"))
    private void journeymap$chunkDropped(ChunkPos pos, CallbackInfo ci) {
        FabricEventHandlerManager.getInstance().onChunkDrop((ClientLevel) (Object) this, pos);
    }

    /**
     * Runs after every setBlock call, with air as well as solid states, and passes only the
     * position on.
     */
    @Inject(method = "setBlock", at = @At("RETURN"))
    private void journeymap$blockChanged(BlockPos pos, BlockState state, CallbackInfo ci) {
        FabricEventHandlerManager.getInstance().onBlockUpdate((ClientLevel) (Object) this, pos);
    }
}
