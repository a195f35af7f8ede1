/*
 * Immutable audio frame record of a frame id, a microsecond timestamp and raw payload bytes.
 * Equality, hash and text all use the payload's contents rather than the array's identity.
 */
package app.remote;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AudioPacket extends ProtocolHelpersKt {
    public AudioPacket(long frameId, long timestampMicros, byte[] payload) {
        this.frameId = frameId;
        this.timestampMicros = timestampMicros;
        // The payload array is kept, not copied, so mutating it afterwards changes this packet's
        // equals and hashCode results.
        this.payload = payload;
    }

    public final long frameId;
    public final long timestampMicros;
    @NotNull
    public final byte[] payload;

    @NotNull
    public final String toString() {
        // Arrays.toString prints every byte, so a large payload produces a very long string.
        return "Audio(frameID=" + this.frameId + ", timestampMicros=" + this.timestampMicros + ", payload=" + Arrays.toString(this.payload) + ")";
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.payload) + hashing.HashUtils.mixLong(Long.hashCode(this.frameId) * 31, 31, this.timestampMicros);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioPacket)) {
            return false;
        }
        AudioPacket other = (AudioPacket) obj;
        // The cheap primitive fields are compared before the byte-by-byte payload check.
        if (this.frameId != other.frameId) {
            return false;
        }
        if (this.timestampMicros != other.timestampMicros) {
            return false;
        }
        if (!Arrays.equals(this.payload, other.payload)) {
            return false;
        }
        return true;
    }
}
