/*
 * Immutable triple of the 50th, 90th and 99th percentile latencies produced by
 * LatencyTracker2.snapshot; all three are 0.0 when no samples exist.
 */
package app.remote;

public final class LatencyPercentiles {
    public final double p50;
    public final double p90;
    public final double p99;

    public LatencyPercentiles(double p50, double p90, double p99) {
        this.p50 = p50;
        this.p90 = p90;
        this.p99 = p99;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LatencyPercentiles)) {
            return false;
        }
        LatencyPercentiles other = (LatencyPercentiles) object;
        // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 apart from -0.0,
        // which matches how Double.hashCode treats those values.
        if (Double.compare(this.p50, other.p50) != 0) {
            return false;
        }
        if (Double.compare(this.p90, other.p90) != 0) {
            return false;
        }
        return Double.compare(this.p99, other.p99) == 0;
    }

    @Override
    public final int hashCode() {
        int result = E.q_2.d(Double.hashCode(this.p50) * 31, 31, this.p90);
        return Double.hashCode(this.p99) + result;
    }

    @Override
    public final String toString() {
        return "LatencyPercentiles(p50=" + this.p50 + ", p90=" + this.p90 + ", p99=" + this.p99 + ")";
    }
}
