/*
 * Immutable wrapper around a raw List of replies that delegates text, hash and equality to the
 * list.
 */
package app.remote;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SendReplies extends ProtocolHelpersKt {
    /**
     * The list is kept by reference, so adding to it later changes this object's equality and
     * hash.
     */
    public SendReplies(@NotNull List replies) {
        this.replies = replies;
    }

    @NotNull
    public final List replies;

    @NotNull
    public final String toString() {
        return "SendReplies(replies=" + this.replies + ")";
    }

    @Override
    public final int hashCode() {
        return this.replies.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendReplies)) {
            return false;
        }
        SendReplies other = (SendReplies) obj;
        // List equality compares elements in order, so the same replies in a different order are
        // unequal.
        if (!Intrinsics.areEqual(this.replies, other.replies)) {
            return false;
        }
        return true;
    }
}
