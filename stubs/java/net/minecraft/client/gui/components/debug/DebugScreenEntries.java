/* Stand-in for the game's debug screen entry list; the game's own entries are left out. */
package net.minecraft.client.gui.components.debug;

import net.minecraft.core.WritableRegistry;

public final class DebugScreenEntries {
    private DebugScreenEntries() { }

    public static void bootstrap(WritableRegistry<DebugScreenEntry> registry) { }
}
