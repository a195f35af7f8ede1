/*
 * AuthParseResult for a revoked trusted device, carrying a reason and the id of the revoked
 * device, compared on both fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;


public final class RevokedFallbackToAccessCode extends AuthParseResult {

    public final String reason;

    public final String revokedTrustedDeviceId;

    /**
     * Neither argument is checked. revokedTrustedDeviceId may be null, but reason must be non-null
     * because hashCode calls it.
     */
    public RevokedFallbackToAccessCode(String reason, String revokedTrustedDeviceId) {
        this.reason = reason;
        this.revokedTrustedDeviceId = revokedTrustedDeviceId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RevokedFallbackToAccessCode)) {
            return false;
        }
        RevokedFallbackToAccessCode revokedFallbackToAccessCode = (RevokedFallbackToAccessCode) o;
        return Intrinsics.areEqual(this.reason, revokedFallbackToAccessCode.reason) && Intrinsics.areEqual(this.revokedTrustedDeviceId, revokedFallbackToAccessCode.revokedTrustedDeviceId);
    }

    public int hashCode() {
        int hashCode = this.reason.hashCode() * 31;
        String str = this.revokedTrustedDeviceId;
        // A null revokedTrustedDeviceId adds 0 to the hash.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "RevokedFallbackToAccessCode(reason=" + this.reason + ", revokedTrustedDeviceID=" + this.revokedTrustedDeviceId + ")";
    }
}
