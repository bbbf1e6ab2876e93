/*
 * Stand-in for the Fabric loader: reads the mod's fabric.mod.json from the class path, keeps the
 * mod list (the mod itself and any mod a session adds) and hands out entrypoints by key.
 */
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private final Map<String, EntrypointContainer<?>> made = new LinkedHashMap<>();

    public static synchronized FabricLoader getInstance() {
        if (instance == null) {
            instance = new FabricLoader();
            instance.readModJson();
        }
        return instance;
    }

    private void readModJson() {
        // Only the first fabric.mod.json on the class path becomes a mod; the real loader also
        // lists minecraft, java and fabricloader.
        URL url = FabricLoader.class.getClassLoader().getResource("fabric.mod.json");
        try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            Map<String, List<String>> entrypoints = new LinkedHashMap<>();
            // Entries must be strings here; the real format also allows objects with an adapter
            // and a value.
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet()) { entrypoints.put(e.getKey(), e.getValue().getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList()); }
            Path root = Path.of(url.toURI()).getParent();
            addMod(json.get("id").getAsString(), json.get("name").getAsString(), json.get("version").getAsString(), root, entrypoints);
        } catch (Exception e) { throw new IllegalStateException("Cannot read fabric.mod.json", e); }
    }

    /** Adds a mod to the list, as a session that loads more mods would. */
    public ModContainer addMod(String id, String name, String version, Path root, Map<String, List<String>> entrypoints) {
        ModContainer mod = new ModContainer(new ModMetadata(id, name, new Version(version)), root, entrypoints);
        mods.put(id, mod);
        return mod;
    }

    public Collection<ModContainer> getAllMods() { return mods.values(); }
    public boolean isModLoaded(String id) { return mods.containsKey(id); }

    public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods.get(id)); }
    /**
     * Always CLIENT; the real loader reports the side it runs on.
     */
    public EnvType getEnvironmentType() { return EnvType.CLIENT; }

    @SuppressWarnings("unchecked")
    public <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
        List<EntrypointContainer<T>> list = new ArrayList<>();
        for (ModContainer mod : mods.values()) {
            for (String className : mod.entrypoints().getOrDefault(key, List.of())) {
                list.add((EntrypointContainer<T>) made.computeIfAbsent(mod.getMetadata().getId() + "/" + className,
                        k -> new EntrypointContainer<>(mod, className, type)));
            }
        }
        return list;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) { return getEntrypointContainers(key, type).stream().map(EntrypointContainer::getEntrypoint).toList(); }
}
