/*
 * Value describing one video decoder: its name, its MIME type, whether it is software-only, and a
 * callback taking width, height and frame rate. CodecSupport.isDecoderSupported calls that
 * callback and expects a Boolean back.
 */
package app.remote;

import kotlin.jvm.functions.Function3;

public final class VideoDecoderDescriptor {
    public final String name;
    public final String mimeType;
    public final boolean isSoftwareOnly;
    public final Function3 supportsSizeAndRate;

    public VideoDecoderDescriptor(String name, String mimeType, boolean isSoftwareOnly, Function3 supportsSizeAndRate) {
        this.name = name;
        this.mimeType = mimeType;
        this.isSoftwareOnly = isSoftwareOnly;
        this.supportsSizeAndRate = supportsSizeAndRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoDecoderDescriptor)) {
            return false;
        }
        VideoDecoderDescriptor videoDecoderDescriptor = (VideoDecoderDescriptor) other;
        // The callback is compared with its own equals, so function objects that do not override
        // equals match only when they are the same instance.
        return this.name.equals(videoDecoderDescriptor.name) && this.mimeType.equals(videoDecoderDescriptor.mimeType) && this.isSoftwareOnly == videoDecoderDescriptor.isSoftwareOnly && this.supportsSizeAndRate.equals(videoDecoderDescriptor.supportsSizeAndRate);
    }

    @Override
    public final int hashCode() {
        // The callback's hashCode is added last, matching equals, which includes the callback as
        // well.
        return this.supportsSizeAndRate.hashCode() + s.Z_2.b(E.q_2.e(this.name.hashCode() * 31, this.mimeType, 31), 31, this.isSoftwareOnly);
    }

    @Override
    public final String toString() {
        return "VideoDecoderDescriptor(name=" + this.name + ", mimeType=" + this.mimeType + ", isSoftwareOnly=" + this.isSoftwareOnly + ", supportsSizeAndRate=" + this.supportsSizeAndRate + ")";
    }
}
