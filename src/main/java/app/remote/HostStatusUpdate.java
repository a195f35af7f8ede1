/*
 * Pairs a HostStatusState with a StreamInfoTransition as one immutable value; equals, hashCode and
 * toString use both parts.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class HostStatusUpdate {
    public final HostStatusState state;
    public final StreamInfoTransition transition;

    public HostStatusUpdate(HostStatusState state, StreamInfoTransition transition) {
        this.state = state;
        this.transition = transition;
    }

    public final HostStatusState getState() {
        return this.state;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof HostStatusUpdate)) {
            return false;
        } else {
            HostStatusUpdate other = (HostStatusUpdate) object;
            if (!Intrinsics.areEqual(this.state, other.state)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.transition, other.transition);
            }
        }
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so hashCode requires a non-null state and transition.
        // The result is the state's hash times 31 plus the transition's hash.
        return this.state.hashCode() * 31 + this.transition.hashCode();
    }

    @Override
    public String toString() {
        return "HostStatusUpdate(state=" + this.state + ", transition=" + this.transition + ')';
    }
}
