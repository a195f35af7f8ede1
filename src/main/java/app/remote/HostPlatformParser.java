package app.remote;

import com.quarivan.android.protocol.HostPlatformKind;

import java.util.Locale;

public final class HostPlatformParser {
    public static final HostPlatformKind parsePlatformKind(final String platform) {
        String v;
        if (platform == null) {
            v = null;
        } else {
            CharSequence trimmed = f2.j_2.k0(platform);
            v = trimmed.toString();
        }

        String p = v;
        if (p == null) {
            p = "";
        }

        // Null, empty and "unknown" in any letter case all map to UNKNOWN.
        String known = p.length() == 0 || p.equalsIgnoreCase("unknown") ? null : p;
        if (known == null) {
            return HostPlatformKind.UNKNOWN;
        } else {
            // Matching uses lowercase substrings, checked for Windows, then macOS, then Linux. An
            // input containing both "mac" and "linux" yields MACOS.
            String l = known.toLowerCase(Locale.ROOT);
            // "darwin" contains "win", so it must not count as Windows.
            return f2.j_2.N(l, "win", false) && !f2.j_2.N(l, "darwin", false) ? HostPlatformKind.WINDOWS : (!f2.j_2.N(l, "mac", false) && !f2.j_2.N(l, "darwin", false) && !f2.j_2.N(l, "osx", false) ? (!f2.j_2.N(l, "linux", false) && !f2.j_2.N(l, "ubuntu", false) && !f2.j_2.N(l, "debian", false) && !f2.j_2.N(l, "fedora", false) && !f2.j_2.N(l, "arch", false) ? HostPlatformKind.UNKNOWN : HostPlatformKind.LINUX) : HostPlatformKind.MACOS);
        }
    }

}
