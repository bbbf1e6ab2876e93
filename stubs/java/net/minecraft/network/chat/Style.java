/* Stand-in for the game's text style: colour, underline and click action. */
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, boolean underlined, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, false, null);

    public Style withColor(int color) { return new Style(color, underlined, clickEvent); }
    public Style withUnderlined(boolean underlined) { return new Style(color, underlined, clickEvent); }

    public Style withClickEvent(ClickEvent clickEvent) { return new Style(color, underlined, clickEvent); }

    public Style applyFormat(ChatFormatting format) {
        if (format == ChatFormatting.UNDERLINE) { return withUnderlined(true); }
        if (format == ChatFormatting.RESET) { return EMPTY; }
        // Bold, italic and other non-colour formats change nothing here, unlike the game.
        return format.color != null ? withColor(format.color) : this;
    }
}
