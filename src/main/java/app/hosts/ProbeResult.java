/*
 * Holds one probe outcome as a value object made of the url, a round-trip figure and a
 * reachability flag, with equality over all three.
 */
package app.hosts;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 每个 endpoint 的探测结果。 */
public final class ProbeResult {
    public final String url;
    public final long rttMs;
    public final boolean reachable;

    public ProbeResult(@NotNull final String url, final long rttMs, final boolean reachable) {
        // A null url fails fast at construction.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.rttMs = rttMs;
        this.reachable = reachable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProbeResult)) return false;
        ProbeResult other = (ProbeResult) o;
        if (!Intrinsics.areEqual(this.url, other.url)) return false;
        if (this.rttMs != other.rttMs) return false;
        if (this.reachable != other.reachable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is ((url * 31) + rttMs) * 31 + reachable, so two results for the same url with
        // different timings compare unequal.
        int result = this.url.hashCode();
        result = result * 31 + Long.hashCode(this.rttMs);
        result = result * 31 + Boolean.hashCode(this.reachable);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ProbeResult(url=" + this.url + ", rttMs=" + this.rttMs + ", reachable=" + this.reachable + ")";
    }
}
