/*
 * Immutable record of a codec check: the codec list, whether software fallback is in use, a map of
 * preferred decoder names, the largest width and height, and the width, height and frame rate that
 * were checked. It only stores and compares these values, and equals, hashCode and toString walk
 * the fields in declaration order.
 */
package app.remote;

import java.util.List;
import java.util.Map;

public final class CodecNegotiationResult {
    public final List codecs;
    public final boolean usingSoftwareFallback;
    /**
     * Declared as Object, but the constructor only ever assigns the Map argument, so the cast in
     * getPreferredDecoderNames holds for every instance built here.
     */
    public final Object preferredDecoderNames;
    public final int maxWidth;
    public final int maxHeight;
    public final int checkedWidth;
    public final int checkedHeight;
    public final double checkedFps;

    public CodecNegotiationResult(List codecs, boolean usingSoftwareFallback, Map preferredDecoderNames, int maxWidth, int maxHeight, int checkedWidth, int checkedHeight, double checkedFps) {
        this.codecs = codecs;
        this.usingSoftwareFallback = usingSoftwareFallback;
        this.preferredDecoderNames = preferredDecoderNames;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.checkedWidth = checkedWidth;
        this.checkedHeight = checkedHeight;
        this.checkedFps = checkedFps;
    }

    public final Map getPreferredDecoderNames() {
        return (Map) this.preferredDecoderNames;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodecNegotiationResult)) {
            return false;
        }
        CodecNegotiationResult that = (CodecNegotiationResult) other;
        // List equality is element-wise and ordered, so the same codecs in a different order make
        // two results unequal.
        if (!this.codecs.equals(that.codecs)) {
            return false;
        }
        if (this.usingSoftwareFallback != that.usingSoftwareFallback) {
            return false;
        }
        if (!this.preferredDecoderNames.equals(that.preferredDecoderNames)) {
            return false;
        }
        if (this.maxWidth != that.maxWidth) {
            return false;
        }
        if (this.maxHeight != that.maxHeight) {
            return false;
        }
        if (this.checkedWidth != that.checkedWidth) {
            return false;
        }
        if (this.checkedHeight != that.checkedHeight) {
            return false;
        }
        // Double.compare makes two NaN rates equal and keeps 0.0 and -0.0 apart, which matches
        // Double.hashCode in hashCode.
        if (Double.compare(this.checkedFps, that.checkedFps) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.codecs.hashCode();
        // Each field is folded in with the usual 31 multiplier, in the same order that equals
        // checks them. Int overflow only wraps, which does not matter for a hash.
        int result2 = (((result * 31) + Boolean.hashCode(this.usingSoftwareFallback)) * 31) + this.preferredDecoderNames.hashCode();
        int result3 = (((((((((result2 * 31) + this.maxWidth) * 31) + this.maxHeight) * 31) + this.checkedWidth) * 31) + this.checkedHeight) * 31) + Double.hashCode(this.checkedFps);
        return result3;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CodecNegotiationResult(codecs=").append(this.codecs).append(", usingSoftwareFallback=").append(this.usingSoftwareFallback).append(", preferredDecoderNames=").append(this.preferredDecoderNames).append(", maxWidth=").append(this.maxWidth).append(", maxHeight=").append(this.maxHeight).append(", checkedWidth=").append(this.checkedWidth).append(", checkedHeight=").append(this.checkedHeight).append(", checkedFps=").append(this.checkedFps).append(")");
        return sb.toString();
    }
}
