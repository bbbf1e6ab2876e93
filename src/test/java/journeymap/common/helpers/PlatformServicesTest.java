/*
 * Tests the platform services through the test loader and game. COMMON_SERVICE is checked for mod
 * lookups, the server plugin scan, and command permission and operator checks. CLIENT_SERVICE is
 * checked for fluid tint, model quads and screen key matching.
 */
package journeymap.common.helpers;

import static journeymap.api.services.Services.*;
import static org.junit.jupiter.api.Assertions.*;

import host.TestGame;
import java.nio.file.Path;
import java.util.*;
import journeymap.api.v2.server.IServerPlugin;
import journeymap.client.model.block.BlockMD;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.permission.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PlatformServicesTest {
    /**
     * Named in the fake mod's plugin metadata; the scan must return this class.
     */
    public static class ServerPlugin implements IServerPlugin { }

    @Test
    void commonServiceAnswersFromTheLoader() throws Exception {
        var player = TestGame.joinWorld(0).player;
        // Adds a mod "Plugins", version 2.0, at root, whose journeymap_server entry lists
        // java.lang.Object and ServerPlugin; the scan keeps only ServerPlugin.
        FabricLoader.getInstance().addMod("Plugins", "Plugins", "2.0", Path.of("root"), Map.of("journeymap_server", List.of("java.lang.Object", ServerPlugin.class.getName())));
        // Mod names are listed as name:version.
        assertTrue(COMMON_SERVICE.getModNames().contains("Plugins:2.0") && COMMON_SERVICE.isModLoaded("JourneyMap"));
        // Asked in lower case, the lookup still finds the mod registered as Plugins.
        assertTrue(COMMON_SERVICE.getModFileLocation("plugins").toString().endsWith("/root"));
        assertEquals(List.of(ServerPlugin.class), COMMON_SERVICE.getServerPluginScanResult());
        // Even a predicate that always passes yields a check that rejects an empty permission
        // context.
        assertFalse(((PermissionPredicates.Checked) COMMON_SERVICE.commandRequirement(s -> true)).test(new PermissionContext(Map.of())));
        // With instabuild set the player counts as op; once every SERVER_STOPPED listener has run,
        // the same player no longer does.
        player.getAbilities().instabuild = true;
        assertTrue(COMMON_SERVICE.isOp(player));
        ServerLifecycleEvents.SERVER_STOPPED.listeners().forEach(l -> l.onServerStopped(COMMON_SERVICE.getServer()));
        assertFalse(COMMON_SERVICE.isOp(player));
    }

    @Test
    void clientServiceReadsModelsAndKeys() {
        TestGame.game();
        // Lava gives 0xFFFFFF, plain white.
        assertEquals(0xFFFFFF, CLIENT_SERVICE.getFluidTint(new BlockMD(Blocks.LAVA.defaultBlockState())));
        // The model adds one part that produces one quad per face, so asking for UP returns that
        // single UP quad.
        assertEquals(List.of(new BakedQuad(Direction.UP, null)), CLIENT_SERVICE.getQuads((r, parts) -> parts.add(f -> List.of(new BakedQuad(f, null))), null, Direction.UP, null, null));
        // Key 74 in the event matches the mapping bound to 74.
        assertTrue(CLIENT_SERVICE.screenKeyPressedModifier(new KeyMapping("key", 74, "test"), new KeyEvent(74, 0, 0)));
    }
}
