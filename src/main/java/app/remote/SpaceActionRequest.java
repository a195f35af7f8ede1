/*
 * Immutable request for an action on a space, window or app, tagged with a requestID. The full
 * constructor stores its five arguments as given, while the masked constructor fills only action,
 * spaceID and requestID. equals and hashCode cover all five fields, and the getters at the end
 * expose the ID fields under a second set of names.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceActionRequest {
    public final SpaceActionType action;
    public final Long spaceID;
    public final Integer windowID;
    public final String appID;
    public final String requestID;

    public SpaceActionRequest(SpaceActionType action, Long spaceID, Integer windowID, String appID, String requestID) {
        this.action = action;
        this.spaceID = spaceID;
        this.windowID = windowID;
        this.appID = appID;
        this.requestID = requestID;
    }

    // Bit 2 of mask leaves spaceID unset.
    public SpaceActionRequest(SpaceActionType action, Long spaceID, String requestID, int mask) {
        // windowID and appID are always null here, and mask bits other than 2 are ignored. With
        // mask 2, even a non-null spaceID argument is dropped.
        this(action, (mask & 2) != 0 ? null : spaceID, null, null, requestID);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SpaceActionRequest)) {
            return false;
        }
        SpaceActionRequest other = (SpaceActionRequest) object;
        // action is compared by reference, while the boxed Long and Integer IDs are compared by
        // value through Intrinsics.areEqual.
        if (this.action != other.action) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spaceID, other.spaceID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windowID, other.windowID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appID, other.appID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestID, other.requestID)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // action is dereferenced without a null check, so hashCode expects it non-null; each of
        // the other four fields adds 0 when null.
        int result = this.action.hashCode() * 31;
        result = (result + (this.spaceID == null ? 0 : this.spaceID.hashCode())) * 31;
        result = (result + (this.windowID == null ? 0 : this.windowID.hashCode())) * 31;
        result = (result + (this.appID == null ? 0 : this.appID.hashCode())) * 31;
        return result + (this.requestID != null ? this.requestID.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SpaceActionRequest(action=" + this.action + ", spaceID=" + this.spaceID + ", windowID=" + this.windowID + ", appID=" + this.appID + ", requestID=" + this.requestID + ')';
    }

    // The names SessionActionHandler3 reads.
    public final Long getSpaceId() {
        return this.spaceID;
    }

    public final Integer getWindowId() {
        return this.windowID;
    }

    public final String getAppId() {
        return this.appID;
    }

    public final String getRequestId() {
        return this.requestID;
    }
}
