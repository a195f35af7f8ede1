/*
 * Immutable numerator and denominator pair with value equality. The pair is stored as given,
 * without reduction or a check for a zero denominator, so 32:18 and 16:9 are not equal.
 */
package app.remote;

public final class PipAspectRatio {
    public final int numerator;
    public final int denominator;

    public PipAspectRatio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PipAspectRatio)) {
            return false;
        }
        PipAspectRatio pipAspectRatio = (PipAspectRatio) obj;
        if (this.numerator != pipAspectRatio.numerator) {
            return false;
        }
        return this.denominator == pipAspectRatio.denominator;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is 31 * numerator + denominator; 16:9
        // hashes to 16*31+9 = 505.
        return Integer.hashCode(this.denominator) + Integer.hashCode(this.numerator) * 31;
    }

    @Override
    public final String toString() {
        return "PipAspectRatio(numerator=" + this.numerator + ", denominator=" + this.denominator + ")";
    }
}
