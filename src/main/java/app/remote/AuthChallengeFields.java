/*
 * Holds the fields of one authentication challenge from a host as a value object. These are a
 * nonce, the host's public key, whether an access code is required, the host's name and ID, an
 * auth version, and an identity key with its signature. Every field is final and set only by the
 * constructor. The byte arrays are stored exactly as passed, so changing one afterward changes
 * this object too. equals, hashCode and toString work together so that instances compare, hash and
 * print by their fields.
 */
package app.remote;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class AuthChallengeFields {
    public final byte[] nonce;
    public final byte[] hostPublicKey;
    public final boolean requiresAccessCode;
    public final String hostDeviceName;
    public final String hostDeviceID;
    public final Integer authVersion;
    public final byte[] hostIdentityKey;
    public final byte[] identitySignature;

    /**
     * Assigns each argument directly, with no validation or copying.
     */
    public AuthChallengeFields(byte[] nonce, byte[] hostPublicKey, boolean requiresAccessCode, String hostDeviceName,
            String hostDeviceID, Integer authVersion, byte[] hostIdentityKey, byte[] identitySignature) {
        this.nonce = nonce;
        this.hostPublicKey = hostPublicKey;
        this.requiresAccessCode = requiresAccessCode;
        this.hostDeviceName = hostDeviceName;
        this.hostDeviceID = hostDeviceID;
        this.authVersion = authVersion;
        this.hostIdentityKey = hostIdentityKey;
        this.identitySignature = identitySignature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthChallengeFields)) {
            return false;
        }
        AuthChallengeFields fields = (AuthChallengeFields) other;
        if (!Intrinsics.areEqual(nonce, fields.nonce)) {
            return false;
        }
        if (!Intrinsics.areEqual(hostPublicKey, fields.hostPublicKey)) {
            return false;
        }
        if (requiresAccessCode != fields.requiresAccessCode) {
            return false;
        }
        if (!Intrinsics.areEqual(hostDeviceName, fields.hostDeviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(hostDeviceID, fields.hostDeviceID)) {
            return false;
        }
        if (!Intrinsics.areEqual(authVersion, fields.authVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(hostIdentityKey, fields.hostIdentityKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(identitySignature, fields.identitySignature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(nonce) * 31;
        int withName = E.q_2.e(
                s.Z_2.b((Arrays.hashCode(hostPublicKey) + result) * 31, 31, requiresAccessCode),
                hostDeviceName, 31);
        int withId = (withName + (hostDeviceID == null ? 0 : hostDeviceID.hashCode())) * 31;
        int withVersion = (withId + (authVersion == null ? 0 : authVersion.hashCode())) * 31;
        int withKey = (withVersion + (hostIdentityKey == null ? 0 : Arrays.hashCode(hostIdentityKey))) * 31;
        return withKey + (identitySignature != null ? Arrays.hashCode(identitySignature) : 0);
    }

    @Override
    public final String toString() {
        String nonceText = Arrays.toString(nonce);
        String hostPublicKeyText = Arrays.toString(hostPublicKey);
        String hostIdentityKeyText = Arrays.toString(hostIdentityKey);
        String identitySignatureText = Arrays.toString(identitySignature);
        return E.q_2.p(new StringBuilder("AuthChallengeFields(nonce=").append(nonceText)
                .append(", hostPublicKey=").append(hostPublicKeyText)
                .append(", requiresAccessCode=").append(requiresAccessCode).append(", hostDeviceName=")
                .append(hostDeviceName).append(", hostDeviceID=").append(hostDeviceID).append(", authVersion=")
                .append(authVersion).append(", hostIdentityKey=").append(hostIdentityKeyText)
                .append(", identitySignature="), identitySignatureText, ")");
    }
}
