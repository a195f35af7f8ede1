/*
 * A value object for one desktop space on the remote host: its ID and position, its type, whether
 * it is current, any full-screen app, its windows and an optional JPEG thumbnail with its capture
 * time. Its equals, hashCode and toString treat the thumbnail bytes by content, not by array
 * identity. The id field mirrors spaceID and is set in the constructor.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Arrays;

public final class RemoteSpaceInfo {
    public final long spaceID;
    public final int index;
    public final DesktopState type;
    public final boolean isCurrent;
    public final String fullScreenAppID;
    public final String fullScreenAppName;
    public final ArrayList<RemoteSpaceWindowInfo> windows;
    /**
     * May be null. Equality and hashing use the array's contents.
     */
    public final byte[] thumbnailJPEG;
    public final Double thumbnailCapturedAt;
    /** The same id as spaceID, under the name the space items' click actions read. */
    public final long id;

    public RemoteSpaceInfo(final long spaceID, final int index, final DesktopState type, final boolean isCurrent, final String fullScreenAppID, final String fullScreenAppName, final ArrayList<RemoteSpaceWindowInfo> windows, final byte[] thumbnailJPEG, final Double thumbnailCapturedAt) {
        this.spaceID = spaceID;
        this.index = index;
        this.type = type;
        this.isCurrent = isCurrent;
        this.fullScreenAppID = fullScreenAppID;
        this.fullScreenAppName = fullScreenAppName;
        this.windows = windows;
        this.thumbnailJPEG = thumbnailJPEG;
        this.thumbnailCapturedAt = thumbnailCapturedAt;
        this.id = spaceID;
    }

    public long getSpaceID() {
        return this.spaceID;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof RemoteSpaceInfo) {
                RemoteSpaceInfo that = (RemoteSpaceInfo)other;
                // The type is compared by reference. The windows list is compared with equals, so
                // it must be non-null.
                if (this.spaceID == that.spaceID && this.index == that.index && this.type == that.type && this.isCurrent == that.isCurrent && Intrinsics.areEqual(this.fullScreenAppID, that.fullScreenAppID) && Intrinsics.areEqual(this.fullScreenAppName, that.fullScreenAppName) && this.windows.equals(that.windows) && Arrays.equals(this.thumbnailJPEG, that.thumbnailJPEG)) {
                    Double capturedAt = this.thumbnailCapturedAt;
                    Double otherCapturedAt = that.thumbnailCapturedAt;
                    // Two null capture times are equal. Otherwise both times must be present and
                    // have the same primitive double value.
                    if (capturedAt == null ? otherCapturedAt == null : otherCapturedAt != null && capturedAt.doubleValue() == otherCapturedAt.doubleValue()) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.spaceID);
        result = result * 31 + this.index;
        // The type is dereferenced here, so hashing a space with a null type throws.
        result = result * 31 + this.type.hashCode();
        result = s.Z_2.b(result * 31, 31, this.isCurrent);
        result = result + (this.fullScreenAppID != null ? this.fullScreenAppID.hashCode() : 0);
        result = result * 31 + (this.fullScreenAppName != null ? this.fullScreenAppName.hashCode() : 0);
        result = result * 31 + this.windows.hashCode();
        result = result * 31 + (this.thumbnailJPEG != null ? Arrays.hashCode(this.thumbnailJPEG) : 0);
        result = result * 31 + (this.thumbnailCapturedAt != null ? this.thumbnailCapturedAt.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Arrays.toString lists every thumbnail byte, so the text grows with the image size; a
        // null thumbnail prints as "null".
        String thumbnailText = Arrays.toString(this.thumbnailJPEG);
        return "RemoteSpaceInfo(spaceID=" + this.spaceID + ", index=" + this.index + ", type=" + this.type + ", isCurrent=" + this.isCurrent + ", fullScreenAppID=" + this.fullScreenAppID + ", fullScreenAppName=" + this.fullScreenAppName + ", windows=" + this.windows + ", thumbnailJPEG=" + thumbnailText + ", thumbnailCapturedAt=" + this.thumbnailCapturedAt + ")";
    }
}
