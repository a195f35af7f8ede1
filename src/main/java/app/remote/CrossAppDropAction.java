/*
 * Value describing a drop onto another app: the session it belongs to and an optional target
 * bundle ID. The drop kind is not stored. hashCode and toString insert the fixed DIRECT_PASTE
 * constant, and equals can skip it because it is the same for every instance.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class CrossAppDropAction {
    public final String sessionID;
    public final String targetBundleID;
    public final Long targetWindowID;

    // The kind is always DIRECT_PASTE and the target window is never set.
    public CrossAppDropAction(String sessionID, String targetBundleID) {
        this.sessionID = sessionID;
        this.targetBundleID = targetBundleID;
        this.targetWindowID = null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrossAppDropAction)) {
            return false;
        }
        CrossAppDropAction that = (CrossAppDropAction) other;
        if (!Intrinsics.areEqual(this.sessionID, that.sessionID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetBundleID, that.targetBundleID)) {
            return false;
        }
        // Both sides are always null because the constructor leaves targetWindowID unset, so this
        // check never returns false.
        if (!Intrinsics.areEqual(this.targetWindowID, that.targetWindowID)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.sessionID.hashCode();
        // The kind term adds the same amount to every hash. A null targetBundleID adds 0.
        int result2 = (((result * 31) + CrossAppDropKind.DIRECT_PASTE.hashCode()) * 31) + (this.targetBundleID == null ? 0 : this.targetBundleID.hashCode());
        return (result2 * 31) + (this.targetWindowID == null ? 0 : this.targetWindowID.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CrossAppDropAction(sessionID=").append(this.sessionID).append(", kind=").append(CrossAppDropKind.DIRECT_PASTE).append(", targetBundleID=").append(this.targetBundleID).append(", targetWindowID=").append(this.targetWindowID).append(")");
        return sb.toString();
    }
}
