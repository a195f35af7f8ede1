package app.hosts;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import formatting.StringFormatter;

/**
 * State of one incoming file written to tempFile. raf, receivedBytes and lastUiUpdateMs change
 * while data arrives, and equals and hashCode include them, so a job's hash changes during the
 * transfer.
 */
public final class IncomingJob {
    public final String id;
    public final String fileName;
    public final String relativePath;
    public final long fileSize;
    public final String expectedSha256;
    public final File tempFile;
    public final File metaFile;
    public final File destinationFile;
    public RandomAccessFile raf;
    public long receivedBytes;
    public final long resumedFromOffset;
    public final long startedAtMs;
    public long lastUiUpdateMs;
    public final AtomicBoolean cancelled;

    public IncomingJob(String id, String fileName, String relativePath, long fileSize, String expectedSha256, File tempFile, File metaFile, File destinationFile, RandomAccessFile raf, long receivedBytes, long resumedFromOffset, long startedAtMs) {
        this.id = id;
        this.fileName = fileName;
        this.relativePath = relativePath;
        this.fileSize = fileSize;
        this.expectedSha256 = expectedSha256;
        this.tempFile = tempFile;
        this.metaFile = metaFile;
        this.destinationFile = destinationFile;
        this.raf = raf;
        this.receivedBytes = receivedBytes;
        this.resumedFromOffset = resumedFromOffset;
        this.startedAtMs = startedAtMs;
        // A zero start lets the first progress update pass any elapsed-time check.
        this.lastUiUpdateMs = 0;
        this.cancelled = new AtomicBoolean(false);
    }

    /**
     * Safe to call twice: raf is cleared before syncing or closing, so later calls return at once
     * and a failed close is never retried. force syncs to storage before closing.
     */
    public final void closeFile(boolean force) {
        RandomAccessFile randomAccessFile = this.raf;
        if (randomAccessFile == null) {
            return;
        }
        this.raf = null;
        // Errors while syncing or closing are swallowed.
        if (force) {
            try {
                randomAccessFile.getFD().sync();
            } catch (Throwable syncError) {
                ResultKt.createFailure(syncError);
            }
        }
        try {
            randomAccessFile.close();
        } catch (Throwable closeError) {
            ResultKt.createFailure(closeError);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomingJob)) {
            return false;
        }
        IncomingJob incomingJob = (IncomingJob) obj;
        if (!Intrinsics.areEqual(this.id, incomingJob.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, incomingJob.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relativePath, incomingJob.relativePath)) {
            return false;
        }
        if (this.fileSize != incomingJob.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expectedSha256, incomingJob.expectedSha256)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tempFile, incomingJob.tempFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metaFile, incomingJob.metaFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationFile, incomingJob.destinationFile)) {
            return false;
        }
        // RandomAccessFile and AtomicBoolean use identity equality. Each constructor creates its
        // own cancelled flag, so two separately built jobs never compare equal.
        if (!Intrinsics.areEqual(this.raf, incomingJob.raf)) {
            return false;
        }
        if (this.receivedBytes != incomingJob.receivedBytes) {
            return false;
        }
        if (this.resumedFromOffset != incomingJob.resumedFromOffset) {
            return false;
        }
        if (this.startedAtMs != incomingJob.startedAtMs) {
            return false;
        }
        if (this.lastUiUpdateMs != incomingJob.lastUiUpdateMs) {
            return false;
        }
        return Intrinsics.areEqual(this.cancelled, incomingJob.cancelled);
    }

    @Override
    public final int hashCode() {
        // id, tempFile, metaFile and destinationFile are dereferenced directly here and must be
        // non-null. relativePath and raf may be null.
        int idNameHash = StringFormatter.mixString(this.id.hashCode() * 31, this.fileName, 31);
        String relativePath = this.relativePath;
        int sizeHash = HashUtils.mixLong((idNameHash + (relativePath == null ? 0 : relativePath.hashCode())) * 31, 31, this.fileSize);
        int shaHash = StringFormatter.mixString(sizeHash, this.expectedSha256, 31);
        int tempHash = (this.tempFile.hashCode() + shaHash) * 31;
        int metaHash = (this.metaFile.hashCode() + tempHash) * 31;
        int destinationHash = (this.destinationFile.hashCode() + metaHash) * 31;
        RandomAccessFile randomAccessFile = this.raf;
        return this.cancelled.hashCode() + HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong((destinationHash + (randomAccessFile != null ? randomAccessFile.hashCode() : 0)) * 31, 31, this.receivedBytes), 31, this.resumedFromOffset), 31, this.startedAtMs), 31, this.lastUiUpdateMs);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IncomingJob(id=");
        sb.append(this.id);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", relativePath=");
        sb.append(this.relativePath);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", expectedSha256=");
        sb.append(this.expectedSha256);
        sb.append(", tempFile=");
        sb.append(this.tempFile);
        sb.append(", metaFile=");
        sb.append(this.metaFile);
        sb.append(", destinationFile=");
        sb.append(this.destinationFile);
        sb.append(", raf=");
        sb.append(this.raf);
        sb.append(", receivedBytes=");
        sb.append(this.receivedBytes);
        sb.append(", resumedFromOffset=");
        sb.append(this.resumedFromOffset);
        sb.append(", startedAtMs=");
        sb.append(this.startedAtMs);
        sb.append(", lastUiUpdateMs=");
        sb.append(this.lastUiUpdateMs);
        sb.append(", cancelled=");
        sb.append(this.cancelled);
        sb.append(')');
        return sb.toString();
    }
}
