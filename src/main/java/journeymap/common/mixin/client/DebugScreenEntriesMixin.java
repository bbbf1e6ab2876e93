/*
 * Adds a JourneyMap entry to the debug-screen entry registry. The hook runs at the return of the
 * registry bootstrap, after the game's own entries are registered, and registers a new DebugEntry
 * under the key "journeymap:debug".
 */
package journeymap.common.mixin.client;

import journeymap.client.ui.debug.DebugEntry;

import net.minecraft.client.core.registries.ClientRegistries;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.core.Registry;
import net.minecraft.core.WritableRegistry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DebugScreenEntries.class)
public abstract class DebugScreenEntriesMixin {

    /**
     * The handler is static because the bootstrap method it hooks is static.
     */
    @Inject(method = "bootstrap", at = @At("RETURN"))
    private static void journeymap$bootstrap(WritableRegistry<DebugScreenEntry> registry, CallbackInfo ci) {
        Registry.register(registry,
                ResourceKey.create(ClientRegistries.DEBUG_SCREEN_ENTRY, Identifier.fromNamespaceAndPath("journeymap", "debug")),
                new DebugEntry());
    }
}
