/*
 * Maps a raw wire value to a HostMachineType by trimming it and comparing it, ignoring case, with
 * each type's wire value; null, blank or unmatched input yields UNKNOWN.
 */
package app.remote;

import kotlin.text.StringsKt;
import com.quarivan.android.protocol.HostMachineType;

/**
 * Parses a wire value into a HostMachineType; blank or unmatched values map to UNKNOWN.
 */
public final class HostMachineTypeParser {
    public static final HostMachineType parseMachineType(final String raw) {
        String v;
        if (raw == null) {
            v = null;
        } else {
            CharSequence trimmed = StringsKt.trim(raw);
            v = trimmed.toString();
        }
        String normalized = v;
        // Null becomes empty, so the single length check below handles both null and
        // all-whitespace input.
        if (normalized == null) {
            normalized = "";
        }

        if (normalized.length() == 0) {
            return HostMachineType.UNKNOWN;
        }
        // Entries are tried in declaration order and the first match wins.
        for (HostMachineType type : HostMachineType.getEntries()) {
            if (StringsKt.equals(type.getWireValue(), normalized, true)) {
                return type;
            }
        }
        return HostMachineType.UNKNOWN;
    }

}
