/*
 * Immutable snapshot of a device screen: whether it is active, an optional display id and size in
 * points, the app and window placed on it, and an optional message. Every field except active is
 * boxed or a reference and so may be null. Equality covers all seven fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;


public final class DeviceScreenState {
    public final boolean active;
    public final Long displayId;
    public final Integer widthPoints;
    public final Integer heightPoints;
    public final String placedAppId;
    public final Long placedWindowId;
    public final String message;

    /**
     * No argument is checked, so null is accepted for every boxed or reference field.
     */
    public DeviceScreenState(boolean active, Long displayId, Integer widthPoints, Integer heightPoints, String placedAppId, Long placedWindowId, String message) {
        this.active = active;
        this.displayId = displayId;
        this.widthPoints = widthPoints;
        this.heightPoints = heightPoints;
        this.placedAppId = placedAppId;
        this.placedWindowId = placedWindowId;
        this.message = message;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceScreenState)) {
            return false;
        }
        DeviceScreenState deviceScreenState = (DeviceScreenState) o;
        // Each nullable field goes through Intrinsics.areEqual, so null matches only null.
        return this.active == deviceScreenState.active && Intrinsics.areEqual(this.displayId, deviceScreenState.displayId) && Intrinsics.areEqual(this.widthPoints, deviceScreenState.widthPoints) && Intrinsics.areEqual(this.heightPoints, deviceScreenState.heightPoints) && Intrinsics.areEqual(this.placedAppId, deviceScreenState.placedAppId) && Intrinsics.areEqual(this.placedWindowId, deviceScreenState.placedWindowId) && Intrinsics.areEqual(this.message, deviceScreenState.message);
    }

    /**
     * Folds the fields in declaration order with a 31 multiplier, and a null adds 0. A displayId
     * of 0L also hashes to 0, so it collides with null in the hash while equals still tells them
     * apart.
     */
    public int hashCode() {
        int hash = Boolean.hashCode(this.active) * 31;
        hash = (hash + (this.displayId == null ? 0 : this.displayId.hashCode())) * 31;
        hash = (hash + (this.widthPoints == null ? 0 : this.widthPoints.hashCode())) * 31;
        hash = (hash + (this.heightPoints == null ? 0 : this.heightPoints.hashCode())) * 31;
        hash = (hash + (this.placedAppId == null ? 0 : this.placedAppId.hashCode())) * 31;
        hash = (hash + (this.placedWindowId == null ? 0 : this.placedWindowId.hashCode())) * 31;
        return hash + (this.message == null ? 0 : this.message.hashCode());
    }

    public String toString() {
        // The id labels are spelled displayID, placedAppID and placedWindowID here, unlike the
        // field names.
        return "DeviceScreenState(active=" + this.active + ", displayID=" + this.displayId + ", widthPoints=" + this.widthPoints + ", heightPoints=" + this.heightPoints + ", placedAppID=" + this.placedAppId + ", placedWindowID=" + this.placedWindowId + ", message=" + this.message + ")";
    }
}
