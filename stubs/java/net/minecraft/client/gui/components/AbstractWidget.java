/* Stand-in for the game's widget: bounds, message, state, and drawing and clicks when visible and active. */
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements LayoutElement {
    protected int width, height;
    private int x, y;
    private Component message;
    public boolean active = true;
    public boolean visible = true;
    protected float alpha = 1.0F;
    protected boolean isHovered;
    private boolean focused;
    private Tooltip tooltip;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public final void extractRenderState(GuiGraphicsExtractor graphics) {
        if (visible) {
            isHovered = isMouseOver(graphics.mouseX(), graphics.mouseY());
            extractWidgetRenderState(graphics);
        }
    }

    protected abstract void extractWidgetRenderState(GuiGraphicsExtractor graphics);

    protected abstract void updateWidgetNarration(NarrationElementOutput output);

    /**
     * Any mouse button counts here; the game's widget reacts only to buttons its
     * isValidClickButton accepts, by default the left one.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (isActive() && isMouseOver(event.x(), event.y())) {
            playDownSound(Minecraft.getInstance().getSoundManager());
            onClick(event, doubleClick);
            return true;
        }
        return false;
    }

    public void onClick(MouseButtonEvent event, boolean doubleClick) { }
    public void playDownSound(SoundManager soundManager) { soundManager.play("ui.button.click"); }

    public ComponentPath nextFocusPath(FocusNavigationEvent event) { return isActive() && !isFocused() ? ComponentPath.leaf(this) : null; }
    public boolean isMouseOver(double mouseX, double mouseY) { return visible && mouseX >= x && mouseY >= y && mouseX < x + getWidth() && mouseY < y + getHeight(); }

    public boolean isActive() { return visible && active; }
    public boolean isHovered() { return isHovered; }

    public boolean isHighlighted() { return isHovered || focused; }
    public boolean isFocused() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }
    public Component getMessage() { return message; }

    /**
     * The tooltip is stored but never shown or read; the game shows it while the widget is hovered
     * or focused.
     */
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }


    @Override
    public int getX() { return x; }

    @Override
    public int getY() { return y; }

    @Override
    public void setX(int x) { this.x = x; }

    @Override
    public void setY(int y) { this.y = y; }

    public void setPosition(int x, int y) {
        setX(x);
        setY(y);
    }

    @Override
    public int getWidth() { return width; }

    @Override
    public int getHeight() { return height; }
    public void setWidth(int width) { this.width = width; }

    public void setHeight(int height) { this.height = height; }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> consumer) { consumer.accept(this); }
}
