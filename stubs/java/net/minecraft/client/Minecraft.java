/*
 * Stand-in for the game client. It holds the window, GUI, textures, level and player, and offers
 * the verbs a session plays: start, tick, draw a frame, join and leave a world, open a screen,
 * press keys and use the mouse. The Fabric API events fire where the game would fire them.
 */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.screen.v1.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public final Gui gui;
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    private final Window window = new Window();
    private final TextureManager textureManager = new TextureManager();
    private final ModelManager modelManager = new ModelManager();
    private final SoundManager soundManager = new SoundManager();
    private final DebugScreenOverlay debugOverlay;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private InputType lastInputType = InputType.NONE;
    private boolean controlDown;
    private double mouseX, mouseY;
    private MouseButtonInfo heldButton;
    private SubmitNodeCollector lastWorldFrame = new SubmitNodeCollector();

    public Minecraft() {
        instance = this;
        RenderSystem.initRenderThread();
        gui = new Gui();
        debugOverlay = new DebugScreenOverlay();
    }

    public static Minecraft getInstance() { return instance; }
    public Window getWindow() { return window; }

    public TextureManager getTextureManager() { return textureManager; }
    public ModelManager getModelManager() { return modelManager; }

    public SoundManager getSoundManager() { return soundManager; }
    public DebugScreenOverlay getDebugOverlay() { return debugOverlay; }

    public InputType getLastInputType() { return lastInputType; }
    public void setLastInputType(InputType type) { this.lastInputType = type; }

    public boolean hasControlDown() { return controlDown; }
    public void setControlDown(boolean down) { this.controlDown = down; }

    /**
     * Always the player in this stub; the game keeps a separate camera entity, which spectating
     * can point at another entity.
     */
    public Entity getCameraEntity() { return player; }

    /** Queues work for the render thread; it runs at the next tick or frame. */
    public void execute(Runnable task) { tasks.add(task); }

    private void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) { task.run(); }
    }

    public void start() { ClientLifecycleEvents.CLIENT_STARTED.listeners().forEach(l -> l.onClientStarted(this)); }

    public void tick() {
        runTasks();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(this));
    }

    /** Draws one frame: the world, the HUD (in a world), then the open screen. */
    public GuiRenderState renderFrame() {
        runTasks();
        GuiRenderState frame = new GuiRenderState();
        // Partial ticks are always 0 here, where the game passes the fraction of a tick elapsed
        // since the last one.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(this, frame, (int) mouseX, (int) mouseY, 0F);
        if (level != null) {
            lastWorldFrame = new SubmitNodeCollector();
            levelRenderer.submitLevel(lastWorldFrame);
            gui.render(graphics);
        }
        if (screen != null) {
            Screen current = screen;
            ScreenEvents.beforeExtract(current).listeners().forEach(l -> l.beforeExtract(current, graphics));
            current.extractRenderState(graphics);
        }
        return frame;
    }

    /** What the world part of the last frame submitted. */
    public SubmitNodeCollector lastWorldFrame() { return lastWorldFrame; }

    public void joinWorld(ClientLevel level, LocalPlayer player) {
        this.level = level;
        this.player = player;
        ClientPlayConnectionEvents.JOIN.listeners().forEach(l -> l.onPlayReady(null, null, this));
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(l -> l.onPlayDisconnect(null, this));
        clearClientLevel();
    }

    public void clearClientLevel() {
        level = null;
        player = null;
    }

    /**
     * A null screen is simply cleared here; the game opens the title screen instead when no world
     * is loaded.
     */
    public void setScreen(Screen next) {
        if (screen != null) {
            Screen old = screen;
            ScreenEvents.remove(old).listeners().forEach(l -> l.onRemove(old));
            old.removed();
        }
        screen = next;
        if (next != null) {
            int w = window.getGuiScaledWidth(), h = window.getGuiScaledHeight();
            ScreenEvents.BEFORE_INIT.listeners().forEach(l -> l.beforeInit(this, next, w, h));
            next.init(this, w, h);
            ScreenEvents.AFTER_INIT.listeners().forEach(l -> l.afterInit(this, next, w, h));
        }
    }

    public void pressKey(int key) {
        lastInputType = key == 258 ? InputType.KEYBOARD_TAB : InputType.KEYBOARD_ARROW;
        KeyEvent event = new KeyEvent(key, 0, controlDown ? 2 : 0);
        // With no screen open, only keys registered through KeyBindingHelper are clicked, not the
        // game's own key mappings.
        if (screen != null) { screen.keyPressed(event); } else { KeyBindingHelper.registered().stream().filter(k -> k.matches(event)).forEach(KeyMapping::click); }
    }

    private MouseButtonEvent moveMouse(double x, double y) {
        mouseX = x;
        mouseY = y;
        double scale = window.getGuiScale();
        mouseHandler.moveTo(x * scale, y * scale);
        lastInputType = InputType.MOUSE;
        return new MouseButtonEvent(x, y, heldButton != null ? heldButton : new MouseButtonInfo(0, controlDown ? 2 : 0));
    }

    public void mousePress(double x, double y, int button) {
        heldButton = new MouseButtonInfo(button, controlDown ? 2 : 0);
        mouseHandler.setActiveButton(heldButton);
        MouseButtonEvent event = moveMouse(x, y);
        Screen current = screen;
        // The double-click flag is always false; the game sets it for a second press soon after
        // the first.
        if (current != null && ScreenMouseEvents.allowMouseClick(current).listeners().stream().allMatch(l -> l.allowMouseClick(current, event))) { current.mouseClicked(event, false); }
    }

    public void mouseDrag(double x, double y) {
        double dx = x - mouseX, dy = y - mouseY;
        MouseButtonEvent event = moveMouse(x, y);
        if (screen != null && heldButton != null) { screen.mouseDragged(event, dx, dy); }
    }

    public void mouseRelease(double x, double y) {
        MouseButtonEvent event = moveMouse(x, y);
        heldButton = null;
        mouseHandler.setActiveButton(null);
        Screen current = screen;
        if (current != null) {
            ScreenMouseEvents.beforeMouseRelease(current).listeners().forEach(l -> l.beforeMouseRelease(current, event));
            current.mouseReleased(event);
        }
    }
}
