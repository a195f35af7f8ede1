/*
 * Immutable set of four stream values, a maximum frame rate, a maximum bitrate, and the bitrate
 * and frame rate requested for QoS, compared by value.
 */
package app.remote;


public final class StreamQualityProfile {
    public final int maxFrameRate;

    public final int maxBitrateBps;

    public final int qosRequestedBitrate;

    public final int qosRequestedFrameRate;

    /**
     * No range is enforced, so zero or negative values are stored as given.
     */
    public StreamQualityProfile(int maxFrameRate, int maxBitrateBps, int qosRequestedBitrate, int qosRequestedFrameRate) {
        this.maxFrameRate = maxFrameRate;
        this.maxBitrateBps = maxBitrateBps;
        this.qosRequestedBitrate = qosRequestedBitrate;
        this.qosRequestedFrameRate = qosRequestedFrameRate;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamQualityProfile)) {
            return false;
        }
        StreamQualityProfile streamQualityProfile = (StreamQualityProfile) o;
        return this.maxFrameRate == streamQualityProfile.maxFrameRate && this.maxBitrateBps == streamQualityProfile.maxBitrateBps && this.qosRequestedBitrate == streamQualityProfile.qosRequestedBitrate && this.qosRequestedFrameRate == streamQualityProfile.qosRequestedFrameRate;
    }

    public int hashCode() {
        // Folds the four ints in declaration order, passing 31 at each step and adding
        // qosRequestedFrameRate last.
        return Integer.hashCode(this.qosRequestedFrameRate) + hashing.HashUtil.mixInt(this.qosRequestedBitrate, hashing.HashUtil.mixInt(this.maxBitrateBps, Integer.hashCode(this.maxFrameRate) * 31, 31), 31);
    }

    public String toString() {
        return "StreamQualityProfile(maxFrameRate=" + this.maxFrameRate + ", maxBitrateBps=" + this.maxBitrateBps + ", qosRequestedBitrate=" + this.qosRequestedBitrate + ", qosRequestedFrameRate=" + this.qosRequestedFrameRate + ")";
    }
}
