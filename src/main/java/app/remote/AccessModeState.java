/*
 * Pairs a view-only flag with the AccessReason that produced it, as an immutable value compared on
 * both fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;


public final class AccessModeState {

    public final boolean viewOnly;

    public final AccessReason source;

    /**
     * source must be non-null: the Kotlin parameter check fails at construction otherwise, and
     * hashCode calls it.
     */
    public AccessModeState(boolean viewOnly, AccessReason source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.viewOnly = viewOnly;
        this.source = source;
    }

    public final AccessReason getSource() {
        return this.source;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessModeState)) {
            return false;
        }
        AccessModeState accessModeState = (AccessModeState) o;
        // source is compared by reference, not with equals.
        return this.viewOnly == accessModeState.viewOnly && this.source == accessModeState.source;
    }

    public int hashCode() {
        return this.source.hashCode() + (Boolean.hashCode(this.viewOnly) * 31);
    }

    public String toString() {
        return "AccessModeState(viewOnly=" + this.viewOnly + ", source=" + this.source + ")";
    }
}
