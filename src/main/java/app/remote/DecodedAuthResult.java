/*
 * Holds one decoded authentication outcome as an immutable value: whether it was accepted, the
 * granted access and session ID, an optional reason, error code and retry delay, and an optional
 * trusted-device grant ID with its secret bytes. The constructor stores every argument as given
 * with no checks. equals, hashCode and toString each cover all eight fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class DecodedAuthResult {
    public final boolean accepted;
    public final String grantedAccess;
    public final long sessionID;
    public final String reason;
    public final String errorCode;
    /**
     * Boxed so that an absent retry delay can be null; hashCode maps null to 0 and toString prints
     * it as "null".
     */
    public final Integer retryAfterSeconds;
    public final String trustedDeviceGrantId;
    public final byte[] trustedDeviceGrantSecret;

    public DecodedAuthResult(boolean accepted, String grantedAccess, long sessionID, String reason, String errorCode, Integer retryAfterSeconds, String trustedDeviceGrantId, byte[] trustedDeviceGrantSecret) {
        this.accepted = accepted;
        this.grantedAccess = grantedAccess;
        this.sessionID = sessionID;
        this.reason = reason;
        this.errorCode = errorCode;
        this.retryAfterSeconds = retryAfterSeconds;
        this.trustedDeviceGrantId = trustedDeviceGrantId;
        this.trustedDeviceGrantSecret = trustedDeviceGrantSecret;
    }

    /**
     * accepted and sessionID are compared as primitives. Every other field, the secret array
     * included, goes through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DecodedAuthResult)) {
            return false;
        }
        DecodedAuthResult other = (DecodedAuthResult) object;
        if (this.accepted != other.accepted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.grantedAccess, other.grantedAccess)) {
            return false;
        }
        if (this.sessionID != other.sessionID) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, other.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retryAfterSeconds, other.retryAfterSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trustedDeviceGrantId, other.trustedDeviceGrantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trustedDeviceGrantSecret, other.trustedDeviceGrantSecret)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // accepted, grantedAccess and sessionID are folded first through the two helper calls with
        // multiplier 31. Each later line adds one field's hash, 0 for null, and multiplies by 31,
        // keeping the field order used by equals.
        int result = hashing.HashUtils.mixLong(E.q_2.e(Boolean.hashCode(this.accepted) * 31, this.grantedAccess, 31), 31, this.sessionID);
        result = (result + (this.reason == null ? 0 : this.reason.hashCode())) * 31;
        result = (result + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31;
        result = (result + (this.retryAfterSeconds == null ? 0 : this.retryAfterSeconds.hashCode())) * 31;
        result = (result + (this.trustedDeviceGrantId == null ? 0 : this.trustedDeviceGrantId.hashCode())) * 31;
        // The final field is added with no trailing multiply, and a null secret contributes 0.
        return result + (this.trustedDeviceGrantSecret != null ? Arrays.hashCode(this.trustedDeviceGrantSecret) : 0);
    }

    @Override
    public String toString() {
        // Fields appear in declaration order and nulls print as "null". Arrays.toString renders
        // the byte array as a bracketed list of signed decimal values.
        return "DecodedAuthResult(accepted=" + this.accepted + ", grantedAccess=" + this.grantedAccess + ", sessionID=" + this.sessionID + ", reason=" + this.reason + ", errorCode=" + this.errorCode + ", retryAfterSeconds=" + this.retryAfterSeconds + ", trustedDeviceGrantId=" + this.trustedDeviceGrantId + ", trustedDeviceGrantSecret=" + Arrays.toString(this.trustedDeviceGrantSecret) + ')';
    }
}
