/*
 * Holds a public host and port returned by a STUN Binding exchange, as a value object compared by
 * both fields.
 */
package app.hosts;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** STUN Binding 响应中的公网端点。 */
public final class StunMappedAddress {
    public final String host;
    public final int port;

    /**
     * Unlike the other holders, this constructor does not check host for null.
     */
    public StunMappedAddress(final String host, final int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StunMappedAddress)) return false;
        StunMappedAddress other = (StunMappedAddress) o;
        if (!Intrinsics.areEqual(this.host, other.host)) return false;
        if (this.port != other.port) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.host.hashCode();
        // The hash is host * 31 + port, so two mappings with the same host and different ports
        // compare unequal.
        result = result * 31 + Integer.hashCode(this.port);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "StunMappedAddress(host=" + this.host + ", port=" + this.port + ")";
    }
}
