/*
 * Describes one host window: a numeric ID, a title, an optional normalized frame and a minimized
 * flag. Besides the value methods, it exposes the same ID and title under other accessor names:
 * getId, getProcessId and name.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteWindowInfo {
    public final long windowID;
    public final String title;
    public final NormalizedRect frame;
    public final boolean minimized;
    /** The same text as title, under the name the all-apps window rows read. */
    public final String name;

    public RemoteWindowInfo(long windowID, String title, NormalizedRect frame, boolean minimized) {
        this.windowID = windowID;
        this.title = title;
        this.frame = frame;
        this.minimized = minimized;
        this.name = title;
    }

    public final long getWindowID() {
        return this.windowID;
    }

    public final boolean isMinimized() {
        return this.minimized;
    }

    /**
     * equals and hashCode leave out name, which stays consistent because name always holds the
     * same text as title.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteWindowInfo)) {
            return false;
        }
        RemoteWindowInfo that = (RemoteWindowInfo) other;
        if (this.windowID != that.windowID) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frame, that.frame)) {
            return false;
        }
        if (this.minimized != that.minimized) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(this.windowID);
        // frame is the only field here that may be null, and then it contributes 0.
        int result2 = (((result * 31) + this.title.hashCode()) * 31) + (this.frame == null ? 0 : this.frame.hashCode());
        return (result2 * 31) + Boolean.hashCode(this.minimized);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The minimized flag prints under the label isMinimized, and name is not printed.
        sb.append("RemoteWindowInfo(windowID=").append(this.windowID).append(", title=").append(this.title).append(", frame=").append(this.frame).append(", isMinimized=").append(this.minimized).append(")");
        return sb.toString();
    }

    public final long getId() {
        return this.windowID;
    }

    public final String getProcessId() {
        // Returns the window ID as decimal text, so a windowID of 4211 gives "4211". It is not a
        // separate process number.
        return String.valueOf(this.windowID);
    }

    // The host sends no update time for a window.
    public final String getUpdatedAt() {
        return null;
    }
}
