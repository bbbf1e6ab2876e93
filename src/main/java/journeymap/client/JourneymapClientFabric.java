/*
 * Fabric client entry point. The constructor gives the shared client Fabric key handling, creates
 * the Fabric event handler manager so its listeners register, and attaches a HUD element that
 * draws waypoint decorations just before the crosshair. Full client setup waits until the game
 * client has started.
 */
package journeymap.client;

import com.mojang.blaze3d.vertex.PoseStack;

import journeymap.client.event.FabricEventHandlerManager;
import journeymap.client.event.FabricKeyEvents;
import journeymap.client.event.handlers.HudOverlayHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.resources.Identifier;

public class JourneymapClientFabric implements ClientModInitializer {
    private final JourneymapClient client;

    public JourneymapClientFabric() {
        client = new JourneymapClient();
        client.setKeyEvents(new FabricKeyEvents());
        // Called only for its side effect: the first getInstance builds the manager, whose
        // constructor reads the key handler through JourneymapClient.getInstance(), so
        // setKeyEvents runs first.
        FabricEventHandlerManager.getInstance();

        // Draw waypoint icons just before the crosshair.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CROSSHAIR, Identifier.fromNamespaceAndPath("journeymap", "waypoint_icons"), (graphics) -> {
            // A new PoseStack each call, so no transform left by one frame carries into the next.
            PoseStack poseStack = new PoseStack();
            HudOverlayHandler.getInstance().renderWaypointDecos(graphics, poseStack);
        });
    }

    @Override
    public void onInitializeClient() {
        // Setup, init and post-init run in this order once, when the game client reports it has
        // started.
        ClientLifecycleEvents.CLIENT_STARTED.register(minecraft -> {
            client.commonSetup();
            client.init();
            client.postInit();
        });
    }
}
