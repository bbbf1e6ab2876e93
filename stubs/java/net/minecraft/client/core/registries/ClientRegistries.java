/* Stand-in for the game's client registry keys. */
package net.minecraft.client.core.registries;

import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class ClientRegistries {
    public static final ResourceKey<Registry<DebugScreenEntry>> DEBUG_SCREEN_ENTRY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("debug_screen_entry"));

    private ClientRegistries() { }
}
