/*
 * Answers platform questions for the Fabric loader on both client and server. It reports which
 * loader and environment are running and which mods are present, with their names, versions and
 * root locations. It also decides whether a player counts as an operator and lists the registered
 * server plugins. Mod lookups go through FabricLoader's containers, and getMods filters them
 * through isModLoaded, which also retries with a lowercased id. Command requirements become Fabric
 * permission predicates that first recover a command source from the permission context. The
 * server comes from the Journeymap instance and may be null.
 */
package journeymap.common.helpers;

import com.google.common.base.Joiner;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import journeymap.api.common.PluginScan;
import journeymap.api.services.CommonPlatformService;
import journeymap.api.v2.common.IJourneyMapPlugin;
import journeymap.api.v2.server.IServerPlugin;
import journeymap.common.CommonConstants;
import journeymap.common.Journeymap;
import journeymap.common.util.ObfuscationHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.permission.v1.PermissionContext;
import net.fabricmc.fabric.api.permission.v1.PermissionPredicates;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;

public class FabricHooks implements CommonPlatformService {

    /**
     * One helper is created per instance, and getObfHelper returns that same object every time.
     */
    private final ObfuscationHelper obfuscationHelper = new FabricObfHelper();

    @Override
    public Loader getLoader() {
        return Loader.FABRIC;
    }

    @Override
    public boolean isDedicatedServer() {
        // A null server means not dedicated.
        return getServer() != null && getServer().isDedicatedServer();
    }

    @Override
    public MinecraftServer getServer() {
        return Journeymap.getInstance().getServer();
    }

    @Override
    public ArrayList<String> getMods() {
        // Each entry is the mod's display name and version joined by a colon, not its id.
        ArrayList<String> list = new ArrayList<>();
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            ModMetadata meta = mod.getMetadata();
            if (isModLoaded(meta.getId()))
                list.add(String.format("%s:%s", meta.getName(), meta.getVersion()));
        }
        return list;
    }

    @Override
    public String getModName(String modId) {
        // Linear scan with an exact, case-sensitive id match; an unknown id gives an empty string
        // rather than null.
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            ModMetadata meta = mod.getMetadata();
            if (meta.getId().equals(modId))
                return meta.getName();
        }
        return "";
    }

    @Override
    public String getModNames() {
        // Entries are sorted as whole strings, so the order follows display names, e.g.
        // "Alpha:1.0, Beta:2.0".
        return Joiner.on(", ").join(getMods().stream().sorted().iterator());
    }

    @Override
    public String getLoaderVersion() {
        // A fixed string is returned; the loader is not asked.
        return "0.20.1";
    }

    @Override
    public boolean isModLoaded(String modId) {
        // The lowercased retry lets a mixed-case id match, e.g. "JourneyMap" also checks
        // "journeymap".
        return FabricLoader.getInstance().isModLoaded(modId) || FabricLoader.getInstance().isModLoaded(modId.toLowerCase());
    }

    @Override
    public URL getModFileLocation(String domain) throws Exception {
        // The exact id is tried first, then a scan compares each lowercased id with domain. The
        // mod's root path is turned into a URL; no matching mod gives null.
        URL fileLocation = null;
        ModContainer mod = FabricLoader.getInstance().getModContainer(domain).orElse(null);
        if (mod == null) {
            for (ModContainer modEntry : FabricLoader.getInstance().getAllMods()) {
                ModMetadata meta = modEntry.getMetadata();
                if (meta.getId().toLowerCase().equals(domain)) {
                    mod = modEntry;
                    break;
                }
            }
        }
        if (mod != null)
            fileLocation = mod.getRoot().toUri().toURL();
        if (fileLocation != null && fileLocation.getProtocol() != null && fileLocation.getProtocol().contains("quilt.")) {
            // Quilt roots use their own URL scheme; point at the mod's origin jar instead
            String loc = "jar:file:///" + mod.getOrigin().getPaths().get(0) + "!/";
            // Only the first origin path is used, wrapped as a jar URL ending in "!/" so that it
            // addresses the jar's root.
            fileLocation = new URL(loc);
        }
        return fileLocation;
    }

    @Override
    public boolean isClient() {
        // True in any client environment, including a client running its integrated server.
        return EnvType.CLIENT.equals(FabricLoader.getInstance().getEnvironmentType());
    }

    @Override
    public Predicate<CommandSourceStack> commandRequirement(final Predicate<CommandSourceStack> requirement) {
        // The wrapped check passes only when a command source can be recovered from the context
        // and the original requirement accepts it.
        return PermissionPredicates.custom(context -> {
            CommandSourceStack source = getCommandSource(context);
            return source != null && requirement.test(source);
        }, false);
    }

    /**
     * Prefers the context's own command source; failing that, a server player entity gets a new
     * source built from it. Other entities and empty contexts give null, which commandRequirement
     * treats as denied.
     */
    private static @Nullable CommandSourceStack getCommandSource(final PermissionContext context) {
        final Object source = context.orElse(PermissionContext.COMMAND_SOURCE_STACK, null);
        if (source instanceof final CommandSourceStack sourceStack) {
            return sourceStack;
        }

        final Object entity = context.orElse(PermissionContext.ENTITY, null);
        if (entity instanceof final ServerPlayer player) {
            return player.createCommandSourceStack();
        }
        return null;
    }

    @Override
    public boolean isOp(Player player) {
        // With no server, only the debug override decides.
        if (getServer() == null)
            return CommonConstants.debugOverride(player);

        // In the client environment, instant building (creative mode) or an op-list match is
        // enough. Otherwise an op-list entry or the debug override decides.
        if (EnvType.CLIENT.equals(FabricLoader.getInstance().getEnvironmentType())) {
            boolean creative = player.getAbilities().instabuild;
            boolean cheatMode = getServer().getPlayerList().isOp(player.nameAndId());
            return creative || cheatMode;
        } else {
            return getServer().getPlayerList().getOps().get(player.nameAndId()) != null || CommonConstants.debugOverride(player);
        }
    }

    @Override
    public List<Class<?>> getServerPluginScanResult() {
        // Same scan as the client side, but over "journeymap_server" entrypoints and keeping
        // IServerPlugin types.
        return PluginScan.loadIsolated(FabricLoader.getInstance().getEntrypointContainers("journeymap_server", IJourneyMapPlugin.class), EntrypointContainer::getEntrypoint, container -> container.getProvider().getMetadata().getId(), IServerPlugin.class);
    }

    @Override
    public ObfuscationHelper getObfHelper() {
        return this.obfuscationHelper;
    }

    @Override
    public String getModVersion(String modId) {
        Optional<ModContainer> mod = FabricLoader.getInstance().getModContainer(modId);
        // An unknown id gives null here, unlike getModName, which gives an empty string.
        return mod.map(modContainer -> modContainer.getMetadata().getVersion().toString()).orElse(null);
    }
}
