/*
 * Immutable snapshot of the host's space list as consumed by SpaceController.onSpaceList: whether
 * spaces are supported, an optional reason, an optional create/remove flag, a display id, an
 * optional active space id and the list of spaces. SpaceController treats a false supported as a
 * reset, reads a null supportsCreateRemove as false and takes a null activeSpaceId as a cue to
 * search the list. equals and hashCode cover all six fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class SpaceListPayload {
    public final boolean supported;
    public final String unsupportedReason;
    public final Boolean supportsCreateRemove;
    public final Integer displayId;
    public final Long activeSpaceId;
    public final ArrayList spaces;

    public SpaceListPayload(boolean supported, String unsupportedReason, Boolean supportsCreateRemove, Integer displayId, Long activeSpaceId, ArrayList spaces) {
        this.supported = supported;
        this.unsupportedReason = unsupportedReason;
        this.supportsCreateRemove = supportsCreateRemove;
        this.displayId = displayId;
        this.activeSpaceId = activeSpaceId;
        // The list is stored by reference, so SpaceController, which keeps it as its spaces, sees
        // any later change made to it.
        this.spaces = spaces;
    }

    public final Long getActiveSpaceId() {
        return this.activeSpaceId;
    }

    public final boolean isSupported() {
        return this.supported;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceListPayload)) {
            return false;
        }
        SpaceListPayload spaceListPayload = (SpaceListPayload) obj;
        if (this.supported != spaceListPayload.supported) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unsupportedReason, spaceListPayload.unsupportedReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportsCreateRemove, spaceListPayload.supportsCreateRemove)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayId, spaceListPayload.displayId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeSpaceId, spaceListPayload.activeSpaceId)) {
            return false;
        }
        // The lists are compared by ArrayList.equals, element by element in order, so the same
        // spaces in another order make the payloads unequal.
        if (this.spaces.equals(spaceListPayload.spaces)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode;
        // Each field's hash, 0 for a null one, is added and the running total multiplied by 31
        // before the next, in declaration order, with the list's hash added last.
        int supportedHash = Boolean.hashCode(this.supported) * 31;
        String str = this.unsupportedReason;
        int hashCode1 = (supportedHash + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.supportsCreateRemove;
        int hashCode2 = (hashCode1 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num = this.displayId;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Long l = this.activeSpaceId;
        if (l != null) {
            hashCode = l.hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode4 = (hashCode3 + hashCode) * 31;
        return hashCode4 + this.spaces.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpaceListPayload(supported=");
        sb.append(this.supported);
        sb.append(", unsupportedReason=");
        sb.append(this.unsupportedReason);
        sb.append(", supportsCreateRemove=");
        sb.append(this.supportsCreateRemove);
        // The labels spell displayID and activeSpaceID, unlike the field names.
        sb.append(", displayID=");
        sb.append(this.displayId);
        sb.append(", activeSpaceID=");
        sb.append(this.activeSpaceId);
        sb.append(", spaces=");
        sb.append(this.spaces);
        sb.append(")");
        return sb.toString();
    }
}
