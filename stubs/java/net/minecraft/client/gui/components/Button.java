/* Stand-in for the game's button: its sprite by state, its label, and its press action. */
package net.minecraft.client.gui.components;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Button extends AbstractWidget {
    public static final CreateNarration DEFAULT_NARRATION = Supplier::get;
    private static final WidgetSprites SPRITES = new WidgetSprites(Identifier.withDefaultNamespace("widget/button"),
            Identifier.withDefaultNamespace("widget/button_disabled"), Identifier.withDefaultNamespace("widget/button_highlighted"));
    protected final OnPress onPress;

    /**
     * The narration argument is dropped; the game keeps it to build the button's narration
     * message.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void onPress() { onPress.onPress(this); }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) { onPress(); }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics) { extractContents(graphics); }

    public void extractContents(GuiGraphicsExtractor graphics) {
        extractDefaultSprite(graphics);
        renderScrollingStringOverContents(new ActiveTextCollector(graphics), getMessage(), getWidth() - 4);
    }

    protected void extractDefaultSprite(GuiGraphicsExtractor graphics) { graphics.blitSprite(GuiPipeline.TEXTURED, SPRITES.get(isActive(), isHighlighted()), getX(), getY(), getWidth(), getHeight()); }
    /**
     * maxWidth is ignored, so a long label overflows the button; the game's label scrolls within
     * that width.
     */
    public void renderScrollingStringOverContents(ActiveTextCollector collector, Component text, int maxWidth) { collector.accept(text, getX() + (getWidth() - Minecraft.getInstance().font.width(text)) / 2, getY() + (getHeight() - 8) / 2); }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) { }
    public interface OnPress { void onPress(Button button); }

    public interface CreateNarration { Component createNarrationMessage(Supplier<Component> message); }
}
