/*
 * Builds a table indexed by HostPlatformKind ordinal that gives MACOS, WINDOWS, LINUX and UNKNOWN
 * the case numbers 1 to 4.
 */
package app.remote;

import com.quarivan.android.protocol.HostPlatformKind;

/** Switch table mapping HostPlatformKind ordinals to case indices. */
public abstract class HostPlatformSwitchMap {
    public static final int[] $SwitchMap$com$quarivan$android$protocol$HostPlatformKind;

    static {
        int[] map = new int[HostPlatformKind.values().length];
        // Each slot is set in its own try, so a constant that cannot be resolved at run time
        // leaves just its slot at 0, which matches no case.
        try {
            map[HostPlatformKind.MACOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[HostPlatformKind.WINDOWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[HostPlatformKind.LINUX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[HostPlatformKind.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quarivan$android$protocol$HostPlatformKind = map;
    }
}
