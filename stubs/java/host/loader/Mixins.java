/*
 * Part of the stand-in host: starts Mixin once per JVM with the mod's mixin config (read from its
 * fabric.mod.json) and offers the transformer to the class loader, as the Fabric loader would.
 */
package host.loader;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Mixins {
    private static TransformingClassLoader loader;
    private static IMixinTransformer transformer;

    private Mixins() { }

    /** The transforming loader, created and wired to Mixin on the first call. */
    public static synchronized TransformingClassLoader loader() {
        if (loader == null) {
            loader = new TransformingClassLoader(Mixins.class.getClassLoader());
            MixinBootstrap.init();
            org.spongepowered.asm.mixin.Mixins.addConfiguration(mixinConfig());
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            MixinService.enterDefaultPhase();
            transformer = MixinService.transformer();
        }
        return loader;
    }

    static byte[] transform(String name, byte[] bytes) { return transformer.transformClassBytes(name, name, bytes); }

    private static String mixinConfig() {
        try (var reader = new InputStreamReader(Mixins.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            return json.getAsJsonArray("mixins").get(0).getAsString();
        } catch (Exception e) { throw new IllegalStateException("fabric.mod.json names no mixin config", e); }
    }
}
