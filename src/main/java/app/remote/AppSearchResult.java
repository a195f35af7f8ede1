/*
 * Immutable pair of a RemoteAppInfo list and an AppWindowMatch list. Equality and hash cover both
 * lists, apps first, and the two getters return the stored lists themselves rather than copies.
 */
package app.remote;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AppSearchResult {
    /**
     * Each null list is rejected with an exception before any field is set. The lists are stored
     * by reference, so later changes made by the caller show through.
     */
    public AppSearchResult(@NotNull List<RemoteAppInfo> apps, @NotNull List<AppWindowMatch> windows) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        Intrinsics.checkNotNullParameter(windows, "windows");
        this.apps = apps;
        this.windows = windows;
    }

    @NotNull
    public final List<RemoteAppInfo> apps;
    @NotNull
    public final List<AppWindowMatch> windows;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSearchResult)) {
            return false;
        }
        AppSearchResult other = (AppSearchResult) obj;
        if (!Intrinsics.areEqual(this.apps, other.apps)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windows, other.windows)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: two empty lists each hash to 1, giving 1 * 31 + 1 = 32.
        return this.windows.hashCode() + (this.apps.hashCode() * 31);
    }

    @NotNull
    public final String toString() {
        return "AppSearchResult(apps=" + this.apps + ", windows=" + this.windows + ")";
    }

    public final List<RemoteAppInfo> getInstalledApps() {
        return this.apps;
    }

    public final List<AppWindowMatch> getSwitchWindows() {
        return this.windows;
    }
}
