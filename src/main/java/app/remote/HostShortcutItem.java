/*
 * One shortcut offered by the host: an ID, a display title, an optional key hint, an icon kind and
 * the HostShortcutAction to run. It has no behavior beyond value equality, hashing and printing
 * over all five fields.
 */
package app.remote;

import com.quarivan.android.protocol.HostShortcutAction;
import kotlin.jvm.internal.Intrinsics;

public final class HostShortcutItem {
    public final String shortcutId;
    public final String title;
    public final String keyHint;
    public final ShortcutKind iconKind;
    public final HostShortcutAction action;

    public HostShortcutItem(String shortcutId, String title, String keyHint, ShortcutKind iconKind, HostShortcutAction action) {
        this.shortcutId = shortcutId;
        this.title = title;
        this.keyHint = keyHint;
        this.iconKind = iconKind;
        this.action = action;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HostShortcutItem)) {
            return false;
        }
        HostShortcutItem that = (HostShortcutItem) other;
        if (!Intrinsics.areEqual(this.shortcutId, that.shortcutId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyHint, that.keyHint)) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough for iconKind.
        if (this.iconKind != that.iconKind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, that.action)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.shortcutId.hashCode();
        // Only keyHint is treated as nullable here. shortcutId, title, iconKind and action are
        // dereferenced directly, so they must be non-null for hashCode to succeed.
        int result2 = (((((result * 31) + this.title.hashCode()) * 31) + (this.keyHint == null ? 0 : this.keyHint.hashCode())) * 31) + this.iconKind.hashCode();
        return (result2 * 31) + this.action.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label prints shortcutId as "id", so log lines use a shorter name than the field.
        sb.append("HostShortcutItem(id=").append(this.shortcutId).append(", title=").append(this.title).append(", keyHint=").append(this.keyHint).append(", iconKind=").append(this.iconKind).append(", action=").append(this.action).append(")");
        return sb.toString();
    }
}
