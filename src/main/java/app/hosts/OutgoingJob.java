package app.hosts;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import hashing.HashUtils;
import hashing.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import formatting.StringFormatter;

/**
 * One outgoing file with its precomputed SHA-256 hex. startedAtMs and resumedFromOffset are
 * mutable and take part in equals and hashCode, so the hash changes when they are set.
 */
public final class OutgoingJob {
    public final String id;
    public final File file;
    public final String fileName;
    public final String relativePath;
    public final long fileSize;
    public final String sha256Hex;
    public final int chunkSize;
    public final boolean deleteSourceOnFinish;
    /**
     * FileChunkSender measures the transfer rate from this value. Left at 0, elapsed time is
     * counted from the epoch and the reported rate is near zero.
     */
    public long startedAtMs;
    public long resumedFromOffset;
    /**
     * Shared cancel flag. FileChunkSender reads it before each read and after each send.
     */
    public final AtomicBoolean cancelled;

    public OutgoingJob(String id, File file, String fileName, String relativePath, long fileSize, String sha256Hex, boolean deleteSourceOnFinish) {
        this.id = id;
        this.file = file;
        this.fileName = fileName;
        this.relativePath = relativePath;
        this.fileSize = fileSize;
        this.sha256Hex = sha256Hex;
        // Must match the chunk size announced in UploadStart by TransferStarter, and the read
        // buffer size in FileChunkSender.
        this.chunkSize = 65536;
        this.deleteSourceOnFinish = deleteSourceOnFinish;
        this.startedAtMs = 0;
        this.resumedFromOffset = 0;
        this.cancelled = new AtomicBoolean(false);
    }

    /**
     * cancelled is compared by identity, and each instance creates its own flag, so two separately
     * built jobs never compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutgoingJob)) {
            return false;
        }
        OutgoingJob outgoingJob = (OutgoingJob) obj;
        if (!Intrinsics.areEqual(this.id, outgoingJob.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, outgoingJob.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, outgoingJob.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relativePath, outgoingJob.relativePath)) {
            return false;
        }
        if (this.fileSize != outgoingJob.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sha256Hex, outgoingJob.sha256Hex)) {
            return false;
        }
        if (this.chunkSize != outgoingJob.chunkSize) {
            return false;
        }
        if (this.deleteSourceOnFinish != outgoingJob.deleteSourceOnFinish) {
            return false;
        }
        if (this.startedAtMs != outgoingJob.startedAtMs) {
            return false;
        }
        if (this.resumedFromOffset != outgoingJob.resumedFromOffset) {
            return false;
        }
        return Intrinsics.areEqual(this.cancelled, outgoingJob.cancelled);
    }

    @Override
    public final int hashCode() {
        // id and file are dereferenced directly and must be non-null. relativePath may be null.
        int fileHash = (this.file.hashCode() + (this.id.hashCode() * 31)) * 31;
        String relativePath = this.relativePath;
        return this.cancelled.hashCode() + HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixBoolean(HashUtil.mixInt(this.chunkSize, StringFormatter.mixString(HashUtils.mixLong((StringFormatter.mixString(fileHash, this.fileName, 31) + (relativePath == null ? 0 : relativePath.hashCode())) * 31, 31, this.fileSize), this.sha256Hex, 31), 31), 31, this.deleteSourceOnFinish), 31, this.startedAtMs), 31, this.resumedFromOffset);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OutgoingJob(id=");
        sb.append(this.id);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", relativePath=");
        sb.append(this.relativePath);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", sha256Hex=");
        sb.append(this.sha256Hex);
        sb.append(", chunkSize=");
        sb.append(this.chunkSize);
        sb.append(", deleteSourceOnFinish=");
        sb.append(this.deleteSourceOnFinish);
        sb.append(", startedAtMs=");
        sb.append(this.startedAtMs);
        sb.append(", resumedFromOffset=");
        sb.append(this.resumedFromOffset);
        sb.append(", cancelled=");
        sb.append(this.cancelled);
        sb.append(')');
        return sb.toString();
    }
}
