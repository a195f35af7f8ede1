package util;

import com.quarivan.android.protocol.QuariVanConstants;

/** Display name of a saved host that has none: as RecentHostRecorder names a new entry. */
public final class HostLabels {
    /** The normalised device ID for relay hosts, "host:port" for direct ones. */
    public static String defaultLabel(int port, String deviceID, String host, boolean useRelay) {
        if (useRelay) {
            return QuariVanConstants.INSTANCE.normalizeDeviceID(deviceID);
        }
        return host.trim() + ":" + port;
    }
}
