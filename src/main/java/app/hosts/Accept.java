/*
 * Immutable reply from the peer to a transfer offer. onDownloadOffer sends one, and onAccept
 * handles incoming ones: the resume offset sets where chunk sending starts, and the reason
 * explains a refusal.
 */
package app.hosts;

import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/** 对端的接受/拒绝；resumeOffset = 续传起点。 */
public final class Accept extends TransferEvent {
    public final String transferId;
    public final boolean accepted;
    /**
     * Read by onAccept only when accepted is true, and clamped there into 0..fileSize before use.
     */
    public final long resumeOffset;

    public final String reason;

    /**
     * The argument order differs from the field order: callers pass the offset first and the
     * accepted flag last.
     */
    public Accept(long resumeOffset, String transferID, String reason, boolean accepted) {
        this.transferId = transferID;
        this.accepted = accepted;
        this.resumeOffset = resumeOffset;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Accept)) {
            return false;
        }
        Accept other = (Accept) o;
        // Intrinsics.areEqual compares null-safely, so two null IDs or two null reasons count as
        // equal.
        if (!Intrinsics.areEqual(this.transferId, other.transferId)) {
            return false;
        }
        if (accepted != other.accepted) {
            return false;
        }
        if (resumeOffset != other.resumeOffset) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.mixLong(HashUtils.mixBoolean(this.transferId.hashCode() * 31, 31, accepted), 31, resumeOffset);
        String reason = this.reason;
        return result + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public final String toString() {
        return "Accept(transferID=" + transferId + ", accepted=" + accepted + ", resumeOffset=" + resumeOffset + ", reason=" + reason + ")";
    }
}
