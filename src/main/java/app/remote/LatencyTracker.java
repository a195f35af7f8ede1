/*
 * Builds a latency estimate across calls to update, the only method that changes the three fields.
 */
package app.remote;

public final class LatencyTracker {
    public boolean sawSample;
    public double latencyDeviation;
    public double smoothedLatency;

    public LatencyTracker() {
    }

    // Exponentially smoothed latency (in seconds) and its mean deviation.
    public final void update(long startMs, Long sample, long nowMs) {
        double avg = Math.max(0L, nowMs - startMs) / (double) 1000;
        // A zero average counts as "no data", so the first call seeds it directly. For example,
        // 0.25 s followed by 0.5 s gives a deviation of 0.03125 and an average of 0.3.
        if (this.smoothedLatency == 0.0d) {
            this.smoothedLatency = avg;
        } else {
            this.latencyDeviation = (this.latencyDeviation * 0.875d) + (0.125d * Math.abs(avg - this.smoothedLatency));
            this.smoothedLatency = (this.smoothedLatency * 0.8d) + (0.2d * avg);
        }
        if (sample != null && sample.longValue() > 0 && !this.sawSample) {
            this.sawSample = true;
        }
    }
}
