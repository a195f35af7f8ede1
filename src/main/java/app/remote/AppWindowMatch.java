/*
 * Immutable pairing of a RemoteAppInfo with a RemoteWindowInfo, compared and hashed by both parts.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AppWindowMatch {
    /**
     * No null checks run here, unlike AppSearchResult. A null argument is stored and only fails
     * later, when hashCode dereferences it.
     */
    public AppWindowMatch(
        @NotNull RemoteAppInfo app,
        @NotNull RemoteWindowInfo window) {
        this.app = app;
        this.window = window;
    }

    @NotNull
    public final RemoteAppInfo app;
    @NotNull
    public final RemoteWindowInfo window;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppWindowMatch)) {
            return false;
        }
        AppWindowMatch other = (AppWindowMatch) obj;
        if (!Intrinsics.areEqual(this.app, other.app)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.window, other.window)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is app.hashCode() * 31 + window.hashCode(). For example, hashes 2 and 5 give
        // 67.
        return this.window.hashCode() + (this.app.hashCode() * 31);
    }

    @NotNull
    public final String toString() {
        return "AppWindowMatch(app=" + this.app + ", window=" + this.window + ")";
    }
}
