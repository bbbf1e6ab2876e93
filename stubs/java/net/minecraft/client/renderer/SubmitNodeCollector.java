/* Stand-in for the game's world draw collector: it records what is submitted in a frame. */
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.core.BlockPos;

public class SubmitNodeCollector {
    private final List<String> submitted = new ArrayList<>();

    public void submitBeaconBeam(BlockPos base, int height, int color) { submitted.add("beam at " + base + " height " + height + " color " + Integer.toHexString(color)); }
    public List<String> submitted() { return submitted; }
}
