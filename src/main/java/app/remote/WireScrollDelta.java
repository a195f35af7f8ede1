/*
 * Immutable value holding two scroll amounts, scrollX and scrollY, and the strippedShift flag. It
 * only stores them and gives field-wise equality, hashing and printing.
 */
package app.remote;

public final class WireScrollDelta {
    public final double scrollX;
    public final double scrollY;
    public final boolean strippedShift;

    public WireScrollDelta(double scrollX, double scrollY, boolean strippedShift) {
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.strippedShift = strippedShift;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireScrollDelta)) {
            return false;
        }
        WireScrollDelta that = (WireScrollDelta) other;
        // Double.compare treats NaN as equal to itself and separates 0.0 from -0.0, so deltas of
        // 0.0 and -0.0 are different values. Double.hashCode follows the same rule.
        if (Double.compare(this.scrollX, that.scrollX) != 0) {
            return false;
        }
        if (Double.compare(this.scrollY, that.scrollY) != 0) {
            return false;
        }
        if (this.strippedShift != that.strippedShift) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Double.hashCode(this.scrollX);
        int result2 = ((result * 31) + Double.hashCode(this.scrollY)) * 31;
        return result2 + Boolean.hashCode(this.strippedShift);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The flag is printed under the longer label strippedShiftForHorizontalConversion, not
        // under its field name.
        sb.append("WireScrollDelta(scrollX=").append(this.scrollX).append(", scrollY=").append(this.scrollY).append(", strippedShiftForHorizontalConversion=").append(this.strippedShift).append(")");
        return sb.toString();
    }
}
