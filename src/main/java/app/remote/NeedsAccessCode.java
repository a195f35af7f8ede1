/*
 * Value carrying an optional trusted device id, compared and hashed on that id alone, whose text
 * form also includes a fixed reason message.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class NeedsAccessCode extends ProtocolHelpersKt {

    public final String trustedDeviceId;

    public NeedsAccessCode(String trustedDeviceId) {
        this.trustedDeviceId = trustedDeviceId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NeedsAccessCode)) return false;
        NeedsAccessCode needsAccessCode = (NeedsAccessCode) other;
        needsAccessCode.getClass();
        return Intrinsics.areEqual(trustedDeviceId, needsAccessCode.trustedDeviceId);
    }

    public final int hashCode() {
        String str = trustedDeviceId;
        // A null id adds 0 to the constant base, so two instances with null ids are equal and hash
        // alike.
        return -883210506 + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return E.q_2.p(new StringBuilder("NeedsAccessCode(reason=请输入主机访问码, replacesTrustedDeviceID="), trustedDeviceId, ")");
    }
}
