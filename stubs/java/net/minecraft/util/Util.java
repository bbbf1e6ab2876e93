/* Stand-in for the game's utility class: clock and name sanitising. */
package net.minecraft.util;

public final class Util {
    private Util() { }
    public static long getMillis() { return System.nanoTime() / 1_000_000L; }

    public static String sanitizeName(String name, CharPredicate valid) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toLowerCase(java.util.Locale.ROOT).toCharArray()) { sb.append(valid.test(c) ? c : '_'); }
        return sb.toString();
    }

    public interface CharPredicate { boolean test(char c); }
}
