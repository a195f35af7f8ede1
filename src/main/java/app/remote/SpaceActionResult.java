/*
 * Immutable outcome of a space action. It holds the requestID and action it refers to, a success
 * flag with an optional error and message, and optional details: spaceID, desktopNumber, a
 * SpaceEventKind outcome and a placed app name. It only stores, compares, hashes and prints these
 * nine values, and three getters expose the location fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceActionResult {
    public final String requestID;
    public final SpaceActionType action;
    public final boolean success;
    public final String error;
    public final Long spaceID;
    public final Integer desktopNumber;
    /**
     * Nullable; hashCode maps null to 0 and equals compares it by reference.
     */
    public final SpaceEventKind phoneScreenOutcome;
    public final String placedAppName;
    public final String message;

    /**
     * Arguments are stored without checks, so nothing ties success to whether error or message is
     * set.
     */
    public SpaceActionResult(String requestID, SpaceActionType action, boolean success, String error, Long spaceID, Integer desktopNumber, SpaceEventKind phoneScreenOutcome, String placedAppName, String message) {
        this.requestID = requestID;
        this.action = action;
        this.success = success;
        this.error = error;
        this.spaceID = spaceID;
        this.desktopNumber = desktopNumber;
        this.phoneScreenOutcome = phoneScreenOutcome;
        this.placedAppName = placedAppName;
        this.message = message;
    }

    /**
     * Boxed, so an absent value is null rather than 0.
     */
    public final Long getSpaceID() {
        return this.spaceID;
    }

    public final Integer getDesktopNumber() {
        return this.desktopNumber;
    }

    public final String getPlacedAppName() {
        return this.placedAppName;
    }

    /**
     * action and phoneScreenOutcome are compared by reference. The other fields go through
     * Intrinsics.areEqual, and all nine take part.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SpaceActionResult)) {
            return false;
        }
        SpaceActionResult other = (SpaceActionResult) object;
        if (!Intrinsics.areEqual(this.requestID, other.requestID)) {
            return false;
        }
        if (this.action != other.action) {
            return false;
        }
        if (this.success != other.success) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spaceID, other.spaceID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desktopNumber, other.desktopNumber)) {
            return false;
        }
        if (this.phoneScreenOutcome != other.phoneScreenOutcome) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placedAppName, other.placedAppName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // requestID may be null and then adds 0, but action is dereferenced directly and must be
        // non-null here. success is passed to the s.Z_2.b call with multiplier 31.
        int result = (this.requestID == null ? 0 : this.requestID.hashCode()) * 31;
        result = s.Z_2.b((this.action.hashCode() + result) * 31, 31, this.success);
        result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
        result = (result + (this.spaceID == null ? 0 : this.spaceID.hashCode())) * 31;
        result = (result + (this.desktopNumber == null ? 0 : this.desktopNumber.hashCode())) * 31;
        result = (result + (this.phoneScreenOutcome == null ? 0 : this.phoneScreenOutcome.hashCode())) * 31;
        result = (result + (this.placedAppName == null ? 0 : this.placedAppName.hashCode())) * 31;
        // The last field is added with no trailing multiply, so the hash runs from requestID to
        // message in the same order as equals.
        return result + (this.message != null ? this.message.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; nulls, including a null phoneScreenOutcome,
        // show as "null".
        return "SpaceActionResult(requestID=" + this.requestID + ", action=" + this.action + ", success=" + this.success + ", error=" + this.error + ", spaceID=" + this.spaceID + ", desktopNumber=" + this.desktopNumber + ", phoneScreenOutcome=" + this.phoneScreenOutcome + ", placedAppName=" + this.placedAppName + ", message=" + this.message + ')';
    }
}
