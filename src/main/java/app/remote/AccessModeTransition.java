/*
 * Describes the result of an access-mode change: the resulting state, whether it differs from
 * before, and an optional toast message to show. It is an immutable value compared on all three
 * fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class AccessModeTransition {

    public final AccessModeState state;

    public final boolean changed;

    public final String toastMessage;

    /**
     * No argument is checked here, but state must be non-null because equals and hashCode call
     * methods on it.
     */
    public AccessModeTransition(AccessModeState state, boolean changed, String toastMessage) {
        this.state = state;
        this.changed = changed;
        this.toastMessage = toastMessage;
    }

    public final boolean isChanged() {
        return this.changed;
    }

    public final String getToastMessage() {
        return this.toastMessage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessModeTransition)) {
            return false;
        }
        AccessModeTransition accessModeTransition = (AccessModeTransition) o;
        return this.state.equals(accessModeTransition.state) && this.changed == accessModeTransition.changed && Intrinsics.areEqual(this.toastMessage, accessModeTransition.toastMessage);
    }

    public int hashCode() {
        int hash = s.Z_2.b(this.state.hashCode() * 31, 31, this.changed);
        // A null toastMessage adds 0 to the hash.
        return (this.toastMessage == null ? 0 : this.toastMessage.hashCode()) + hash;
    }

    public String toString() {
        return "AccessModeTransition(state=" + this.state + ", changed=" + this.changed + ", toastMessage=" + this.toastMessage + ")";
    }
}
