/*
 * Immutable value describing one drag session: its id, whether it is active, its file count and
 * byte total, the preview names, which payload kinds are present, and the source bundle id.
 * equals, hashCode and toString cover all nine fields, so two states with the same contents
 * compare equal and hash alike.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DragSessionState {
    public final String sessionID;
    public final boolean active;
    public final int fileCount;
    public final long totalBytes;
    /**
     * Declared as Object, although the constructor accepts only a List. Two states match only when
     * these lists are equal element by element in order, as List.equals requires.
     */
    public final Object previewNames;
    public final boolean hasFileURLs;
    public final boolean hasPromisedFiles;
    public final boolean hasImageData;
    public final String sourceBundleID;

    /**
     * sessionID and previewNames go through Intrinsics.checkNotNullParameter before they are stored. sourceBundleID does not,
     * and may be null.
     */
    public DragSessionState(String sessionID, boolean active, int fileCount, long totalBytes, List previewNames, boolean hasFileURLs, boolean hasPromisedFiles, boolean hasImageData, String sourceBundleID) {
        Intrinsics.checkNotNullParameter(sessionID, "sessionID");
        Intrinsics.checkNotNullParameter(previewNames, "previewNames");
        this.sessionID = sessionID;
        this.active = active;
        this.fileCount = fileCount;
        this.totalBytes = totalBytes;
        this.previewNames = previewNames;
        this.hasFileURLs = hasFileURLs;
        this.hasPromisedFiles = hasPromisedFiles;
        this.hasImageData = hasImageData;
        this.sourceBundleID = sourceBundleID;
    }

    public final String getSessionID() {
        return this.sessionID;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DragSessionState)) {
            return false;
        }
        DragSessionState dragSessionState = (DragSessionState) other;
        // A reference match returns true at once; otherwise every field must match.
        // Intrinsics.areEqual treats two null sourceBundleIDs as equal.
        return Intrinsics.areEqual(this.sessionID, dragSessionState.sessionID) && this.active == dragSessionState.active && this.fileCount == dragSessionState.fileCount && this.totalBytes == dragSessionState.totalBytes && Intrinsics.areEqual(this.previewNames, dragSessionState.previewNames) && this.hasFileURLs == dragSessionState.hasFileURLs && this.hasPromisedFiles == dragSessionState.hasPromisedFiles && this.hasImageData == dragSessionState.hasImageData && Intrinsics.areEqual(this.sourceBundleID, dragSessionState.sourceBundleID);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, passing 31 at each step. A
        // null sourceBundleID adds 0 below, which stays consistent with areEqual on null.
        int b = s.Z_2.b(s.Z_2.b(s.Z_2.b((this.previewNames.hashCode() + hashing.HashUtils.mixLong(hashing.HashUtil.mixInt(this.fileCount, s.Z_2.b(this.sessionID.hashCode() * 31, 31, this.active), 31), 31, this.totalBytes)) * 31, 31, this.hasFileURLs), 31, this.hasPromisedFiles), 31, this.hasImageData);
        String bundleId = this.sourceBundleID;
        return b + (bundleId == null ? 0 : bundleId.hashCode());
    }

    @Override
    public final String toString() {
        return "DragSessionState(sessionID=" + this.sessionID + ", active=" + this.active + ", fileCount=" + this.fileCount + ", totalBytes=" + this.totalBytes + ", previewNames=" + this.previewNames + ", hasFileURLs=" + this.hasFileURLs + ", hasPromisedFiles=" + this.hasPromisedFiles + ", hasImageData=" + this.hasImageData + ", sourceBundleID=" + this.sourceBundleID + ")";
    }
}
