/*
 * A button that draws the standard button background and then a state-dependent sprite on top of
 * it. The sprite is tinted by a color and placed with x and y offsets inside the button. Every
 * constructor funnels into the eight-argument one, which sets the defaults. Fluent setters return
 * the button so they can be chained after construction. The label-drawing hook is overridden to do
 * nothing, so the message never appears as text.
 */
package journeymap.client.ui.component.buttons;

import journeymap.client.cartography.color.RGB;

import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public class BasicImageButton extends net.minecraft.client.gui.components.Button {

    private static final WidgetSprites SPRITES = new WidgetSprites(
        Identifier.withDefaultNamespace("widget/button"), Identifier.withDefaultNamespace("widget/button_disabled"), Identifier.withDefaultNamespace("widget/button_highlighted")
    );
    /**
     * The sprite is picked from this set by active and highlighted state on every draw.
     */
    protected final WidgetSprites sprites;
    /**
     * Holds -1 when no color is given. The constructor normalizes a given color, but setColor
     * stores its argument unchanged.
     */
    protected int color;
    /**
     * Defaults to the button size. Because it serves as both the drawn size and the full texture
     * size in blit, the whole sprite is scaled into that box.
     */
    protected int texHeight;
    protected int texWidth;
    /**
     * Offsets are measured from the button's top-left corner.
     */
    protected int yOffset = 0;
    protected int xOffset = 0;

    public BasicImageButton(int x, int y, int width, int height, WidgetSprites sprites, OnPress onPress) {
        this(x, y, width, height, sprites, null, onPress, CommonComponents.EMPTY);

    }
    public BasicImageButton(int x, int y, int width, int height, WidgetSprites sprites, OnPress onPress, Component message) {
        this(x, y, width, height, sprites, null, onPress, message);

    }

    public BasicImageButton(int x, int y, int width, int height, WidgetSprites sprites, @Nullable Integer color, OnPress onPress, Component message) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        this.color = -1;
        if (color != null) {
            // Passes the given color through RGB float conversion, scaled by 255, before storing
            // it.
            this.color = RGB.toInteger(RGB.floats(color, 255.0F));
        }

        this.sprites = sprites;
        this.texHeight = height;
        this.texWidth = width;
    }

    public BasicImageButton(int width, int height, WidgetSprites sprites, @Nullable Integer color, OnPress onPress, Component message) {
        this(0, 0, width, height, sprites, color, onPress, message);
    }

    public BasicImageButton(int width, int height, WidgetSprites sprites, OnPress onPress, Component message) {
        this(0, 0, width, height, sprites, null, onPress, message);
    }

    public BasicImageButton(int width, int height, WidgetSprites sprites, OnPress onPress) {
        this(0, 0, width, height, sprites, null, onPress, Component.empty());
    }



    public BasicImageButton setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public BasicImageButton setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public BasicImageButton setTexHeight(int texHeight) {
        this.texHeight = texHeight;
        return this;
    }

    public BasicImageButton setTexWidth(int texWidth) {
        this.texWidth = texWidth;
        return this;
    }


    public BasicImageButton setColor(int color) {
        this.color = color;
        return this;
    }



    public void extractContents(GuiGraphicsExtractor graphics) {
        // The background is drawn first so the sprite overlays it.
        super.extractDefaultSprite(graphics);
        Identifier identifier = this.sprites.get(this.isActive(), this.isHighlighted());
        // Alpha is forced to 1, so any alpha bits in color have no effect here.
        graphics.blit(GuiPipeline.TEXTURED, identifier, this.getX() + xOffset, this.getY() + yOffset, 0, 0, texWidth, texHeight, texWidth, texHeight, RGB.toArgb(color, 1f));
    }

    /**
     * The empty body suppresses label text even when a message is supplied.
     */
    public void renderScrollingStringOverContents(ActiveTextCollector activeTextCollector, Component component, int maxWidth) {
    }
}
