/*
 * The example session, the host's part only: boots the stand-in game, loads the mod through the
 * stand-in Fabric loader (main, client and controlify entrypoints), then plays a script of player
 * and server actions, one a line, printing what the mod did. Lines starting with # are comments.
 */
package host;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import dev.isxander.controlify.api.ControlifyApi;
import dev.isxander.controlify.api.entrypoint.ControlifyEntrypoint;
import journeymap.client.JourneymapClient;
import journeymap.client.ui.minimap.MinimapHudRenderLayer;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;

public final class Session {
    private static Minecraft minecraft;
    private static MinecraftServer server;
    private static int chatShown, passesShown;

    private Session() { }

    /** Boots the game and loads the mod, once. */
    public static synchronized Minecraft boot() {
        if (minecraft == null) {
            minecraft = new Minecraft();
            FabricLoader loader = FabricLoader.getInstance();
            loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            loader.getEntrypoints("controlify", ControlifyEntrypoint.class).forEach(e -> e.onControlifyInit(ControlifyApi.get()));
            minecraft.start();
        }
        return minecraft;
    }

    public static void play(Path script) throws Exception {
        boot();
        System.out.println("mods: " + FabricLoader.getInstance().getAllMods().stream().map(m -> m.getMetadata().getId()).toList());
        for (String line : Files.readAllLines(script)) {
            if (line.isBlank() || line.startsWith("#")) { continue; }
            System.out.println("> " + line);
            run(line.trim().split("\\s+"));
            report();
        }
    }

    /** A flat world around spawn: stone, dirt and grass up to Y 63, with a pond east of spawn. */
    public static LevelChunk makeChunk(ClientLevel level, int cx, int cz) {
        LevelChunk chunk = new LevelChunk(level, new ChunkPos(cx, cz));
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x, wz = cz * 16 + z;
                boolean pond = wx >= 20 && wx < 28 && wz >= -4 && wz < 4;
                for (int y = level.getMinY(); y <= 63; y++) {
                    var block = y < 60 ? Blocks.STONE : y < 63 ? Blocks.DIRT : pond ? Blocks.WATER : Blocks.GRASS_BLOCK;
                    chunk.setBlockState(new BlockPos(wx, y, wz), block.defaultBlockState());
                }
            }
        }
        return chunk;
    }

    public static void join(String dimension, int radius) {
        server = new MinecraftServer(false);
        ServerLifecycleEvents.SERVER_STARTED.listeners().forEach(l -> l.onServerStarted(server));
        ClientLevel level = new ClientLevel(Level.dimension(dimension));
        LocalPlayer player = new LocalPlayer(level, "Player");
        player.moveTo(8.5, 64, 8.5, 0, 0);
        minecraft.joinWorld(level, player);
        for (int cx = -radius; cx <= radius; cx++) {
            for (int cz = -radius; cz <= radius; cz++) { level.loadChunk(makeChunk(level, cx, cz)); }
        }
    }

    private static void run(String[] a) {
        String rest = String.join(" ", Arrays.copyOfRange(a, 1, a.length));
        switch (a[0]) {
            case "join" -> join(a[1], Integer.parseInt(a[2]));
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(a[1]); i++) { minecraft.tick(); }
            }
            case "frame" -> {
                var frame = minecraft.renderFrame();
                frame.elements().forEach(e -> System.out.println("  drawn: " + e));
                minecraft.lastWorldFrame().submitted().forEach(s -> System.out.println("  world: " + s));
            }
            case "look" -> minecraft.player.moveTo(minecraft.player.getX(), minecraft.player.getY(), minecraft.player.getZ(), Float.parseFloat(a[1]), Float.parseFloat(a[2]));
            case "move" -> minecraft.player.moveTo(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), minecraft.player.getYRot(), minecraft.player.getXRot());
            case "effects" -> {
                minecraft.gui.hud.effects.clear();
                minecraft.gui.hud.effects.addAll(Arrays.asList(a).subList(1, a.length));
            }
            case "chat" -> minecraft.gui.chatListener().handlePlayerChatMessage(new PlayerChatMessage(Component.literal("<" + a[1] + "> "
                    + String.join(" ", Arrays.copyOfRange(a, 2, a.length))), new MessageSignature(new byte[256])), new GameProfile(UUID.randomUUID(), a[1]));
            case "game" -> minecraft.gui.chatListener().handleSystemMessage(Component.literal(rest), false);
            case "command" -> ClientCommands.execute(rest.startsWith("/") ? rest.substring(1) : rest);
            case "click-link" -> clickLastLink();
            case "key" -> minecraft.pressKey(Map.of("J", 74, "ESC", 256, "TAB", 258).getOrDefault(a[1], 0));
            case "minimap-layer" -> JourneymapClient.getInstance().getActiveMiniMapProperties().hudRenderLayer.set(MinimapHudRenderLayer.valueOf(a[1]));
            case "hide-effects" -> JourneymapClient.getInstance().getActiveMiniMapProperties().hideEffectIcons.set(Boolean.parseBoolean(a[1]));
            case "screen" -> minecraft.setScreen(a[1].equals("chat") ? new ChatScreen("") : null);
            case "press" -> minecraft.mousePress(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0);
            case "drag" -> minecraft.mouseDrag(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
            case "release" -> minecraft.mouseRelease(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
            case "stick" -> ControlifyApi.get().controller().binding(Identifier.fromNamespaceAndPath("journeymap", a[1])).setValue(Float.parseFloat(a[2]));
            case "button" -> ControlifyApi.get().controller().binding(Identifier.fromNamespaceAndPath("journeymap", a[1])).press();
            case "debug" -> minecraft.getDebugOverlay().toggleOverlay();
            case "profiler" -> minecraft.getDebugOverlay().toggleProfilerChart();
            case "block" -> minecraft.level.setBlock(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])), Blocks.byName(a[4]).defaultBlockState());
            case "load-chunk" -> minecraft.level.loadChunk(makeChunk(minecraft.level, Integer.parseInt(a[1]), Integer.parseInt(a[2])));
            case "drop-chunk" -> minecraft.level.dropChunk(new ChunkPos(Integer.parseInt(a[1]), Integer.parseInt(a[2])));
            case "disconnect" -> {
                minecraft.disconnect();
                ServerLifecycleEvents.SERVER_STOPPED.listeners().forEach(l -> l.onServerStopped(server));
            }
            default -> throw new IllegalArgumentException("Unknown action: " + a[0]);
        }
    }

    /** Clicks the link of the newest chat line that has one. */
    private static void clickLastLink() {
        List<Component> messages = minecraft.gui.hud.getChat().messages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            for (Component part : messages.get(i).getSiblings()) {
                if (part.getStyle().clickEvent() instanceof ClickEvent.RunCommand(String command)) {
                    System.out.println("  clicked: " + command);
                    ClientCommands.execute(command.substring(1));
                    return;
                }
            }
        }
    }

    private static void report() {
        List<Component> messages = minecraft.gui.hud.getChat().messages();
        for (; chatShown < messages.size(); chatShown++) {
            Component message = messages.get(chatShown);
            boolean link = message.getSiblings().stream().anyMatch(s -> s.getStyle().clickEvent() != null);
            System.out.println("  chat: " + message.getString() + (link ? "  (with a link)" : ""));
        }
        List<String> passes = RenderSystem.getDevice().passLog();
        for (; passesShown < passes.size(); passesShown++) { System.out.println("  render pass: " + passes.get(passesShown)); }
    }
}
