/*
 * SpaceAction that wraps a SpaceListRequest carrying the subscribe and thumbnail options. Equality
 * and hashCode delegate to the wrapped request, so wrappers of equal requests compare equal and
 * collide in hashed collections; toString nests the request's text.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class RequestSpaceList implements SpaceAction {
    public final SpaceListRequest request;

    public RequestSpaceList(SpaceListRequest spaceListRequest) {
        this.request = spaceListRequest;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean isSameType;
        if (this == obj) {
            return true;
        }
        if (obj instanceof RequestSpaceList) {
            isSameType = true;
        } else {
            isSameType = false;
        }
        if (!isSameType) {
            return false;
        }
        if (Intrinsics.areEqual(this.request, ((RequestSpaceList) obj).request)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal to the request's hash, for example 39392 for subscribe true with includeThumbnails
        // TRUE.
        return this.request.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RequestSpaceList(request=" + this.request + ")";
    }
}
