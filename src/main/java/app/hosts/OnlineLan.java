/*
 * Describes a device row that is online on the LAN, holding a host and two ports, with equality
 * based on all three.
 */
package app.hosts;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OnlineLan extends DeviceRowState {
    public final String host;
    public final int controlPort;
    public final int mediaPort;

    /**
     * The parameter order is controlPort, host, mediaPort, which differs from the field order, and
     * a null host fails fast.
     */
    public OnlineLan(final int controlPort, final String host, final int mediaPort) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
        this.controlPort = controlPort;
        this.mediaPort = mediaPort;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnlineLan)) return false;
        OnlineLan other = (OnlineLan) o;
        if (!Intrinsics.areEqual(this.host, other.host)) return false;
        if (this.controlPort != other.controlPort) return false;
        if (this.mediaPort != other.mediaPort) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.host.hashCode();
        // The hash is ((host * 31) + controlPort) * 31 + mediaPort, so rows that differ only in
        // media port still compare unequal.
        result = result * 31 + Integer.hashCode(this.controlPort);
        result = result * 31 + Integer.hashCode(this.mediaPort);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "OnlineLan(host=" + this.host + ", controlPort=" + this.controlPort + ", mediaPort=" + this.mediaPort + ")";
    }
}
