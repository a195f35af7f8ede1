package app.audio;

import app.crypto.ValueSupplier;

import core.Lazy;

import collect.ByteArrays;

import delegates.LazyKt;

import java.util.Set;

public abstract class CodecConstants {
    public static final Set codecMimeTypes = ByteArrays.toSet(new String[]{"video/hevc", "video/avc"});
    /**
     * Built through LazyKt.lazy, not at class load.
     */
    public static final Lazy lazyCodecCapabilities = LazyKt.lazy(new ValueSupplier(2));
}
