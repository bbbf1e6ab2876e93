/* A loaded chunk's position and generation status. */
package journeymap.common.util;

import net.minecraft.world.level.ChunkPos;

public record ChunkStatusEntry(ChunkPos pos, String status) {
}
