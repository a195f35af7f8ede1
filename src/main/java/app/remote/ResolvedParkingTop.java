/*
 * Immutable pairing of a resolved top y coordinate with the TransferStatus that supplied it.
 */
package app.remote;

public final class ResolvedParkingTop {

    public final float topY;

    public final TransferStatus source;

    /**
     * source is not checked here but must be non-null, since hashCode calls it.
     */
    public ResolvedParkingTop(float topY, TransferStatus source) {
        this.topY = topY;
        this.source = source;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResolvedParkingTop)) {
            return false;
        }
        ResolvedParkingTop resolvedParkingTop = (ResolvedParkingTop) o;
        // topY uses Float.compare semantics, and source is compared by reference.
        return Float.compare(this.topY, resolvedParkingTop.topY) == 0 && this.source == resolvedParkingTop.source;
    }

    public int hashCode() {
        return this.source.hashCode() + (Float.hashCode(this.topY) * 31);
    }

    public String toString() {
        return "ResolvedParkingTop(topY=" + this.topY + ", source=" + this.source + ")";
    }
}
