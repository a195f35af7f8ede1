/*
 * Immutable record of nine video chunk header values: version, header length, flags, frame id,
 * chunk index, chunk count, timestamp, sequence number and session id. Equality and hash cover all
 * nine.
 */
package app.remote;

import org.jetbrains.annotations.NotNull;

public final class VideoPacketHeader {
    public VideoPacketHeader(
        int version,
        int headerLen,
        int flags,
        long frameID,
        int chunkIndex,
        int chunkCount,
        long timestampMicros,
        long packetSequence,
        long sessionID) {
        // Values are stored as given with no range checks. A chunkIndex at or past chunkCount, or
        // a negative header length, is accepted.
        this.version = version;
        this.headerLen = headerLen;
        this.flags = flags;
        this.frameID = frameID;
        this.chunkIndex = chunkIndex;
        this.chunkCount = chunkCount;
        this.timestampMicros = timestampMicros;
        this.packetSequence = packetSequence;
        this.sessionID = sessionID;
    }
    /**
     * The fields are declared in alphabetical order, but equals, hashCode and toString all follow
     * the constructor order, starting from version.
     */
    public final int chunkCount;

    public final int chunkIndex;
    public final int flags;
    public final long frameID;
    public final int headerLen;
    public final long packetSequence;
    public final long sessionID;
    public final long timestampMicros;
    public final int version;
    @NotNull public final String toString() { return "VideoPacketHeader(version=" + this.version + ", headerLen=" + this.headerLen + ", flags=" + this.flags + ", frameID=" + this.frameID + ", chunkIndex=" + this.chunkIndex + ", chunkCount=" + this.chunkCount + ", timestampMicros=" + this.timestampMicros + ", packetSequence=" + this.packetSequence + ", sessionID=" + this.sessionID + ")"; }
    /**
     * Hashing starts from version * 31 and folds in the remaining fields in constructor order. It
     * uses mixInt for int fields and mixLong for long fields, and adds sessionID's hash last.
     */
    public final int hashCode() { return Long.hashCode(this.sessionID) + hashing.HashUtils.mixLong(hashing.HashUtils.mixLong(hashing.HashUtil.mixInt(this.chunkCount, hashing.HashUtil.mixInt(this.chunkIndex, hashing.HashUtils.mixLong(hashing.HashUtil.mixInt(this.flags, hashing.HashUtil.mixInt(this.headerLen, Integer.hashCode(this.version) * 31, 31), 31), 31, this.frameID), 31), 31), 31, this.timestampMicros), 31, this.packetSequence); }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoPacketHeader)) return false;
        VideoPacketHeader that = (VideoPacketHeader) other;
        // Comparison stops at the first differing field, in constructor order.
        if (this.version != that.version) return false;
        if (this.headerLen != that.headerLen) return false;
        if (this.flags != that.flags) return false;
        if (this.frameID != that.frameID) return false;
        if (this.chunkIndex != that.chunkIndex) return false;
        if (this.chunkCount != that.chunkCount) return false;
        if (this.timestampMicros != that.timestampMicros) return false;
        if (this.packetSequence != that.packetSequence) return false;
        if (this.sessionID != that.sessionID) return false;
        return true;
    }
}
