package m0;

import java.util.Locale;

/** Trust-store keys (R8 moved them here from TrustStore's companion). */
public final class c_2 {
    /** Normalises a LAN host: trimmed, lower case. */
    public static String Z(String host) {
        return host.trim().toLowerCase(Locale.ROOT);
    }

    /** The pin key of a host pinned by its LAN address: "lan:<host>". */
    public static String V(String host) {
        return "lan:" + Z(host);
    }

    /** Key of a trusted-device credential: the host fingerprint and the pin key. */
    public static String h0(String fingerprintUi, String pinKey) {
        return fingerprintUi + "|" + pinKey;
    }
}
