/*
 * Wraps an Android MediaCodec video decoder that renders to a Surface the caller sets. configure()
 * tears down any previous codec and builds a MediaFormat and codec-specific data from a JSON
 * description. It then starts the codec and launches an output thread (TaskDispatcher kind 1) tied
 * to that codec instance. decode() queues frames under the same stateLock, converting
 * length-prefixed NAL units to start-code form for non-AV1 streams. It also records queue times in
 * pendingTimestamps for the output thread's timing callback. release() clears running and codec
 * first so the output thread exits, then stops, joins and releases the codec.
 */
package app.audio;

import app.remote.ProtocolHelpersKt;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.quarivan.android.protocol.QuariVanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.ConcurrentHashMap;

public final class VideoDecoder {
    public Function0 onFrameDecoded;
    public Function1 onError;          // (String)->Unit
    public MediaCodec codec;
    public Surface surface;
    public Thread thread;
    public boolean isAv1;
    /**
     * Bytes in each NAL length prefix: 2 and 4 are read as 16- and 32-bit lengths, and any other
     * value as a single byte.
     */
    public int nalLengthSize = 4;
    public Function2 onTiming;         // (decodeMs, renderMs)->Unit
    /**
     * Read by the output thread on every pass and cleared by release().
     */
    public volatile boolean running;
    public volatile boolean ready = true;
    public volatile long startTimeMillis;
    /**
     * Counts frames queued since the last configure() or release(), not frames rendered.
     */
    public int frameCount;
    public volatile boolean hardwareDecoder;
    public volatile String decoderName = "";
    /**
     * Maps presentation time in microseconds to System.nanoTime() at queuing. decode() writes it
     * and the output thread removes from it, so it must be a concurrent map. Two frames with the
     * same presentation time share one entry, and the later queue time replaces the earlier one.
     */
    public final ConcurrentHashMap pendingTimestamps = new ConcurrentHashMap();
    /**
     * Held by configure() and decode(), so decode() does not queue into a codec that configure()
     * is replacing.
     */
    public final Object stateLock = new Object();

    // Converts length-prefixed NAL units into Annex B start-code form
    public static byte[] convertToAnnexB(byte[] src, int nalLength) {
        // The initial size fits the common case: with a 4-byte prefix the output is as long as the
        // input, since each prefix becomes a four-byte start code.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(src.length + 16);
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(src).order(java.nio.ByteOrder.BIG_ENDIAN);
        int pos = 0;
        // Stops when fewer bytes remain than one prefix. With nalLength 4, the bytes 00 00 00 03
        // AA BB CC become 00 00 00 01 AA BB CC.
        while (pos + nalLength <= src.length) {
            int nalSize;
            switch (nalLength) {
                case 2:
                    nalSize = bb.getShort(pos) & 0xFFFF;
                    break;
                case 4:
                    nalSize = bb.getInt(pos);
                    break;
                default:
                    nalSize = src[pos] & 0xFF;
                    break;
            }
            // A zero length stops parsing, and so does a 4-byte length of 2^31 or more, which
            // reads as negative. A unit that would run past the end also stops it, and the bytes
            // from there on are left out.
            if (nalSize <= 0) break;
            int next = pos + nalLength + nalSize;
            if (next > src.length) break;
            out.write(0x00);
            out.write(0x00);
            out.write(0x00);
            out.write(0x01);
            out.write(src, pos + nalLength, nalSize);
            pos = next;
        }
        // If not even one unit was parsed, the input comes back unchanged rather than as an empty
        // frame.
        byte[] result = out.size() > 0 ? out.toByteArray() : src;
        return result;
    }

    public final void configure(org.json.JSONObject videoConfig, String decoderNameOverride) {
        try {
            Intrinsics.checkNotNullParameter(videoConfig, "videoConfig");
            synchronized (this.stateLock) {
                // release() runs even when no surface is set, so configuring without a surface
                // leaves the decoder stopped.
                release();

                Surface localSurface = this.surface;
                if (localSurface == null) return;

                // Missing keys fall back to H.264 at 1920x1080 and 60 fps, and any codec string
                // other than h265 or av1 selects video/avc.
                String codecStr = videoConfig.optString("codec", "h264");
                int width = videoConfig.optInt("width", 1920);
                int height = videoConfig.optInt("height", 1080);
                int frameRate = videoConfig.optInt("frameRate", 60);

                this.nalLengthSize = videoConfig.optInt("nalUnitHeaderLength", 4);
                this.isAv1 = Intrinsics.areEqual(codecStr, "av1");
                String mime = Intrinsics.areEqual(codecStr, "h265") ? "video/hevc" :
                        Intrinsics.areEqual(codecStr, "av1") ? "video/av01" :
                        "video/avc";

                // Surface.setFrameRate needs API 30, and a failure here only loses the rate hint.
                if (Build.VERSION.SDK_INT >= 30 && frameRate > 0) {
                    try { localSurface.setFrameRate((float) frameRate, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT); } catch (Exception ignored) { }
                }

                MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
                format.setInteger("frame-rate", frameRate);
                if (Build.VERSION.SDK_INT >= 30) {
                    // The low-latency key is set only on API 30 and above.
                    format.setInteger("low-latency", 1);
                }

                // AV1 takes only the first entry, as raw csd-0 bytes. Other codecs prefix every
                // entry with a start code and join them, so two entries A and B become 00 00 00 01
                // A 00 00 00 01 B.
                org.json.JSONArray paramSets = videoConfig.optJSONArray("parameterSets");
                if (paramSets != null && paramSets.length() > 0) {
                    if (this.isAv1) {
                        byte[] av1ConfigData = QuariVanConstants.INSTANCE.fromBase64(paramSets.getString(0));
                        format.setByteBuffer("csd-0", java.nio.ByteBuffer.wrap(av1ConfigData));
                    } else {
                        java.io.ByteArrayOutputStream csd = new java.io.ByteArrayOutputStream();
                        byte[] startCode = new byte[]{0, 0, 0, 1};
                        for (int index = 0; index < paramSets.length(); index++) {
                            byte[] nal = QuariVanConstants.INSTANCE.fromBase64(paramSets.getString(index));
                            csd.write(startCode);
                            csd.write(nal);
                        }
                        format.setByteBuffer("csd-0", java.nio.ByteBuffer.wrap(csd.toByteArray()));
                    }
                }

                MediaCodec created = null;
                try {
                    // The named decoder is tried only when the name is not blank. If creating it
                    // fails, the default decoder for the MIME type is used.
                    if (decoderNameOverride != null && !StringsKt.isBlank(decoderNameOverride)) {
                        try {
                            created = MediaCodec.createByCodecName(decoderNameOverride);
                        } catch (Exception namedFailure) {
                            created = MediaCodec.createDecoderByType(mime);
                        }
                    } else {
                        created = MediaCodec.createDecoderByType(mime);
                    }
                    Object name;
                    try {
                        // getName and isSoftwareOnly are wrapped, so a failure gives an empty name
                        // or an unknown software flag instead of aborting setup.
                        name = created.getName();
                    } catch (Throwable e) {
                        name = ResultKt.createFailure(e);
                    }
                    this.decoderName = (String) (name instanceof Result.Failure ? "" : name);
                    Boolean softwareOnly;
                    // isSoftwareOnly needs API 29; below that, the helper receives null for the
                    // flag.
                    if (Build.VERSION.SDK_INT >= 29) {
                        Object softwareOnlyResult;
                        try {
                            softwareOnlyResult = created.getCodecInfo().isSoftwareOnly();
                        } catch (Throwable e) {
                            softwareOnlyResult = ResultKt.createFailure(e);
                        }
                        softwareOnly = (Boolean) (softwareOnlyResult instanceof Result.Failure ? null : softwareOnlyResult);
                    } else {
                        softwareOnly = null;
                    }
                    this.hardwareDecoder = !ProtocolHelpersKt.isSoftwareCodec(this.decoderName, softwareOnly);
                    // With no crypto and flags 0, the codec is configured as a decoder that
                    // renders to the surface.
                    created.configure(format, localSurface, null, 0);
                    created.start();
                    // codec and running are both set before the output thread starts, so the
                    // thread's first loop check passes.
                    this.codec = created;
                    this.running = true;
                    this.ready = true;
                    this.startTimeMillis = System.currentTimeMillis();
                    this.frameCount = 0;
                    // Entries left from the previous codec are dropped so their times are not
                    // matched against new frames.
                    this.pendingTimestamps.clear();
                    Thread outputThread = new Thread(new TaskDispatcher(1, this, created), "QuariVan-VideoOut");
                    outputThread.start();
                    this.thread = outputThread;
                } catch (Exception e) {
                    // The new codec is released here unless it is already stored in codec, in
                    // which case a later release() frees it.
                    if (created != null && created != this.codec) {
                        try {
                            created.release();
                        } catch (Exception ignored) {
                        }
                    }
                    Function1 onError2 = this.onError;
                    if (onError2 != null) {
                        String message = e.getMessage();
                        onError2.invoke(message != null ? message : "MediaCodec configure failed");
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Queues one complete frame. Length-prefixed NAL units go in as Annex B (AV1 as it came); the
     * queue time is kept under the presentation time for the output loop's timing. A frame that
     * arrives with no codec, or finds no free input buffer within 10 ms, is dropped.
     */
    public final void decode(byte[] frame, long timestampMicros, boolean keyframe) {
        synchronized (this.stateLock) {
            MediaCodec localCodec = this.codec;
            if (localCodec == null || !this.running) {
                return;
            }
            byte[] data = this.isAv1 ? frame : convertToAnnexB(frame, this.nalLengthSize);
            try {
                int index = localCodec.dequeueInputBuffer(10000L);
                if (index < 0) {
                    return;
                }
                java.nio.ByteBuffer input = localCodec.getInputBuffer(index);
                if (input == null) {
                    return;
                }
                input.clear();
                // put throws BufferOverflowException when the frame is larger than the input
                // buffer. The catch then reports input:BufferOverflowException and the frame is
                // lost.
                input.put(data);
                // The queue time is stored before queueInputBuffer, so the output thread cannot
                // dequeue the frame before its entry exists.
                this.pendingTimestamps.put(Long.valueOf(timestampMicros), Long.valueOf(System.nanoTime()));
                localCodec.queueInputBuffer(index, 0, data.length, timestampMicros, keyframe ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                // Only a queued keyframe ends the wait; other frames leave ready as it was.
                if (keyframe) {
                    this.ready = false;
                }
                this.frameCount++;
            } catch (Exception e) {
                Function1 onError2 = this.onError;
                if (onError2 != null) {
                    onError2.invoke("input:" + e.getClass().getSimpleName());
                }
            }
        }
    }

    public final void release() {
        // running and codec are cleared before anything else, so the output thread's loop check
        // fails and any exception it then hits goes unreported.
        this.running = false;
        this.ready = true;
        this.startTimeMillis = 0;
        this.frameCount = 0;
        MediaCodec localCodec = this.codec;
        this.codec = null;
        Thread localThread = this.thread;
        this.thread = null;
        if (localCodec != null) {
            try {
                // Stopping before the join lets the output thread return from a
                // dequeueOutputBuffer that may be waiting up to 10 ms.
                localCodec.stop();
            } catch (Exception ignored) {
            }
        }
        // The join is skipped when release() runs on the output thread itself, such as from one of
        // its callbacks, because a thread cannot wait for itself. Otherwise the join waits at most
        // 150 ms.
        if (localThread != null && localThread != Thread.currentThread()) {
            try {
                localThread.join(150L);
            } catch (Throwable e) {
                // An interruption or other error during the join is discarded and teardown
                // continues.
                ResultKt.createFailure(e);
            }
        }
        // Releasing after the join means that an output thread which finished within 150 ms is no
        // longer using the codec.
        if (localCodec != null) {
            try {
                localCodec.release();
            } catch (Exception ignored) {
            }
        }
    }

    // Rethrows checked exceptions (JSON, I/O) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Read by SessionHeartbeat: configure() and release() leave the decoder waiting for a keyframe
    // (ready) since startTimeMillis; decode() ends the wait with the first keyframe it queues.
    public final boolean getAwaitingKeyframe() {
        return this.ready;
    }

    /**
     * Returns running, which is true from a successful configure() until release().
     */
    public final boolean getKeyframeRequested() {
        return this.running;
    }

    /**
     * Returns startTimeMillis: the wall-clock time of the last successful configure(), or 0 after
     * release().
     */
    public final long getKeyframeRequestedAtMs() {
        return this.startTimeMillis;
    }
}
