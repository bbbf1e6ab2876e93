/*
 * Client-side event hub for Fabric. It is a lazily created singleton whose constructor builds or
 * fetches the handlers once, then registers Fabric callbacks for client ticks, HUD drawing, screen
 * input, connection changes, incoming chat and game messages, and the jmc client command,
 * forwarding each callback to a handler. The minimap HUD is registered at six positions, and each
 * callback draws only when the effective render layer matches its position. This lets the layer
 * setting change at runtime without re-registering. The public on* methods are plain forwarders
 * for world, chunk, block and other events that other code delivers.
 */
package journeymap.client.event;

import journeymap.api.services.Services;
import journeymap.client.JourneymapClient;
import journeymap.client.event.handlers.ChatEventHandler;
import journeymap.client.event.handlers.ChunkMonitorHandler;
import journeymap.client.event.handlers.HudOverlayHandler;
import journeymap.client.event.handlers.KeybindingHandler;
import journeymap.client.event.handlers.PlayerConnectHandler;
import journeymap.client.event.handlers.ScreenEventHandler;
import journeymap.client.event.handlers.StateTickHandler;
import journeymap.client.event.handlers.WaypointBeaconHandler;
import journeymap.client.event.handlers.WorldEventHandler;
import journeymap.client.ui.minimap.MinimapHudRenderLayer;
import journeymap.common.Journeymap;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.chat.ChatTrustLevel;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.commands.arguments.StringArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;

public class FabricEventHandlerManager {
    /**
     * Ids of the six HUD elements; HUD_ELEMENT_ID belongs to the Last position.
     */
    private static final Identifier HUD_ELEMENT_ID = Identifier.parse("journeymap:hud");
    private static final Identifier HUD_ID_FIRST = Identifier.parse("journeymap:hud_first");
    private static final Identifier HUD_ID_BEFORE_EFFECTS = Identifier.parse("journeymap:hud_before_effects");
    private static final Identifier HUD_ID_AFTER_EFFECTS = Identifier.parse("journeymap:hud_after_effects");
    private static final Identifier HUD_ID_BEFORE_SCOREBOARD = Identifier.parse("journeymap:hud_before_scoreboard");
    private static final Identifier HUD_ID_AFTER_SCOREBOARD = Identifier.parse("journeymap:hud_after_scoreboard");
    /**
     * Created by the first getInstance call and then reused.
     */
    private static FabricEventHandlerManager INSTANCE;
    private final WorldEventHandler worldEventHandler;
    private final WaypointBeaconHandler waypointBeaconHandler;
    private final StateTickHandler stateTickHandler;
    private final PlayerConnectHandler playerConnectHandler;
    private final HudOverlayHandler hudOverlayHandler;
    private final ChunkMonitorHandler chunkMonitorHandler;
    private final KeybindingHandler keyEventHandler;
    /**
     * A Boolean rather than a boolean, so null means the mod-name check has not run yet;
     * isFeatherLoaded fills it in once.
     */
    private Boolean featherLoaded;

    private FabricEventHandlerManager() {
        worldEventHandler = new WorldEventHandler();
        waypointBeaconHandler = new WaypointBeaconHandler();
        stateTickHandler = new StateTickHandler();
        playerConnectHandler = new PlayerConnectHandler();
        hudOverlayHandler = HudOverlayHandler.getInstance();
        chunkMonitorHandler = ChunkMonitorHandler.getInstance();
        // Requires the client's key events to be set already; JourneymapClientFabric does this
        // before calling getInstance.
        keyEventHandler = JourneymapClient.getInstance().getKeyEvents().getHandler();
        // Runs last, so every handler field is assigned before any registered callback can read
        // it.
        registerFabricEvents();
    }

    /**
     * Runs in every HUD callback, six times per frame. When the configured layer is Last and the
     * mod-name check matches, the setting is rewritten to AfterScoreboard and later calls return
     * it directly.
     */
    private MinimapHudRenderLayer effectiveHudRenderLayer() {
        MinimapHudRenderLayer layer = JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.get();
        if (layer == MinimapHudRenderLayer.Last && isFeatherLoaded()) {
            JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.set(MinimapHudRenderLayer.AfterScoreboard);
            return MinimapHudRenderLayer.AfterScoreboard;
        }
        return layer;
    }

    private boolean isFeatherLoaded() {
        // Computed once and cached. The checks are substring tests on the single string from
        // getModNames, so a mod name that merely contains one of these words also matches.
        if (featherLoaded == null) {
            // Check if the player is running feather
            featherLoaded = Services.COMMON_SERVICE.getModNames().contains("feather") ||
                    Services.COMMON_SERVICE.getModNames().contains("Feather") ||
                    Services.COMMON_SERVICE.getModNames().contains("Dawn") ||
                    Services.COMMON_SERVICE.getModNames().contains("dawn");
            // Logs the full mod-name string and the lowercase result once, when the cache is first
            // filled.
            Journeymap.getLogger().info(Services.COMMON_SERVICE.getModNames());
            Journeymap.getLogger().info("#### Checking if feather is loaded: {} ####", Services.COMMON_SERVICE.getModNames().contains("feather"));
        }
        return featherLoaded;
    }

    private void registerFabricEvents() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> stateTickHandler.onClientTick());
        // Each position's callback returns without drawing unless the effective layer names that
        // position, so at most one callback draws the minimap in a frame.
        HudElementRegistry.addFirst(HUD_ID_FIRST, (drawContext) -> {
            if (effectiveHudRenderLayer() == MinimapHudRenderLayer.First)
                hudOverlayHandler.onRenderOverlay(drawContext);
        });
        HudElementRegistry.attachElementBefore(VanillaHudElements.MOB_EFFECTS, HUD_ID_BEFORE_EFFECTS, (drawContext) -> {
            if (effectiveHudRenderLayer() == MinimapHudRenderLayer.BeforeEffects)
                hudOverlayHandler.onRenderOverlay(drawContext);
        });
        HudElementRegistry.attachElementAfter(VanillaHudElements.MOB_EFFECTS, HUD_ID_AFTER_EFFECTS, (drawContext) -> {
            if (effectiveHudRenderLayer() == MinimapHudRenderLayer.AfterEffects)
                hudOverlayHandler.onRenderOverlay(drawContext);
        });
        HudElementRegistry.attachElementBefore(VanillaHudElements.SCOREBOARD, HUD_ID_BEFORE_SCOREBOARD, (drawContext) -> {
            if (effectiveHudRenderLayer() == MinimapHudRenderLayer.BeforeScoreboard)
                hudOverlayHandler.onRenderOverlay(drawContext);
        });
        HudElementRegistry.attachElementAfter(VanillaHudElements.SCOREBOARD, HUD_ID_AFTER_SCOREBOARD, (drawContext) -> {
            // The two positions after the scoreboard also stay hidden while the debug screen is
            // open; the earlier positions draw regardless.
            if (!Minecraft.getInstance().getDebugOverlay().showDebugScreen() && effectiveHudRenderLayer() == MinimapHudRenderLayer.AfterScoreboard)
                hudOverlayHandler.onRenderOverlay(drawContext);
        });
        HudElementRegistry.addLast(HUD_ELEMENT_ID, (drawContext) -> {
            if (!Minecraft.getInstance().getDebugOverlay().showDebugScreen() && effectiveHudRenderLayer() == MinimapHudRenderLayer.Last)
                hudOverlayHandler.onRenderOverlay(drawContext);
        });
        // Screen events are registered per screen instance. The pre-render hook is added after
        // init, and the mouse and close hooks before it.
        ScreenEvents.AFTER_INIT.register((minecraftClient, screen, scaledWidth, scaledHeight) -> {
            ScreenEvents.beforeExtract(screen).register(this::onScreenRenderPreEvent);
        });
        ScreenEvents.BEFORE_INIT.register((minecraftClient, screen, scaledWidth, scaledHeight) -> {
            // allowMouseClick cancels the click on false, so onScreenMousePressedEvent inverts the
            // handler's result: a true from ScreenEventHandler stops the click from reaching the
            // screen.
            ScreenMouseEvents.allowMouseClick(screen).register(this::onScreenMousePressedEvent);
            ScreenMouseEvents.beforeMouseRelease(screen).register(this::onScreenMouseReleasedEvent);
            ScreenEvents.remove(screen).register(this::onScreenClosedEvent);
        });
        ClientPlayConnectionEvents.DISCONNECT.register((listener, client) -> playerConnectHandler.onDisconnect());
        ClientPlayConnectionEvents.JOIN.register((listener, sender, client) -> playerConnectHandler.onConnect());
        // The handler may return a different Component, and the code detects this by reference,
        // not equals. A rewritten message is added to chat directly, and false suppresses the
        // original. Signed messages are added as player messages with their signature and a secure
        // trust tag.
        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            String senderName = sender != null ? sender.name() : null;
            Component parsedMessage = ChatEventHandler.getInstance().onClientChatEventReceived(message, senderName);
            if (message != parsedMessage) {
                if (signedMessage != null) {
                    GuiMessageTag tag = ChatTrustLevel.SECURE.createTag(signedMessage);
                    Minecraft.getInstance().gui.hud.getChat().addPlayerMessage(parsedMessage, signedMessage.signature(), tag);
                } else {
                    Minecraft.getInstance().gui.hud.getChat().addClientSystemMessage(parsedMessage);
                }
                return false;
            }
            return true;
        });
        ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) -> {
            Component parsedMessage = ChatEventHandler.getInstance().onClientChatEventReceived(message, null);
            // Same reference test as for chat, but a null result also lets the original game
            // message through unchanged.
            if (message != parsedMessage && parsedMessage != null) {
                Minecraft.getInstance().gui.chatListener().handleSystemMessage(parsedMessage, false);
                return false;
            }
            return true;
        });
        // Registers "jmc <sub>" and "jmc <sub> <value...>". Both forms pass the whole command
        // input to onChatEvent, so the handler parses the full text. Returning 1 reports one
        // successful execution.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommands.literal("jmc").then(
                    ClientCommands.argument("sub", StringArgument.string()).executes(context -> {
                        ChatEventHandler.getInstance().onChatEvent(context.getInput());
                        return 1;
                    }).then(ClientCommands.argument("value", StringArgument.greedyString()).executes(context -> {
                        ChatEventHandler.getInstance().onChatEvent(context.getInput());
                        return 1;
                    }))
            ));
        });
    }

    public static FabricEventHandlerManager getInstance() {
        // Lazy creation; the first call also registers every Fabric listener through the
        // constructor.
        if (INSTANCE == null)
            INSTANCE = new FabricEventHandlerManager();
        return INSTANCE;
    }

    public void onWorldUnload(LevelAccessor world) {
        worldEventHandler.onUnload(world);
    }

    public void onRenderWorld(SubmitNodeCollector collector) {
        waypointBeaconHandler.onRenderWorld(collector);
    }

    public void onScreenRenderPreEvent(Screen screen, GuiGraphicsExtractor drawContext) {
        ScreenEventHandler.getInstance().onScreenPreRender(screen, drawContext, drawContext.mouseX(), drawContext.mouseY());
    }

    public boolean onScreenMousePressedEvent(Screen screen, MouseButtonEvent click) {
        // Inverted because the result feeds allowMouseClick, where true means let the click
        // through.
        return (!ScreenEventHandler.getInstance().onScreenMousePressedEvent(screen, click));
    }

    /**
     * Not registered in registerFabricEvents; it is reached only when other code calls it.
     */
    public boolean onScreenMouseDraggedEvent(Screen screen, MouseButtonEvent click, double mouseX, double mouseY) {
        return ScreenEventHandler.getInstance().onScreenMouseDraggedEvent(screen, click, mouseX, mouseY);
    }

    public boolean onScreenMouseReleasedEvent(Screen screen, MouseButtonEvent click) {
        return ScreenEventHandler.getInstance().onScreenMouseReleasedEvent(screen, click);
    }

    public void onScreenClosedEvent(Screen screen) {
        ScreenEventHandler.getInstance().onScreenClosedEvent(screen);
    }

    /**
     * The Minecraft argument is ignored; connection handling is the same as for the JOIN event.
     */
    public void onPlayerConnect(Minecraft minecraft) {
        playerConnectHandler.onConnect();
    }

    /**
     * Chunk and block notifications are not registered here; callers forward them to the shared
     * ChunkMonitorHandler.
     */
    public void onBlockUpdate(LevelAccessor level, BlockPos blockPos) {
        chunkMonitorHandler.onBlockUpdate(level, blockPos);
    }

    public void onChunkUpdate(LevelAccessor level, ChunkPos chunkPos) {
        chunkMonitorHandler.onChunkUpdate(level, chunkPos);
    }

    public void onChunkLoad(LevelAccessor level, ChunkAccess chunk) {
        chunkMonitorHandler.onChunkLoad(level, chunk);
    }

    public void onChunkDrop(LevelAccessor level, ChunkPos chunkPos) {
        chunkMonitorHandler.onChunkDrop(level, chunkPos);
    }
}
