/*
 * SpaceAction that wraps a single SpaceActionRequest. Equality and hashCode delegate entirely to
 * the request, so two wrappers are interchangeable in sets and maps whenever their requests are
 * equal; toString nests the request's own text.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class PerformSpaceAction implements SpaceAction {
    public final SpaceActionRequest request;

    public PerformSpaceAction(SpaceActionRequest spaceActionRequest) {
        this.request = spaceActionRequest;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean isSameType;
        if (this == obj) {
            return true;
        }
        if (obj instanceof PerformSpaceAction) {
            isSameType = true;
        } else {
            isSameType = false;
        }
        if (!isSameType) {
            return false;
        }
        // Intrinsics.areEqual handles null on either side and otherwise calls the request's
        // equals.
        if (Intrinsics.areEqual(this.request, ((PerformSpaceAction) obj).request)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PerformSpaceAction(request=" + this.request + ")";
    }
}
