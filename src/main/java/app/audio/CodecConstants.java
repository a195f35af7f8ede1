/*
 * Holds the HEVC and AVC MIME types and a value that ValueSupplier(2) computes once, on first
 * access.
 */
package app.audio;

import app.crypto.ValueSupplier;

import kotlin.Lazy;

import kotlin.collections.SetsKt;

import kotlin.LazyKt;

import java.util.Set;

public abstract class CodecConstants {
    public static final Set codecMimeTypes = SetsKt.setOf(new String[]{"video/hevc", "video/avc"});
    public static final Lazy lazyCodecCapabilities = LazyKt.lazy(new ValueSupplier(2));
}
