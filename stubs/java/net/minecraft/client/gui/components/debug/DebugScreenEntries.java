/* Stand-in for the game's debug screen entry list. */
package net.minecraft.client.gui.components.debug;

import net.minecraft.client.core.registries.ClientRegistries;
import net.minecraft.core.Registry;
import net.minecraft.core.WritableRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class DebugScreenEntries {
    private static final DebugGroup GAME = DebugGroup.Builder.titled("Game").build();

    private DebugScreenEntries() {
    }

    public static void bootstrap(WritableRegistry<DebugScreenEntry> registry) {
        Registry.register(registry, ResourceKey.create(ClientRegistries.DEBUG_SCREEN_ENTRY, Identifier.withDefaultNamespace("position")), new DebugScreenEntry() {
            public void display(DebugScreenDisplayer displayer, net.minecraft.world.level.Level level, net.minecraft.world.level.chunk.LevelChunk c, net.minecraft.world.level.chunk.LevelChunk s) {
                var player = net.minecraft.client.Minecraft.getInstance().player;
                displayer.addToGroup(GAME, player == null ? "No player" : "XYZ: " + player.blockPosition());
            }

            public boolean isAllowed(boolean reducedDebugInfo) {
                return true;
            }

            public DebugEntryCategory category() {
                return new DebugEntryCategory(Component.literal("Game"), 0F);
            }
        });
    }
}
