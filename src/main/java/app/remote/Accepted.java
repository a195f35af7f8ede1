/*
 * Holds the outcome of an accepted authentication parse: the decoded result, the decrypted frame
 * JSON and whether a trusted-device grant was stored. Instances are immutable and compare by value
 * on all three fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class Accepted extends AuthParseResult {

    public final DecodedAuthResult result;

    public final String decryptedFrameJson;

    public final boolean storedTrustedDeviceGrant;

    /**
     * Only result is null-checked, so decryptedFrameJson may be null.
     */
    public Accepted(DecodedAuthResult result, String decryptedFrameJson, boolean storedTrustedDeviceGrant) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.decryptedFrameJson = decryptedFrameJson;
        this.storedTrustedDeviceGrant = storedTrustedDeviceGrant;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Accepted)) {
            return false;
        }
        Accepted accepted = (Accepted) o;
        // Intrinsics.areEqual treats two nulls as equal, so a null decryptedFrameJson matches only
        // another null one.
        return Intrinsics.areEqual(this.result, accepted.result) && Intrinsics.areEqual(this.decryptedFrameJson, accepted.decryptedFrameJson) && this.storedTrustedDeviceGrant == accepted.storedTrustedDeviceGrant;
    }

    public int hashCode() {
        int hash = E.q_2.e(this.result.hashCode() * 31, this.decryptedFrameJson, 31);
        return Boolean.hashCode(this.storedTrustedDeviceGrant) + hash;
    }

    public String toString() {
        return "Accepted(result=" + this.result + ", decryptedFrameJson=" + this.decryptedFrameJson + ", storedTrustedDeviceGrant=" + this.storedTrustedDeviceGrant + ")";
    }
}
