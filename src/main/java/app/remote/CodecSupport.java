/*
 * Holds the list of codec names and MIME types, with h265 before h264, and a check that reports a
 * decoder as unsupported whenever its capability callback throws.
 */
package app.remote;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class CodecSupport {
    // Codec names paired with their MIME types
    public static final List codecs = CollectionsKt.listOf(new Pair("h265", "video/hevc"), new Pair("h264", "video/avc"));

    public static boolean isDecoderSupported(VideoDecoderDescriptor descriptor, int width, int height, double frameRate) {
        try {
            return ((Boolean) descriptor.supportsSizeAndRate.invoke(Integer.valueOf(width), Integer.valueOf(height), Double.valueOf(frameRate))).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }
}
