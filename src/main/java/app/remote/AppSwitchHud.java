/*
 * Immutable value holding a numeric id, an app id string and a text string, with field-by-field
 * equality and a matching hash.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AppSwitchHud {
    /**
     * The argument order (appID, text, id) differs from the field and toString order (id, appID,
     * text). Both strings must be non-null or the constructor throws.
     */
    public AppSwitchHud(@NotNull String appID, @NotNull String text, long id) {
        Intrinsics.checkNotNullParameter(appID, "appID");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.appID = appID;
        this.text = text;
    }
    public final long id;
    @NotNull  public final String appID;
    @NotNull  public final String text;
    public final long getId() { return this.id; }
    @NotNull public final String toString() { return "AppSwitchHud(id=" + this.id + ", appID=" + this.appID + ", text=" + this.text + ")"; }
    public final int hashCode() { return this.text.hashCode() + E.q_2.e(Long.hashCode(this.id) * 31, this.appID, 31); }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppSwitchHud)) return false;
        AppSwitchHud that = (AppSwitchHud) other;
        // The primitive id is compared first, so a mismatch returns before any string comparison
        // runs.
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.appID, that.appID)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        return true;
    }
}
