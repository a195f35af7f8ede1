/*
 * Immutable object whose three public final fields are assigned once in the constructor and only
 * read afterwards.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder pairing a pending SessionToken with the two string fields; all three take part in
 * equality, hashing and toString.
 */
public final class SendV3Response extends ProtocolHelpersKt {
    public final String clientPublicKeyB64;
    public final String encryptedAuthB64;
    public final SessionToken pending;

    /**
     * The sessionState argument is stored in the field pending, which is also the name toString
     * prints.
     */
    public SendV3Response(SessionToken sessionState, String clientPublicKeyB64, String encryptedAuthB64) {
        this.pending = sessionState;
        this.clientPublicKeyB64 = clientPublicKeyB64;
        this.encryptedAuthB64 = encryptedAuthB64;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendV3Response)) {
            return false;
        }
        SendV3Response sendV3Response = (SendV3Response) o;
        // Fields are compared with Intrinsics.areEqual, so equality accepts null fields, and
        // pending is compared using its own equals.
        return Intrinsics.areEqual(this.pending, sendV3Response.pending) && Intrinsics.areEqual(this.clientPublicKeyB64, sendV3Response.clientPublicKeyB64) && Intrinsics.areEqual(this.encryptedAuthB64, sendV3Response.encryptedAuthB64);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on pending and encryptedAuthB64, so a null in either makes this
        // throw NullPointerException, while equals accepts nulls.
        return this.encryptedAuthB64.hashCode() + E.q_2.e(this.pending.hashCode() * 31, this.clientPublicKeyB64, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SendV3Response(pending=");
        sb.append(this.pending);
        sb.append(", clientPublicKeyB64=");
        sb.append(this.clientPublicKeyB64);
        sb.append(", encryptedAuthB64=");
        return E.q_2.p(sb, this.encryptedAuthB64, ")");
    }
}
