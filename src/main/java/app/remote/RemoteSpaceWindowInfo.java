/*
 * A value object for one window inside a remote space: a numeric window ID, the owning app's ID
 * and name, a title and two optional flags for minimized and full-screen state. Equality covers
 * all six fields, so a change to any of them, including the title, makes a different value.
 * getWindowId and getAppId expose the ID fields under a second set of names.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSpaceWindowInfo {
    public final int windowID;
    public final String appID;
    public final String appName;
    public final String title;
    /**
     * These flags are boxed, so null means the host sent no value, which is a separate case from
     * false.
     */
    public final Boolean isMinimized;
    public final Boolean isFullScreen;

    public RemoteSpaceWindowInfo(final int windowID, final String appID, final String appName, final String title, final Boolean isMinimized, final Boolean isFullScreen) {
        this.windowID = windowID;
        this.appID = appID;
        this.appName = appName;
        this.title = title;
        this.isMinimized = isMinimized;
        this.isFullScreen = isFullScreen;
    }

    /**
     * Returns the boxed flag as it is, so callers that unbox it must check for null first.
     */
    public Boolean getMinimized() {
        return this.isMinimized;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof RemoteSpaceWindowInfo) {
                RemoteSpaceWindowInfo that = (RemoteSpaceWindowInfo)other;
                if (this.windowID != that.windowID) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.appID, that.appID)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.appName, that.appName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                }

                // With Intrinsics.areEqual, a null flag equals only another null, so null and
                // false do not match.
                if (!Intrinsics.areEqual(this.isMinimized, that.isMinimized)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.isFullScreen, that.isFullScreen)) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = E.q_2.e(Integer.hashCode(this.windowID) * 31, this.appID, 31);
        result = result + (this.appName == null ? 0 : this.appName.hashCode());
        result = E.q_2.e(result * 31, this.title, 31);
        result = result + (this.isMinimized == null ? 0 : this.isMinimized.hashCode());
        result = result * 31 + (this.isFullScreen == null ? 0 : this.isFullScreen.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RemoteSpaceWindowInfo(windowID=" + this.windowID + ", appID=" + this.appID + ", appName=" + this.appName + ", title=" + this.title + ", isMinimized=" + this.isMinimized + ", isFullScreen=" + this.isFullScreen + ")";
    }

    // The names SessionActionHandler3 reads.
    public final int getWindowId() {
        return this.windowID;
    }

    public final String getAppId() {
        return this.appID;
    }
}
