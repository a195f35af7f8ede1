package app.hosts;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

/**
 * Sends job.file from startOffset in chunks of job.chunkSize. Each chunk is encoded by
 * encodeBase64 and emitted through sender.
 */
public final class FileChunkSender implements Runnable {
    public final FileTransfer service;
    public final OutgoingJob job;
    public final long startOffset;

    public FileChunkSender(FileTransfer service, OutgoingJob job, long startOffset) {
        this.service = service;
        this.job = job;
        this.startOffset = startOffset;
    }

    @Override
    public final void run() {
        OutgoingJob outgoingJob = job;
        File file = outgoingJob.file;
        AtomicBoolean cancelled = outgoingJob.cancelled;
        String id = outgoingJob.id;
        FileTransfer service = this.service;
        Function1 status = service.sender;
        ConcurrentHashMap uploads = service.uploads;
        long fileSize = outgoingJob.fileSize;
        long startOffset = this.startOffset;
        try {
            // An empty file, or an offset at or past the end, still yields one empty chunk with
            // last=true. That chunk is not sent if the job is cancelled.
            if (fileSize == 0L || startOffset >= fileSize) {
                if (!cancelled.get()) {
                    status.invoke(new Chunk(startOffset, outgoingJob.id, "", true));
                }
                return;
            }
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            try {
                randomAccessFile.seek(startOffset);
                Ref.LongRef readCursor = new Ref.LongRef();
                readCursor.element = startOffset;
                int chunkSize = outgoingJob.chunkSize;
                byte[] buffer = new byte[chunkSize];
                long lastUiUpdateMs = 0L;
                while (readCursor.element < fileSize) {
                    // The loop stops when the job is cancelled or has been removed from uploads.
                    // This is checked before each read and again after each send.
                    if (cancelled.get() || !uploads.containsKey(id)) {
                        break;
                    }
                    // Reads are capped at the bytes left before fileSize, so growth of the file is
                    // ignored. For example, fileSize 100000 gives chunks of 65536 and 34464, and
                    // the second has last=true.
                    int read = randomAccessFile.read(buffer, 0, (int) Math.min(chunkSize, fileSize - readCursor.element));
                    if (read <= 0) {
                        break;
                    }
                    // The chunk is copied because buffer is reused on the next read.
                    byte[] chunk = read == chunkSize ? Arrays.copyOf(buffer, chunkSize) : ArraysKt.copyOfRange(buffer, 0, read);
                    long offset = readCursor.element;
                    long nextOffset = read + offset;
                    boolean last = nextOffset >= fileSize;
                    status.invoke(new Chunk(offset, outgoingJob.id, (String) service.encodeBase64.invoke(chunk), last));
                    // Checking after the send keeps the cursor from advancing past a cancel.
                    if (cancelled.get() || !uploads.containsKey(id)) {
                        break;
                    }
                    readCursor.element = nextOffset;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Progress is reported at most every 80 ms, and always for the last chunk.
                    if (last || currentTimeMillis - lastUiUpdateMs >= 80L) {
                        // elapsedMs is at least 1, which avoids division by zero. Only bytes sent
                        // in this run count: 131072 bytes over 500 ms gives 262144 B/s.
                        long elapsedMs = RangesKt.coerceAtLeast(currentTimeMillis - outgoingJob.startedAtMs, 1L);
                        long sentBytes = readCursor.element - startOffset;
                        lastUiUpdateMs = currentTimeMillis;
                        long bytesPerSecond = RangesKt.coerceAtLeast(sentBytes, 0L) * 1000L / elapsedMs;
                        service.updateItem(new TransferItemAction(readCursor, bytesPerSecond, 0), id);
                    }
                    // No throttling pause follows the last chunk.
                    if (last) {
                        continue;
                    }
                    // Optional pause between chunks to throttle the upload.
                    long delay = service.protocolVersion;
                    if (delay > 0L) {
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException interrupted) {
                            break;
                        }
                    }
                }
            } catch (Throwable th) {
                // The close keeps th as the cause, and th is then rethrown.
                CloseableKt.closeFinally(randomAccessFile, th);
                throw th;
            }
            CloseableKt.closeFinally(randomAccessFile, null);
        } catch (Exception e) {
            // Errors after a cancel are ignored. Otherwise the job is dropped, a flagged source is
            // deleted, the item is marked failed and the peer is sent a Cancel.
            if (!cancelled.get()) {
                uploads.remove(id);
                if (outgoingJob.deleteSourceOnFinish) {
                    file.delete();
                }
                service.updateItem(new TransferErrorMapper(e, 1), id);
                String message = e.getMessage();
                status.invoke(new Cancel(id, message != null ? message : "read error"));
            }
        }
    }
}
