/*
 * Immutable toast for the space overview: the message text, whether it offers the full-desktop
 * action, and the space that action targets. SpaceController creates plain toasts with false and a
 * null target, and outcome toasts with true and the selected or reported space id, which may
 * itself be null; equals and hashCode cover all three fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceOverviewToast {
    public final String message;
    public final boolean showsFullDesktopAction;
    public final Long targetSpaceId;

    public SpaceOverviewToast(String message, boolean showsFullDesktopAction, Long targetSpaceId) {
        // A null message throws at construction, so every toast has text.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.showsFullDesktopAction = showsFullDesktopAction;
        this.targetSpaceId = targetSpaceId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceOverviewToast)) {
            return false;
        }
        SpaceOverviewToast spaceOverviewToast = (SpaceOverviewToast) obj;
        if (Intrinsics.areEqual(this.message, spaceOverviewToast.message)) {
            equals = true;
        } else {
            equals = false;
        }
        if (equals && this.showsFullDesktopAction == spaceOverviewToast.showsFullDesktopAction && Intrinsics.areEqual(this.targetSpaceId, spaceOverviewToast.targetSpaceId)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode;
        // The message hash times 31 and the action flag go through s.Z_2.b; the target's hash, 0
        // when null, is added at the end.
        int combined = s.Z_2.b(this.message.hashCode() * 31, 31, this.showsFullDesktopAction);
        Long l = this.targetSpaceId;
        if (l == null) {
            hashCode = 0;
        } else {
            hashCode = l.hashCode();
        }
        return combined + hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpaceOverviewToast(message=");
        sb.append(this.message);
        sb.append(", showsFullDesktopAction=");
        sb.append(this.showsFullDesktopAction);
        sb.append(", targetSpaceID=");
        sb.append(this.targetSpaceId);
        sb.append(")");
        return sb.toString();
    }
}
