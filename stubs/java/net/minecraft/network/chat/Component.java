/* Stand-in for the game's text component: literal text or a translation key, a style and children. */
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String text;
    private final boolean translatable;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }

    public static Component empty() { return literal(""); }

    public Component copy() {
        Component copy = new Component(text, translatable);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    public Component withStyle(ChatFormatting format) {
        style = style.applyFormat(format);
        return this;
    }

    public Component withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }

    /** This component's own text, without its children. */
    public String ownText() { return translatable ? Language.getInstance().getOrDefault(text) : text; }

    /** The plain text of this component and its children. */
    public String getString() {
        StringBuilder sb = new StringBuilder(ownText());
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    /**
     * toString gives plain text here, unlike the game's component, which prints its contents,
     * style and siblings.
     */
    @Override
    public String toString() { return getString(); }
}
