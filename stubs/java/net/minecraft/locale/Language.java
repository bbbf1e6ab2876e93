/* Stand-in for the game's language table: the en_us.json files of every loaded namespace. */
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            try {
                // Only the journeymap namespace's en_us files are read, so the game's keys and
                // other mods' keys come back as the key itself.
                Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/journeymap/lang/en_us.json");
                while (files.hasMoreElements()) {
                    try (var reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) { instance.table.putAll(new Gson().fromJson(reader, Map.class)); }
                }
            } catch (Exception e) { throw new IllegalStateException("Cannot read the language files", e); }
        }
        return instance;
    }

    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
    public boolean has(String key) { return table.containsKey(key); }
}
