/*
 * Keeps a sliding window of the latest 120 latency samples and reports percentiles over it. record
 * appends a sample and evicts the oldest once the window is full. snapshot copies and sorts the
 * window before picking percentile indices, and clear empties it. All three are synchronized on
 * the tracker, so calls from different threads do not interleave on the deque.
 */
package app.remote;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import java.util.Arrays;
import java.util.Iterator;

public final class LatencyTracker2 {
    public final int capacity;
    public final kotlin.collections.ArrayDeque samples;

    public LatencyTracker2() {
        this.capacity = 120;
        this.samples = new kotlin.collections.ArrayDeque(120);
    }

    public final synchronized void record(double sample) {
        // Ignore non-finite, negative and implausibly large (over 60 s) samples.
        if (!Double.isInfinite(sample) && !Double.isNaN(sample) && sample >= 0.0 && sample <= 60000.0) {
            // Evicting before the append keeps the size at most capacity, so the 121st sample
            // drops the first.
            if (this.samples.size() >= this.capacity) {
                this.samples.removeFirst();
            }

            this.samples.addLast(sample);
        }

    }

    public final synchronized LatencyPercentiles snapshot() {
        LatencyPercentiles result;
        if (this.samples.isEmpty()) {
            result = new LatencyPercentiles(0.0, 0.0, 0.0);
        } else {
            int size = this.samples.size();
            double[] sorted = new double[size];
            Iterator iterator = this.samples.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                sorted[index] = ((Number) iterator.next()).doubleValue();
                index++;
            }
            if (size > 1) {
                Arrays.sort(sorted);
            }

            result = new LatencyPercentiles(percentile(sorted, 0.5), percentile(sorted, 0.9), percentile(sorted, 0.99));
        }

        return result;
    }

    public final synchronized void clear() {
        this.samples.clear();
    }

    /**
     * Nearest-rank pick on an ascending, non-empty array: the index is round((n-1)*fraction),
     * clamped to [0, n-1]. With 120 samples, 0.5 gives round(59.5)=60, 0.9 gives round(107.1)=107
     * and 0.99 gives round(117.81)=118.
     */
    public static final double percentile(double[] sorted, double fraction) {
        return sorted[RangesKt.coerceIn(MathKt.roundToInt((sorted.length - 1) * fraction), 0, sorted.length - 1)];
    }
}
