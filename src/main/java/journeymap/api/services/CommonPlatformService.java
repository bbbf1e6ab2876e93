/*
 * Declares the platform services that shared code needs from each mod loader. These cover the
 * loader and mod list, versions and file locations, plugin scan results, operator checks and
 * command permission wrapping. Each loader supplies its own implementation. Only the loaded-chunk
 * status query has a default.
 */
package journeymap.api.services;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import journeymap.common.util.ChunkStatusEntry;
import journeymap.common.util.ObfuscationHelper;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public interface CommonPlatformService {
    Loader getLoader();

    boolean isDedicatedServer();

    MinecraftServer getServer();

    ArrayList<String> getMods();

    String getModName(String modId);

    String getModNames();

    String getLoaderVersion();

    boolean isModLoaded(String modId);

    URL getModFileLocation(String modId) throws Exception;

    List<Class<?>> getServerPluginScanResult();

    boolean isClient();

    boolean isOp(Player player);

    ObfuscationHelper getObfHelper();

    String getModVersion(String modId);

    /**
     * Receives a command requirement and returns the requirement the platform will use, so the
     * platform can adapt permission checks.
     */
    Predicate<CommandSourceStack> commandRequirement(Predicate<CommandSourceStack> predicate);

    /**
     * Chunk statuses of the loaded chunks in the given level. Empty by default.
     *
     * @param level the level to get the loaded chunks for
     * @return an iterable of ChunkStatusEntry representing the chunk status of the given level
     */
    default Iterable<ChunkStatusEntry> getLoadedChunkStatuses(ServerLevel level) {
        // An immutable empty list lets callers iterate without a null check; loaders that can
        // enumerate loaded chunks override this.
        return List.of();
    }

    /**
     * The platforms getLoader can report; shared code compares against these constants to branch
     * per loader.
     */
    enum Loader {
        FORGE, FABRIC, QUILT, NEOFORGE, PAPER
    }
}
