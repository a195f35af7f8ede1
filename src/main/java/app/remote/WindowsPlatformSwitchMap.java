package app.remote;

import com.quarivan.android.protocol.HostPlatformKind;

/** Switch table mapping the WINDOWS ordinal to its case index. */
public abstract class WindowsPlatformSwitchMap {
    public static final int[] $SwitchMap$com$quarivan$android$protocol$HostPlatformKind;

    static {
        // Only WINDOWS maps to case 1. Every other kind reads 0.
        int[] map = new int[HostPlatformKind.values().length];
        try {
            map[HostPlatformKind.WINDOWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quarivan$android$protocol$HostPlatformKind = map;
    }
}
