/*
 * Holds three insertion-ordered maps keyed by String, for host identity pins, LAN address to
 * device id entries and trusted device credentials; equals, hashCode and toString all derive from
 * these three maps.
 */
package app.crypto;

import com.quarivan.android.data.HostIdentityPin;
import com.quarivan.android.data.TrustedDeviceCredential;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class Snapshot {

    /**
     * The references are final but the maps are mutable, so their contents can be changed through
     * these fields.
     */
    public final LinkedHashMap<String, HostIdentityPin> pins;
    public final LinkedHashMap<String, String> lanAddressToDeviceId;
    public final LinkedHashMap<String, TrustedDeviceCredential> trustedDevices;

    public Snapshot() {
        LinkedHashMap pins = new LinkedHashMap<>();
        LinkedHashMap lan = new LinkedHashMap<>();
        LinkedHashMap trusted = new LinkedHashMap<>();
        this.pins = pins;
        this.lanAddressToDeviceId = lan;
        this.trustedDevices = trusted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Snapshot)) return false;
        Snapshot snapshot = (Snapshot) other;
        // Map equality compares entries and not insertion order, so snapshots holding the same
        // entries in different orders are equal.
        if (!Objects.equals(pins, snapshot.pins)) return false;
        if (!Objects.equals(lanAddressToDeviceId, snapshot.lanAddressToDeviceId)) return false;
        if (!Objects.equals(trustedDevices, snapshot.trustedDevices)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Equals trusted + 31*lan + 961*pins in int arithmetic that wraps on overflow; with hashes
        // 1, 2, 3 for pins, lan, trusted the result is 3 + 33*31 = 1026. Map hash codes ignore
        // order, which matches equals.
        return trustedDevices.hashCode() + ((lanAddressToDeviceId.hashCode() + (pins.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "Snapshot(pins=" + pins + ", lanAddressToDeviceId=" + lanAddressToDeviceId + ", trustedDevices=" + trustedDevices + ")";
    }
}
