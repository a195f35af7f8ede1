/*
 * Wraps one HostIdentityMismatchInfo as a ProtocolHelpersKt subtype and delegates equality, hash
 * and text to it.
 */
package app.remote;

import com.quarivan.android.protocol.HostIdentityMismatchInfo;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class IdentityMismatch extends ProtocolHelpersKt {
    public IdentityMismatch(@NotNull HostIdentityMismatchInfo info) {
        this.info = info;
    }

    @NotNull  public final HostIdentityMismatchInfo info;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentityMismatch)) {
            return false;
        }
        IdentityMismatch other = (IdentityMismatch) obj;
        // Equality is entirely the wrapped info's own equals, reached through the null-safe
        // areEqual.
        if (!Intrinsics.areEqual(this.info, other.info)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is exactly the info's hash, so equal wrappers hash alike whenever the info's
        // equals and hashCode agree.
        return this.info.hashCode();
    }

    @NotNull
    public final String toString() {
        return "IdentityMismatch(info=" + this.info + ")";
    }
}
