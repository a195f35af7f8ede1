/*
 * Immutable wrapper around one endpoint key string, with equality and hash taken directly from
 * that string.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PromotedMessage extends ProtocolHelpersKt {
    public PromotedMessage(@NotNull String endpointKey) {
        this.endpointKey = endpointKey;
    }

    @NotNull  public final String endpointKey;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotedMessage)) {
            return false;
        }
        PromotedMessage other = (PromotedMessage) obj;
        if (!Intrinsics.areEqual(this.endpointKey, other.endpointKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the key string's hash, so two messages with equal keys always hash alike.
        return this.endpointKey.hashCode();
    }

    @NotNull
    public final String toString() {
        // The text form is built by a helper from a StringBuilder prefix, the key and a closing
        // parenthesis.
        return E.q_2.p(new StringBuilder("Promoted(endpointKey="), this.endpointKey, ")");
    }
}
