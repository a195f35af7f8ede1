/*
 * Immutable video frame record of six fields: an id, a keyframe flag, a timestamp, payload bytes,
 * a recovery flag and a double duration. Equality and hash cover all six, with the payload
 * compared by content.
 */
package app.remote;

import java.util.Arrays;
import org.jetbrains.annotations.NotNull;

public final class VideoPacket extends ProtocolHelpersKt {
    public VideoPacket(
        long frameId,
        boolean keyframe,
        long timestampMicros,
        @NotNull byte[] payload,
        boolean recoveredByFec,
        double assemblyMs) {
        this.frameId = frameId;
        this.keyframe = keyframe;
        this.timestampMicros = timestampMicros;
        // The payload array is not copied, so mutating it later changes equals, hashCode and
        // toString.
        this.payload = payload;
        this.recoveredByFec = recoveredByFec;
        this.assemblyMs = assemblyMs;
    }

    public final long frameId;
    public final boolean keyframe;
    public final long timestampMicros;
    @NotNull
    public final byte[] payload;
    public final boolean recoveredByFec;
    public final double assemblyMs;

    @NotNull
    public final String toString() {
        // Arrays.toString lists every payload byte, so this string grows with the frame size.
        return "Video(frameID=" + this.frameId + ", keyframe=" + this.keyframe + ", timestampMicros=" + this.timestampMicros + ", payload=" + Arrays.toString(this.payload) + ", recoveredByFEC=" + this.recoveredByFec + ", assemblyMs=" + this.assemblyMs + ")";
    }

    public final int hashCode() {
        // The payload's content hash is folded in after the timestamp and before the recovery
        // flag, and assemblyMs is added last.
        return Double.hashCode(this.assemblyMs) + s.Z_2.b((Arrays.hashCode(this.payload) + hashing.HashUtils.mixLong(s.Z_2.b(Long.hashCode(this.frameId) * 31, 31, this.keyframe), 31, this.timestampMicros)) * 31, 31, this.recoveredByFec);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoPacket)) {
            return false;
        }
        VideoPacket other = (VideoPacket) obj;
        // The primitive fields are checked before the payload, so most mismatches skip the byte
        // comparison.
        if (this.frameId != other.frameId) {
            return false;
        }
        if (this.keyframe != other.keyframe) {
            return false;
        }
        if (this.timestampMicros != other.timestampMicros) {
            return false;
        }
        if (!Arrays.equals(this.payload, other.payload)) {
            return false;
        }
        if (this.recoveredByFec != other.recoveredByFec) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, matching
        // Double.hashCode.
        return Double.compare(this.assemblyMs, other.assemblyMs) == 0;
    }
}
