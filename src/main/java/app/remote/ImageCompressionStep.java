/*
 * Pairs a float scale factor with an int quality as an immutable value.
 */
package app.remote;

public final class ImageCompressionStep {
    public final float scale;
    public final int quality;

    /**
     * The arguments come quality first, while equals, hashCode and toString put scale first.
     */
    public ImageCompressionStep(int quality, float scale) {
        this.scale = scale;
        this.quality = quality;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageCompressionStep)) {
            return false;
        }
        ImageCompressionStep imageCompressionStep = (ImageCompressionStep) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches Float.hashCode.
        if (Float.compare(this.scale, imageCompressionStep.scale) != 0) {
            return false;
        }
        if (this.quality == imageCompressionStep.quality) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.quality) + (Float.hashCode(this.scale) * 31);
    }

    public final String toString() {
        return "ImageCompressionStep(scale=" + this.scale + ", quality=" + this.quality + ")";
    }
}
