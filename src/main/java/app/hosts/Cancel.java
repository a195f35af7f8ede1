/*
 * Immutable message that aborts one transfer. FileTransfer sends one when writing a download
 * fails, and in onCancel it drops the matching upload or download when one arrives.
 */
package app.hosts;

import kotlin.jvm.internal.Intrinsics;

/** 取消对应传输。 */
public final class Cancel extends TransferEvent {

    public final String transferId;
    /**
     * onCancel treats an empty reason as absent.
     */
    public final String reason;

    public Cancel(String transferId, String reason) {
        this.transferId = transferId;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Cancel)) {
            return false;
        }
        Cancel other = (Cancel) o;
        if (!Intrinsics.areEqual(this.transferId, other.transferId)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the ID hash times 31 with the reason hash, matching the two fields compared in
        // equals.
        int result = transferId.hashCode() * 31;
        return reason.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Cancel(transferID=" + transferId + ", reason=" + reason + ")";
    }
}
