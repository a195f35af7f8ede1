package app.remote;

import com.quarivan.android.protocol.HostMachineType;

/**
 * Parses a wire value into a HostMachineType; blank or unmatched values map to UNKNOWN.
 */
public final class HostMachineTypeParser {
    /**
     * Null is folded into the empty string, so null and empty input both return UNKNOWN without
     * scanning the entries.
     */
    public static final HostMachineType parseMachineType(final String raw) {
        String v;
        if (raw == null) {
            v = null;
        } else {
            CharSequence trimmed = f2.j_2.k0(raw);
            v = trimmed.toString();
        }
        String normalized = v;
        if (normalized == null) {
            normalized = "";
        }

        if (normalized.length() == 0) {
            return HostMachineType.UNKNOWN;
        }
        // The first matching entry wins, and no match also yields UNKNOWN.
        for (HostMachineType type : HostMachineType.getEntries()) {
            if (f2.q_2.F(type.getWireValue(), normalized)) {
                return type;
            }
        }
        return HostMachineType.UNKNOWN;
    }

}
