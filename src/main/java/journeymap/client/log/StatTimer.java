/* Named timers that add up how often and how long a piece of work ran. */
package journeymap.client.log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatTimer {
    private static final Map<String, StatTimer> TIMERS = new ConcurrentHashMap<>();
    private final String name;
    private long started = -1;
    private int count;
    private long totalNanos;
    private long maxNanos;

    private StatTimer(String name) {
        this.name = name;
    }

    public static StatTimer get(String name) {
        return TIMERS.computeIfAbsent(name, StatTimer::new);
    }

    public synchronized void start() {
        started = System.nanoTime();
    }

    /** Ends the run started last and gives its length in milliseconds; without a start, 0. */
    public synchronized double stop() {
        if (started < 0) {
            return 0;
        }
        long elapsed = System.nanoTime() - started;
        started = -1;
        count++;
        totalNanos += elapsed;
        maxNanos = Math.max(maxNanos, elapsed);
        return elapsed / 1e6;
    }

    /** One line a timer that has run, the longest total first. */
    public static List<String> getReportByTotalTime(String prefix, String suffix) {
        List<StatTimer> timers = new ArrayList<>(TIMERS.values());
        timers.removeIf(t -> t.count == 0);
        timers.sort(Comparator.comparingLong((StatTimer t) -> t.totalNanos).reversed());
        List<String> lines = new ArrayList<>();
        for (StatTimer t : timers) {
            lines.add(String.format("%s%s: count %d, total %.1f ms, avg %.2f ms, max %.2f ms%s", prefix, t.name, t.count,
                    t.totalNanos / 1e6, t.totalNanos / 1e6 / t.count, t.maxNanos / 1e6, suffix));
        }
        return lines;
    }
}
