/* Stand-in for the game's chat formatting codes. */
package net.minecraft;

/**
 * Only eight of the game's formatting codes.
 */
public enum ChatFormatting {
    AQUA('b', 0x55FFFF), GREEN('a', 0x55FF55), RED('c', 0xFF5555), YELLOW('e', 0xFFFF55), GRAY('7', 0xAAAAAA), WHITE('f', 0xFFFFFF),
    UNDERLINE('n', null), RESET('r', null);

    private final char code;
    public final Integer color;

    ChatFormatting(char code, Integer color) {
        this.code = code;
        this.color = color;
    }

    @Override
    public String toString() { return "\u00a7" + code; }
}
