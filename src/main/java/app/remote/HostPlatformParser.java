/*
 * Sorts a free-form platform string into a HostPlatformKind. It trims the string, lowercases it in
 * the root locale and looks for substrings. Null, blank and "unknown" in any case give UNKNOWN.
 */
package app.remote;

import kotlin.text.StringsKt;
import com.quarivan.android.protocol.HostPlatformKind;

import java.util.Locale;

public final class HostPlatformParser {
    public static final HostPlatformKind parsePlatformKind(final String platform) {
        String v;
        if (platform == null) {
            v = null;
        } else {
            CharSequence trimmed = StringsKt.trim(platform);
            v = trimmed.toString();
        }

        String p = v;
        if (p == null) {
            p = "";
        }

        // An empty or "unknown" value is turned into null, so the branch below only sees real
        // names.
        String known = p.length() == 0 || p.equalsIgnoreCase("unknown") ? null : p;
        if (known == null) {
            return HostPlatformKind.UNKNOWN;
        } else {
            // The root locale keeps lowercasing the same whatever the device language is. The
            // tests run Windows, then macOS, then Linux: "Windows 11" gives WINDOWS, "Darwin 23"
            // fails the Windows test and gives MACOS, and "Ubuntu" gives LINUX.
            String l = known.toLowerCase(Locale.ROOT);
            // "darwin" contains "win", so it must not count as Windows.
            return StringsKt.contains(l, "win", false) && !StringsKt.contains(l, "darwin", false) ? HostPlatformKind.WINDOWS : (!StringsKt.contains(l, "mac", false) && !StringsKt.contains(l, "darwin", false) && !StringsKt.contains(l, "osx", false) ? (!StringsKt.contains(l, "linux", false) && !StringsKt.contains(l, "ubuntu", false) && !StringsKt.contains(l, "debian", false) && !StringsKt.contains(l, "fedora", false) && !StringsKt.contains(l, "arch", false) ? HostPlatformKind.UNKNOWN : HostPlatformKind.LINUX) : HostPlatformKind.MACOS);
        }
    }

}
