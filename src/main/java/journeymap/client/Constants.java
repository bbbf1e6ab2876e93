/* The client's text lookups from the mod's language file. */
package journeymap.client;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;

public final class Constants {
    private Constants() {
    }

    /** The text of a language key; an unknown key gives the key itself. */
    public static String getString(String key) {
        return Language.getInstance().getOrDefault(key);
    }

    public static Component getStringTextComponent(String key) {
        return Component.literal(getString(key));
    }
}
