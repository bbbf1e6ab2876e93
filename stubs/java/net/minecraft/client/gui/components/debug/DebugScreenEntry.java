/* Stand-in for an entry of the game's debug screen. */
package net.minecraft.client.gui.components.debug;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public interface DebugScreenEntry {
    void display(DebugScreenDisplayer displayer, Level level, LevelChunk clientChunk, LevelChunk serverChunk);

    boolean isAllowed(boolean reducedDebugInfo);

    DebugEntryCategory category();
}
