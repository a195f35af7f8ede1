/*
 * Immutable double-precision rectangle given by origin x and y and by width and height, compared
 * by value.
 */
package app.remote;


public final class NormalizedRect {

    public final double x;

    public final double y;

    public final double width;

    public final double height;

    /**
     * No range or sign is enforced on any of the four values.
     */
    public NormalizedRect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NormalizedRect)) {
            return false;
        }
        NormalizedRect normalizedRect = (NormalizedRect) o;
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, matching
        // Double.hashCode.
        return Double.compare(this.x, normalizedRect.x) == 0 && Double.compare(this.y, normalizedRect.y) == 0 && Double.compare(this.width, normalizedRect.width) == 0 && Double.compare(this.height, normalizedRect.height) == 0;
    }

    public int hashCode() {
        return Double.hashCode(this.height) + E.q_2.d(E.q_2.d(Double.hashCode(this.x) * 31, 31, this.y), 31, this.width);
    }

    public String toString() {
        return "NormalizedRect(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
