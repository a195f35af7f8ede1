/*
 * Plays audio packets described by a JSON config, either writing 16-bit PCM straight to an
 * AudioTrack or feeding AAC or Opus through a MediaCodec. configure saves a copy of the config and
 * calls startDecoder, which releases any previous codec and track, builds new ones and sets
 * running. decode then queues each packet while holding the read lock. An input exception allows
 * one restart from the saved config before reportError marks the decoder failed. The fair
 * read-write lock keeps codec, track and config from being swapped while a decode call is using
 * them.
 */
package app.audio;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.quarivan.android.protocol.QuariVanConstants;

import kotlin.text.Charsets;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class AudioDecoder {
    public volatile AudioTrack track;
    public volatile MediaCodec codec;
    public volatile boolean pcmMode;
    public volatile boolean running;
    public volatile boolean stopped;
    /**
     * Once set, decode drops every packet until configure or reset clears it.
     */
    public volatile boolean failed;
    public JSONObject config;
    /**
     * Limits automatic restarts in handleCodecException to one per configure.
     */
    public int retryCount;
    public Function1 errorListener;  // (String)->Unit
    public boolean errorReported;
    /**
     * decode holds the read side for each packet; configure, reset and handleCodecException take
     * the write side to replace codec state.
     */
    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock(true);

    public final void configure(JSONObject audioConfig) throws JSONException {
        Intrinsics.checkNotNullParameter(audioConfig, "audioConfig");
        // Take the write lock: this thread's read holds are released first and restored afterwards.
        ReentrantReadWriteLock.ReadLock readLock = stateLock.readLock();
        // A read hold cannot be upgraded, so taking the write lock while still reading would block
        // forever. If the write lock is already held, no read holds need releasing, so the count
        // is 0.
        int readHoldCount = stateLock.getWriteHoldCount() == 0 ? stateLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = stateLock.writeLock();
        writeLock.lock();
        try {
            // Copying through the string form means later edits by the caller do not change what a
            // restart uses.
            config = new JSONObject(audioConfig.toString());
            retryCount = 0;
            failed = false;
            errorReported = false;
            startDecoder(audioConfig);
        } finally {
            // Read holds are taken back before the write lock is released, which the lock permits,
            // so the caller resumes with its reads intact.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    /**
     * Called under the write lock from configure and handleCodecException. Returns false after
     * reporting an error if either the track or the codec cannot be created.
     */
    public final boolean startDecoder(JSONObject audioConfig) {
        releaseCodec();
        String codecType = audioConfig.optString("codec", "aacLC");
        int sampleRate = (int) audioConfig.optDouble("sampleRate", 48000.0);
        // The default is 48000; any lower rate is raised to 8000.
        if (sampleRate < 8000) {
            sampleRate = 8000;
        }
        int channelCount = RangesKt.coerceIn(audioConfig.optInt("channels", 2), 1, 2);
        // 4 and 12 are the mono and stereo output masks; encoding 2 below is 16-bit PCM, and
        // transfer mode 1 is streaming.
        int channelConfig = channelCount == 1 ? 4 : 12;
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, 2);
        AudioTrack audioTrack;
        try {
            // The buffer is twice the platform minimum, but never below 4096 bytes; for example, a
            // minimum of 3840 gives 7680.
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(1)
                            .setContentType(3)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(2)
                            .setSampleRate(sampleRate)
                            .setChannelMask(channelConfig)
                            .build())
                    .setBufferSizeInBytes(Math.max(minBufferSize * 2, 4096))
                    .setTransferMode(1)
                    .build();
            audioTrack.play();
        } catch (Exception e) {
            reportError("AudioTrack 初始化失败: " + e.getMessage());
            return false;
        }
        track = audioTrack;
        // pcm16 needs no codec, because decode writes each packet to the track directly.
        if (Intrinsics.areEqual(codecType, "pcm16")) {
            pcmMode = true;
            running = true;
            return true;
        }
        pcmMode = false;
        // Any codec value other than opus, including the default aacLC, is decoded as AAC.
        String mimeType = Intrinsics.areEqual(codecType, "opus") ? "audio/opus" : "audio/mp4a-latm";
        MediaFormat mediaFormatCreateAudioFormat = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
        Intrinsics.checkNotNullExpressionValue(mediaFormatCreateAudioFormat, "createAudioFormat(...)");
        if (Intrinsics.areEqual(codecType, "opus")) {
            // Builds the 19-byte Opus identification header: magic, version 1, channel count, a
            // pre-skip of 312 samples, input rate, zero gain and mapping family 0.
            ByteBuffer byteBufferOrder = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
            byte[] bytes = "OpusHead".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byteBufferOrder.put(bytes);
            byteBufferOrder.put((byte) 1);
            byteBufferOrder.put((byte) channelCount);
            byteBufferOrder.putShort((short) 312);
            byteBufferOrder.putInt(sampleRate);
            byteBufferOrder.putShort((short) 0);
            byteBufferOrder.put((byte) 0);
            byteBufferOrder.flip();
            mediaFormatCreateAudioFormat.setByteBuffer("csd-0", byteBufferOrder);
            // csd-1 and csd-2 hold the codec delay and the seek pre-roll in nanoseconds: 6.5 ms,
            // which is 312 samples at 48000, and 80 ms.
            ByteBuffer byteBuffer = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(6500000L);
            byteBuffer.flip();
            mediaFormatCreateAudioFormat.setByteBuffer("csd-1", byteBuffer);
            ByteBuffer byteBuffer2 = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L);
            byteBuffer2.flip();
            mediaFormatCreateAudioFormat.setByteBuffer("csd-2", byteBuffer2);
        } else {
            // A base64 decode failure is swallowed and treated like an absent cookie, so a config
            // is synthesized below.
            String magicCookie = audioConfig.optString("magicCookie", "");
            Intrinsics.checkNotNull(magicCookie);
            byte[] bArrFromBase64 = null;
            if (magicCookie.length() > 0) {
                try {
                    bArrFromBase64 = QuariVanConstants.INSTANCE.fromBase64(magicCookie);
                } catch (Exception unused) {
                }
            }
            if (bArrFromBase64 == null || bArrFromBase64.length == 0) {
                bArrFromBase64 = null;
            } else {
                // A leading "esds" box header is skipped before the descriptors.
                boolean hasEsdsHeader = bArrFromBase64.length > 12 && bArrFromBase64[4] == 101 && bArrFromBase64[5] == 115 && bArrFromBase64[6] == 100 && bArrFromBase64[7] == 115;

                // Bytes 4 to 7 match the ASCII letters of esds; the 12 skipped bytes are the
                // 8-byte box header plus 4 bytes of version and flags.
                byte[] bArrFindDecoderSpecificInfo = AacConfigParser.findDecoderSpecificInfo(bArrFromBase64, hasEsdsHeader ? 12 : 0, bArrFromBase64.length, 0);
                if (bArrFindDecoderSpecificInfo == null) {
                    // When no descriptor yields a config, a 2-to-8-byte blob whose top five bits
                    // are nonzero is used as a raw AAC config.
                    int length = bArrFromBase64.length;
                    bArrFindDecoderSpecificInfo = (2 <= length && length < 9 && ((bArrFromBase64[0] & 248) >>> 3) >= 1) ? Arrays.copyOf(bArrFromBase64, bArrFromBase64.length) : null;
                }

                bArrFromBase64 = bArrFindDecoderSpecificInfo != null ? bArrFindDecoderSpecificInfo : null;
            }
            if (bArrFromBase64 == null) {
                // Build a two-byte AAC LC config from the sample rate index and channel count.
                int rateIndex = -1;
                int index = 0;
                while (true) {
                    if (index < 13) {
                        if (sampleRate == AacConfigParser.SAMPLE_RATES[index]) {
                            rateIndex = index;
                            break;
                        }
                        index++;
                    } else {
                        break;
                    }
                }
                // Rates not in the table fall back to index 3 (48000), while the MediaFormat still
                // carries the real rate.
                if (rateIndex < 0) {
                    rateIndex = 3;
                }
                // Example for 44100 stereo: index 4 gives byte0 = (4 >>> 1) | 0x10 = 0x12 and
                // byte1 = (0 << 7) | (2 << 3) = 0x10. That is object type 2, frequency index 4 and
                // channel configuration 2.
                byte byte0 = (byte) ((rateIndex >>> 1) | 16);
                byte byte1 = (byte) (((rateIndex & 1) << 7) | (RangesKt.coerceIn(channelCount, 1, 7) << 3));

                bArrFromBase64 = new byte[]{byte0, byte1};
            }

            // Packets are raw AAC frames without ADTS headers.
            mediaFormatCreateAudioFormat.setInteger("is-adts", 0);
            mediaFormatCreateAudioFormat.setByteBuffer("csd-0", ByteBuffer.wrap(bArrFromBase64));
        }
        try {
            MediaCodec mediaCodecCreateDecoderByType = MediaCodec.createDecoderByType(mimeType);
            Intrinsics.checkNotNullExpressionValue(mediaCodecCreateDecoderByType, "createDecoderByType(...)");
            // codec is stored before configure, so if configure or start throws, reportError's
            // releaseCodec in the catch still releases it.
            codec = mediaCodecCreateDecoderByType;
            mediaCodecCreateDecoderByType.configure(mediaFormatCreateAudioFormat, null, null, 0);
            mediaCodecCreateDecoderByType.start();
            running = true;
            // running is set before the thread that receives this codec and track starts.
            new Thread(new MultiTaskRunnable(this, mediaCodecCreateDecoderByType, audioTrack, 0), "QuariVan-AudioOut").start();
            return true;
        } catch (Exception e) {
            reportError("音频解码器初始化失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * Plays one audio packet: pcm16 is written straight to the track, AAC and Opus go to the
     * codec, whose output loop writes the track. Packets before audioConfig, after reset or
     * after a failure are dropped.
     */
    public final void decode(byte[] data, long timestampMicros) {
        Intrinsics.checkNotNullParameter(data, "data");
        ReentrantReadWriteLock.ReadLock readLock = stateLock.readLock();
        readLock.lock();
        try {
            if (!running || stopped || failed) {
                return;
            }
            AudioTrack localTrack = track;
            if (pcmMode) {
                if (localTrack != null) {
                    localTrack.write(data, 0, data.length);
                }
                return;
            }
            MediaCodec localCodec = codec;
            if (localCodec == null) {
                return;
            }
            try {
                // Waits at most 5000 microseconds for a free input buffer; if none is free, the
                // packet is dropped.
                int index = localCodec.dequeueInputBuffer(5000L);
                if (index < 0) {
                    return;
                }
                ByteBuffer input = localCodec.getInputBuffer(index);
                if (input == null) {
                    return;
                }
                input.clear();
                // A packet larger than the input buffer makes put throw, which goes through the
                // codec exception path.
                input.put(data);
                localCodec.queueInputBuffer(index, 0, data.length, timestampMicros, 0);
            } catch (Exception e) {
                // handleCodecException lets go of this read hold while it takes the write lock.
                handleCodecException(localCodec, "input:" + e.getClass().getSimpleName());
            }
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Releases the codec and track and sets failed on every call, but errorListener is invoked
     * only once between configures or resets.
     */
    public final void reportError(String message) {
        releaseCodec();
        failed = true;
        if (errorReported) {
            return;
        }
        errorReported = true;
        Function1 sessionCommandCallback = errorListener;
        if (sessionCommandCallback != null) {
            sessionCommandCallback.invoke(message);
        }
    }

    public final void handleCodecException(MediaCodec codec, String error) {
        ReentrantReadWriteLock.ReadLock readLock = stateLock.readLock();
        int readHoldCount = stateLock.getWriteHoldCount() == 0 ? stateLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = stateLock.writeLock();
        writeLock.lock();
        try {
            // Acts only if the failing codec is still current, so a late exception from a codec
            // that was already replaced is ignored.
            if (this.codec == codec) {
                releaseCodec();
                JSONObject config = this.config;
                // retryCount 0 allows one startDecoder retry; at 1 the decoder goes straight to
                // reportError. A failed restart has already reported, so the listener still hears
                // only one error.
                if (config != null && retryCount < 1) {
                    this.retryCount++;
                    if (startDecoder(config)) {
                        return;
                    }
                }

                reportError("音频解码异常已停用: " + error);
            }
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    /**
     * Clearing config prevents a restart; decode drops packets until configure runs again.
     */
    public final void reset() {
        ReentrantReadWriteLock.ReadLock readLock = stateLock.readLock();
        int readHoldCount = stateLock.getWriteHoldCount() == 0 ? stateLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = stateLock.writeLock();
        writeLock.lock();
        try {
            config = null;
            retryCount = 0;
            failed = false;
            errorReported = false;
            releaseCodec();
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    /**
     * The fields are cleared first, and each of the four stop and release calls has its own try,
     * so a failure in one does not skip the others.
     */
    public final void releaseCodec() {
        running = false;
        pcmMode = false;
        MediaCodec mediaCodec = this.codec;
        AudioTrack audioTrack = this.track;
        codec = null;
        track = null;
        try {
            if (mediaCodec != null) {
                mediaCodec.stop();
            }
        } catch (Exception unused) {
        }
        try {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
        } catch (Exception unused) {
        }
        try {
            if (audioTrack != null) {
                audioTrack.stop();
            }
        } catch (Exception unused2) {
        }
        try {
            if (audioTrack != null) {
                audioTrack.release();
            }
        } catch (Exception unused2) {
        }
    }
}
