/*
 * Adds JourneyMap lines to the vanilla debug screen. display writes mapping stats into one group
 * and, while the profiler chart is open, a timing report into a second group. Both appear only
 * when JourneyMap is enabled, the debug screen is shown and the core log level is not "off". The
 * timing report is cached and rebuilt at most every three seconds, with statTimerCheck and
 * statTimerReport holding that state between calls.
 */
package journeymap.client.ui.debug;

import java.util.Collections;
import java.util.List;

import journeymap.client.Constants;
import journeymap.client.JourneymapClient;
import journeymap.client.log.JMLogger;
import journeymap.client.log.StatTimer;
import journeymap.client.task.multi.MapPlayerTask;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugEntryCategory;
import net.minecraft.client.gui.components.debug.DebugGroup;
import net.minecraft.client.gui.components.debug.DebugScreenDisplayer;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

import org.jetbrains.annotations.Nullable;

public class DebugEntry implements DebugScreenEntry {
    public static final DebugEntryCategory CATEGORY =
            new DebugEntryCategory(Component.translatable("JourneyMap"), 20F);
    /**
     * An aqua-coloured "[JM] " tag followed by a reset code, so the stat text after it uses
     * default formatting.
     */
    private static final String DEBUG_PREFIX = ChatFormatting.AQUA + "[JM] " + ChatFormatting.RESET;
    private static final String DEBUG_SUFFIX = "";
    private static final DebugGroup STATS_GROUP = DebugGroup.Builder.titled("JourneyMap").build();
    private static final DebugGroup TIMER_GROUP = DebugGroup.Builder.titled("JourneyMap Timers").build();

    private final Minecraft mc = Minecraft.getInstance();
    private long statTimerCheck;
    /**
     * Starts empty; because statTimerCheck starts at 0, the first display with the profiler chart
     * open rebuilds the report at once.
     */
    private List<String> statTimerReport = Collections.emptyList();

    @Override
    public void display(DebugScreenDisplayer displayer, @Nullable Level level, @Nullable LevelChunk levelChunk, @Nullable LevelChunk otherLevelChunk) {
        if (JourneymapClient.getInstance().enabled()) {
            try {
                if (mc.getDebugOverlay().showDebugScreen() && !"off".equalsIgnoreCase(JourneymapClient.getInstance().getCoreProperties().logLevel.get())) {

                    if (JourneymapClient.getInstance().getCoreProperties().mappingEnabled.get()) {
                        for (String line : MapPlayerTask.getDebugStats()) {
                            displayer.addToGroup(STATS_GROUP, DEBUG_PREFIX + line);
                        }
                    } else {
                        // With mapping turned off, a single localized line replaces the per-line
                        // stats.
                        displayer.addToGroup(STATS_GROUP, Constants.getString("jm.common.enable_mapping_false_text"));
                    }

                    if (mc.getDebugOverlay().showProfilerChart()) {
                        // Throttles rebuilding: a report built at 10000 ms is reused for every
                        // call until one arrives after 13000 ms.
                        if (System.currentTimeMillis() - statTimerCheck > 3000) {
                            statTimerReport = StatTimer.getReportByTotalTime(DEBUG_PREFIX, DEBUG_SUFFIX);
                            statTimerCheck = System.currentTimeMillis();
                        }
                        displayer.addToGroup(TIMER_GROUP, statTimerReport);
                    }
                }
            } catch (Throwable t) {
                // Any failure is logged through throwLogOnce instead of propagating into the debug
                // screen's rendering.
                JMLogger.throwLogOnce("Unexpected error during onRenderOverlayEarly: " + t, t);
            }
        }
    }

    @Override
    public boolean isAllowed(boolean reducedDebugInfo) {
        // Always allowed, whatever flag is passed in.
        return true;
    }

    @Override
    public DebugEntryCategory category() {
        return CATEGORY;
    }
}
