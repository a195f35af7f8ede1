/*
 * Immutable options for a space-list request: whether to subscribe and whether thumbnails are
 * wanted. Equality and hashCode cover both fields, and RequestSpaceList delegates to them.
 */
package app.remote;

public final class SpaceListRequest {
    public final boolean subscribe;
    public final Boolean includeThumbnails;

    public SpaceListRequest(boolean subscribe, Boolean includeThumbnails) {
        this.subscribe = subscribe;
        this.includeThumbnails = includeThumbnails;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceListRequest)) {
            return false;
        }
        SpaceListRequest spaceListRequest = (SpaceListRequest) obj;
        if (this.subscribe == spaceListRequest.subscribe) {
            equals = true;
        } else {
            equals = false;
        }
        if (!equals) {
            return false;
        }
        if (this.includeThumbnails.equals(spaceListRequest.includeThumbnails)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: subscribe true and includeThumbnails TRUE give 1231 × 31 + 1231 = 39392; with
        // subscribe false, 1237 × 31 + 1231 = 39578.
        return this.includeThumbnails.hashCode() + (Boolean.hashCode(this.subscribe) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SpaceListRequest(subscribe=" + this.subscribe + ", includeThumbnails=" + this.includeThumbnails + ")";
    }
}
