/*
 * Coordinates both transfer directions with a peer and keeps the rows the UI shows. startUpload
 * queues uploads, and once the peer agrees, onAccept passes the waiting job and its start offset
 * to a FileChunkSender on executor; onUploadComplete ends them. Downloads start in
 * onDownloadOffer, which registers a job in downloads; onChunk writes their data and verifies the
 * file on the last chunk. onCancel and pauseAllForReconnect remove jobs from either map. Every row
 * change goes through putItem or updateItem, which keep items and itemOrder consistent under lock
 * and hand a fresh snapshot to onFilesChanged.
 */
package app.hosts;

import com.quarivan.android.net.FileTransferItem;
import app.common.ResultKt;
import app.crypto.ActionCallback;
import app.crypto.LabelCallback;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件传输管理器。
 *
 * 上传（手机→电脑）：对端接受后从续传起点分块发送。
 * 下载（电脑→手机）：响应对端的文件提议；接受时写入 <存储目录>/<相对路径>，支持断点续传。
 * 传输列表为 List<FileTransferItem>，最多保留 40 条。
 */
public final class FileTransfer {

    public final File storageDir; // 手机端存储根目录
    public final Function1 sender;           // (TransferEvent)->Unit
    public final Function1 onFilesChanged; // (List<FileTransferItem>)->Unit
    public final Function1 onStatus;       // (String)->Unit
    public final Function1 onLog;          // (String)->Unit
    public final long protocolVersion;
    public final Function1 encodeBase64;
    public final Function1 decodeBase64;   // (String)->ByteArray

    /**
     * Guards items and itemOrder, which are plain collections; every access to them in this class
     * takes this lock.
     */
    public final Object lock = new Object();
    /**
     * Keyed by transferId. Removing an entry ends the job, so later events for the same ID find
     * nothing and return early.
     */
    public final ConcurrentHashMap uploads = new ConcurrentHashMap();   // String -> OutgoingJob
    public final ConcurrentHashMap downloads = new ConcurrentHashMap(); // String -> IncomingJob
    /**
     * Rows keyed by transferId. itemOrder fixes their display order, newest first, and putItem
     * caps both at 40 entries.
     */
    public final LinkedHashMap items = new LinkedHashMap(); // String -> FileTransferItem
    public final ArrayList itemOrder = new ArrayList();     // 最新在前
    /**
     * Two worker threads run the start-up and chunk-sending tasks, so at most two such tasks run
     * at once.
     */
    public final ExecutorService executor =
            Executors.newFixedThreadPool(2, new NamedThreadFactory(1));

    public FileTransfer(
            File storageDir,
            Function1 sender,
            Function1 onFilesChanged,
            Function1 onStatus,
            Function1 onLog,
            Function1 encodeBase64,
            Function1 decodeBase64) {
        this.storageDir = storageDir;
        this.sender = sender;
        this.onFilesChanged = onFilesChanged;
        this.onStatus = onStatus;
        this.onLog = onLog;
        this.protocolVersion = 1L;
        this.encodeBase64 = encodeBase64;
        this.decodeBase64 = decodeBase64;
    }

    // ===== 本端发起 =====

    /**
     * 把一个本地文件发到电脑；返回 transferID（用于UI行ID）。
     * displayFileName：UI 显示名；relativePath：可含子目录。
     */
    public String startUpload(File sourceFile, String displayFileName, String relativePath, boolean deleteSourceOnFinish) {
        // The random ID is returned even on failure, because a failed row is still added under it.
        String transferId = UUID.randomUUID().toString();
        String fileName = ResultKt.sanitizeFileName(displayFileName);
        String safeRelativePath = ResultKt.sanitizeRelativePath(relativePath);
        // A missing or non-regular source is recorded as a FAILED row with size 0, and no task is
        // started.
        long fileSize = sourceFile.isFile() ? sourceFile.length() : 0L;
        if (!sourceFile.isFile()) {
            this.putItem(new FileTransferItem(transferId, fileName, safeRelativePath, TransferDirection.UPLOAD, 0L, 0L, TransferStatus.FAILED, 0L, 0L, null, "无法读取源文件"));
            return transferId;
        }
        // 2147483648 is 2 GiB, the same limit onDownloadOffer applies. An oversized source is
        // deleted here when the caller asked for deletion on finish.
        if (fileSize > 2147483648L) {
            if (deleteSourceOnFinish) {
                sourceFile.delete();
            }
            this.putItem(new FileTransferItem(transferId, fileName, safeRelativePath, TransferDirection.UPLOAD, 0L, fileSize, TransferStatus.FAILED, 0L, 0L, null, "文件超过 2 GiB 上限"));
            return transferId;
        }
        // The PENDING row exists before the task is queued; this matters because updateItem
        // silently ignores IDs without a row.
        this.putItem(new FileTransferItem(transferId, fileName, safeRelativePath, TransferDirection.UPLOAD, 0L, fileSize, TransferStatus.PENDING, 0L, 0L, null, null));
        this.executor.execute(new TransferStarter(this, deleteSourceOnFinish, sourceFile, transferId, fileName, safeRelativePath, fileSize));
        return transferId;
    }

    // ===== 事件驱动（对端→本端） =====

    public void onDownloadOffer(TransferOffer offer) {
        String transferId = offer.transferId;
        if (transferId.length() == 0) {
            return;
        }
        String fileName = ResultKt.sanitizeFileName(offer.fileName);
        String relativePath = ResultKt.sanitizeRelativePath(offer.relativePath);
        long fileSize = RangesKt.coerceAtLeast(offer.fileSize, 0L);
        String sha256Hex = offer.sha256Hex;
        Function1 sender = this.sender;
        // Oversized offers are refused before anything is created on disk.
        if (fileSize > 2147483648L) {
            sender.invoke(new Accept(0L, transferId, "file exceeds size limit", false));
            return;
        }
        File dir = this.storageDir;  // 手机端存储根目录
        try {
            if (relativePath != null) {
                dir = new File(dir, relativePath);
            }
            dir.mkdirs();
            File finalFile = ResultKt.finalFile(dir, fileName);
            String fileKey = ResultKt.fileKey(sha256Hex, fileName);
            // Both hidden files are named from fileKey(sha256Hex, fileName), which is how a later
            // offer finds the leftovers of an earlier attempt.
            File partFile = new File(dir, "." + fileKey + ".part");
            File metaFile = new File(dir, "." + fileKey + ".meta");
            long resumeOffset = 0L;
            // 只有 .part 与 .meta 都在、且 meta 中的校验值与大小都对得上时才续传
            if (partFile.isFile() && metaFile.isFile() && sha256Hex.length() > 0) {
                // A read failure becomes an empty line list. Its empty saved checksum cannot match
                // the non-empty sha256Hex, so no resume happens.
                Object readResult;
                try {
                    readResult = FilesKt.readLines(metaFile, Charsets.UTF_8);
                } catch (Throwable readError) {
                    readResult = kotlin.ResultKt.createFailure(readError);
                }
                List metaLines = (List) (readResult instanceof Result.Failure ? null : readResult);
                if (metaLines == null) {
                    metaLines = EmptyList.INSTANCE;
                }
                String savedSha256 = null;
                String firstLine = (String) CollectionsKt.getOrNull(metaLines, 0);
                if (firstLine != null) {
                    savedSha256 = StringsKt.trim((CharSequence) firstLine).toString();
                }
                if (savedSha256 == null) {
                    savedSha256 = "";
                }
                String secondLine = (String) CollectionsKt.getOrNull(metaLines, 1);
                String trimmedSize;
                Long parsedSize;
                long savedSize;
                // The second meta line holds the size. A missing or non-numeric line yields -1,
                // which never equals the non-negative fileSize.
                if (secondLine != null && (trimmedSize = StringsKt.trim((CharSequence) secondLine).toString()) != null
                        && (parsedSize = StringsKt.toLongOrNull(trimmedSize)) != null) {
                    savedSize = parsedSize;
                } else {
                    savedSize = -1L;
                }
                if (savedSha256.equalsIgnoreCase(sha256Hex) && savedSize == fileSize) {
                    long partLength = partFile.length();
                    // Example: fileSize 1000 with a 400-byte part resumes at 400, while a 0-byte
                    // or 1200-byte part leaves the offset at 0.
                    if (1L <= partLength && partLength <= fileSize) {
                        resumeOffset = partFile.length();
                    }
                }
            }
            // Without a resume, the part file is deleted and recreated, so stale bytes from a
            // mismatched attempt cannot carry into the new download.
            if (resumeOffset == 0L) {
                if (partFile.exists()) {
                    partFile.delete();
                }
                partFile.createNewFile();
            }
            // The meta file is rewritten on every accepted offer, in the checksum, size, name line
            // order that the resume check above reads back.
            FilesKt.writeText(metaFile, sha256Hex + "\n" + fileSize + "\n" + fileName + "\n", Charsets.UTF_8);
            // Opened read-write without truncation, so resumed bytes are kept and the pointer can
            // be moved to their end.
            RandomAccessFile raf = new RandomAccessFile(partFile, "rw");
            if (resumeOffset > 0L) {
                raf.seek(resumeOffset);
            }
            long startedAtMs = System.currentTimeMillis();
            IncomingJob job = new IncomingJob(transferId, fileName, relativePath, fileSize, sha256Hex, partFile, metaFile, finalFile, raf, resumeOffset, resumeOffset, startedAtMs);
            // The job is registered before the Accept is sent, so chunks that follow the reply
            // find it in downloads.
            downloads.put(transferId, job);
            this.onLog.invoke("fileTransfer download offer: file=" + fileName + " size=" + fileSize + " resumeOffset=" + resumeOffset);
            this.putItem(new FileTransferItem(transferId, fileName, relativePath, TransferDirection.DOWNLOAD, resumeOffset, fileSize, TransferStatus.TRANSFERRING, resumeOffset, 0L, null, null));
            this.onStatus.invoke(resumeOffset > 0L ? "正在续传接收：".concat(fileName) : "正在接收来自电脑的文件：".concat(fileName));
            sender.invoke(new Accept(resumeOffset, transferId, null, true));
        } catch (Exception e) {
            // Any failure in directory, part or meta handling refuses the offer with the exception
            // message and records a FAILED row.
            String message = e.getMessage();
            sender.invoke(new Accept(0L, transferId, message == null ? "storage error" : message, false));
            String itemError = e.getMessage();
            if (itemError == null) {
                itemError = "无法写入存储";
            }
            this.putItem(new FileTransferItem(transferId, fileName, relativePath, TransferDirection.DOWNLOAD, 0L, fileSize, TransferStatus.FAILED, 0L, 0L, null, itemError));
        }
    }

    public void onAccept(Accept accept) {
        ConcurrentHashMap uploads = this.uploads;
        String transferId = accept.transferId;
        OutgoingJob job = (OutgoingJob) uploads.get(transferId);
        if (job == null) {
            return;
        }
        // A job cancelled while waiting for the reply is dropped without updating its row.
        if (job.cancelled.get()) {
            uploads.remove(transferId);
            if (job.deleteSourceOnFinish) {
                job.file.delete();
            }
            return;
        }
        if (!accept.accepted) {
            uploads.remove(transferId);
            if (job.deleteSourceOnFinish) {
                job.file.delete();
            }
            String reason = accept.reason;
            if (reason != null && StringsKt.isBlank(reason)) {
                reason = null;
            }
            if (reason == null) {
                reason = "被远端拒绝";
            }
            this.updateItem(new LabelCallback(reason, 3), transferId);
            this.onStatus.invoke("发送被拒绝：" + job.fileName);
            return;
        }
        // The peer's offset is clamped to the file: 5000 on a 4000-byte file becomes 4000, and -1
        // becomes 0.
        long resumeOffset = RangesKt.coerceIn(accept.resumeOffset, 0L, job.fileSize);
        // The timer restarts at acceptance and the resume base is stored, so onUploadComplete
        // measures speed only over the bytes actually sent.
        job.startedAtMs = System.currentTimeMillis();
        job.resumedFromOffset = resumeOffset;
        this.onLog.invoke("fileTransfer upload accepted: file=" + job.fileName + " size=" + job.fileSize + " resumeOffset=" + resumeOffset);
        this.updateItem(new SpinnerIcon(0, resumeOffset), transferId);
        this.executor.execute(new FileChunkSender(this, job, resumeOffset));
    }

    public void onChunk(Chunk chunk) {
        Function1 sender = this.sender;
        ConcurrentHashMap downloads = this.downloads;
        String transferId = chunk.transferId;
        IncomingJob job = (IncomingJob) downloads.get(transferId);
        if (job == null) {
            return;
        }
        String expectedSha256 = job.expectedSha256;
        String fileName = job.fileName;
        // Chunks for a cancelled job are dropped without touching the file or replying.
        if (job.cancelled.get()) {
            return;
        }
        long offset = RangesKt.coerceAtLeast(chunk.offset, 0L);
        byte[] data = (byte[]) this.decodeBase64.invoke(chunk.dataBase64);
        try {
            File tempFile = job.tempFile;
            // The chunk's end must not pass the file size. With fileSize 1000, a 300-byte chunk at
            // offset 800 fails since 800 > 700, and the catch below cancels the transfer.
            if (offset > job.fileSize - data.length) {
                throw new IOException("chunk exceeds file size");
            }
            if (data.length != 0) {
                RandomAccessFile raf = job.raf;
                // The handle is reopened if it was closed. The seek is skipped when chunks arrive
                // in order, because the pointer already sits at the next offset.
                if (raf == null) {
                    raf = new RandomAccessFile(tempFile, "rw");
                    job.raf = raf;
                }
                if (raf.getFilePointer() != offset) {
                    raf.seek(offset);
                }
                raf.write(data);
            }
            // Taking the maximum keeps progress from going backwards when a chunk is repeated or
            // arrives out of order.
            long receivedBytes = Math.max(job.receivedBytes, offset + data.length);
            job.receivedBytes = receivedBytes;
            long now = System.currentTimeMillis();
            long startedAtMs = job.startedAtMs;
            long resumedFromOffset = job.resumedFromOffset;
            if (!chunk.isLast) {
                // 进度刷新节流
                if (now - job.lastUiUpdateMs >= 80L) {
                    job.lastUiUpdateMs = now;
                    // Elapsed time is at least 1 ms to avoid division by zero. Example: 600 bytes
                    // received, resumed from 100, after 250 ms gives 500*1000/250 = 2000 bytes per
                    // second.
                    long elapsedMs = RangesKt.coerceAtLeast(now - startedAtMs, 1L);
                    long speed = RangesKt.coerceAtLeast(receivedBytes - resumedFromOffset, 0L) * 1000L / elapsedMs;
                    this.updateItem(new ActiveTransferUpdate(receivedBytes, speed), transferId);
                }
                return;
            }
            // Removing the job first means any chunk arriving after the last one is ignored.
            downloads.remove(transferId);
            job.closeFile(true);
            long elapsedMs = RangesKt.coerceAtLeast(System.currentTimeMillis() - startedAtMs, 1L);
            long speed = RangesKt.coerceAtLeast(receivedBytes - resumedFromOffset, 0L) * 1000L / elapsedMs;
            String actualSha256 = ResultKt.computeSha256(tempFile);
            boolean ok = expectedSha256.length() == 0 || actualSha256.equalsIgnoreCase(expectedSha256);
            File metaFile = job.metaFile;
            File destinationFile = job.destinationFile;
            if (ok) {
                if (destinationFile.exists()) {
                    destinationFile.delete();
                }
                // renameTo can fail, for example across file systems, so the fallback copies the
                // data and then deletes the part file.
                if (!tempFile.renameTo(destinationFile)) {
                    FilesKt.copyTo(tempFile, destinationFile, false, 8192);
                    tempFile.delete();
                }
                metaFile.delete();
            } else {
                // On a mismatch both part and meta are deleted, so the next offer starts from 0
                // rather than resuming bad data.
                tempFile.delete();
                metaFile.delete();
            }

            this.onLog.invoke("fileTransfer download complete: file=" + fileName + " ok=" + ok + " bytes=" + receivedBytes + " resumed=" + resumedFromOffset + " elapsedMs=" + elapsedMs + " speed=" + ResultKt.formatSpeed(speed) + " path=" + destinationFile.getAbsolutePath());
            String savedPath = ok ? destinationFile.getAbsolutePath() : null;
            String error = !ok ? "SHA-256 verification failed" : null;
            // The peer receives the outcome and the locally computed checksum, and the saved path
            // only on success.
            sender.invoke(new TransferComplete(transferId, ok, actualSha256, savedPath, error));
            this.updateItem(new ChecksumResultMapper(ok, receivedBytes, job, speed), transferId);
            this.onStatus.invoke(ok ? "已接收文件：" + fileName : "接收校验失败：" + fileName);
        } catch (Exception e) {
            // A write or verification error ends the download, closes the handle and tells the
            // peer with a Cancel; the part and meta files stay on disk.
            downloads.remove(transferId);
            job.closeFile(true);
            this.updateItem(new TransferErrorMapper(e, 0), transferId);
            String message = e.getMessage();
            sender.invoke(new Cancel(transferId, message == null ? "write error" : message));
        }
    }

    public void onUploadComplete(TransferComplete complete) {
        String transferId = complete.transferId;
        // remove both fetches and unregisters the job. It is null if a cancel or pause took it
        // first, and the row is still updated in that case.
        OutgoingJob job = (OutgoingJob) this.uploads.remove(transferId);
        if (job != null && job.deleteSourceOnFinish) {
            job.file.delete();
        }
        boolean success = complete.success;
        String savedPath = complete.savedPath;
        String itemFileName = null;
        // Empty path or error strings are treated as absent.
        String path = savedPath != null && savedPath.length() > 0 ? savedPath : null;
        String error = complete.error;
        String errorText = error != null && error.length() > 0 ? error : null;
        String fileName;
        // Without a job, the name comes from the row, read under lock because items is a plain
        // map, with a default text as fallback.
        if (job == null || (fileName = job.fileName) == null) {
            synchronized (this.lock) {
                FileTransferItem item = (FileTransferItem) this.items.get(transferId);
                if (item != null) {
                    itemFileName = item.getFileName();
                }
            }
            fileName = itemFileName == null ? "文件" : itemFileName;
        }

        long elapsedMs = 1L;
        if (job != null && job.startedAtMs > 0L) {
            elapsedMs = RangesKt.coerceAtLeast(System.currentTimeMillis() - job.startedAtMs, 1L);
        }
        // Speed counts only bytes sent after the resume point: fileSize 3000 resumed from 1000
        // over 500 ms gives 2000*1000/500 = 4000 bytes per second. It stays 0 when startedAtMs was
        // never set.
        long sentBytes = job != null ? RangesKt.coerceAtLeast(job.fileSize - job.resumedFromOffset, 0L) : 0L;
        long speed = job != null && job.startedAtMs > 0L ? sentBytes * 1000L / elapsedMs : 0L;
        this.onLog.invoke("fileTransfer upload complete: file=" + fileName + " ok=" + success + " bytes=" + (job != null ? job.fileSize : 0L) + " resumed=" + (job != null ? job.resumedFromOffset : 0L) + " elapsedMs=" + elapsedMs + " speed=" + ResultKt.formatSpeed(speed));
        this.updateItem(new TransferResultMapper(speed, path, errorText, success), transferId);
        this.onStatus.invoke((success ? "已发送到电脑：" : "发送失败：").concat(fileName));
    }

    public void onCancel(Cancel cancel) {
        String reason = cancel.reason;
        if (reason.length() <= 0) {
            reason = null;
        }
        String transferId = cancel.transferId;
        // The ID is looked up in both maps because a cancel can refer to either direction.
        OutgoingJob upload = (OutgoingJob) this.uploads.remove(transferId);
        if (upload != null) {
            // The flag is set as well as removing the job, because the job object may already be
            // held by a FileChunkSender created in onAccept.
            upload.cancelled.set(true);
            if (upload.deleteSourceOnFinish) {
                upload.file.delete();
            }
        }

        IncomingJob download = (IncomingJob) this.downloads.remove(transferId);
        if (download != null) {
            download.cancelled.set(true);
            // Unlike a reconnect pause, a cancel deletes the part and meta files, so a later offer
            // for the same file starts over.
            download.closeFile(false);
            download.tempFile.delete();
            download.metaFile.delete();
        }

        this.onLog.invoke("fileTransfer remote cancel: tid=" + transferId + " reason=" + reason);
        this.updateItem(new LabelCallback(reason != null ? reason : "", 2), transferId);
        this.onStatus.invoke("对方已取消文件传输");
    }

    // ===== 与 UI/会话生命周期配合 =====

    /**
     * 重连前：取消所有上传；暂停所有下载，保留已接收的部分文件以便续传。
     */
    public void pauseAllForReconnect() {
        ConcurrentHashMap uploads = this.uploads;
        Set uploadIds = ((AbstractMap) uploads).keySet();
        // Keys are copied to a list first, so entries can be removed while looping.
        for (String transferId : (List<String>) CollectionsKt.toList(uploadIds)) {
            OutgoingJob job = (OutgoingJob) uploads.remove(transferId);
            if (job != null) {
                job.cancelled.set(true);
                if (job.deleteSourceOnFinish) {
                    job.file.delete();
                }
            }

            this.updateItem(new ActionCallback(2), transferId);
        }

        ConcurrentHashMap downloads = this.downloads;
        Set downloadIds = ((AbstractMap) downloads).keySet();
        for (String transferId : (List<String>) CollectionsKt.toList(downloadIds)) {
            IncomingJob job = (IncomingJob) downloads.remove(transferId);
            if (job != null) {
                job.cancelled.set(true);
                // Part and meta files are kept here, so the next onDownloadOffer for the same file
                // can resume from the part file's length.
                job.closeFile(true);
                long savedPartBytes = job.tempFile.length();
                this.onLog.invoke("fileTransfer download paused for reconnect: file=" + job.fileName + " savedPartBytes=" + savedPartBytes);
            }

            this.updateItem(new ActionCallback(3), transferId);
        }
    }

    // ===== 内部辅助 =====

    public void updateItem(Function1 fn, String transferId) {
        ArrayList snapshot;
        synchronized (this.lock) {
            FileTransferItem item = (FileTransferItem) this.items.get(transferId);
            // Unknown IDs, such as rows already trimmed by putItem, are ignored without notifying
            // listeners.
            if (item == null) {
                return;
            }
            this.items.put(transferId, fn.invoke(item));
            // The snapshot is built in itemOrder while locked, and onFilesChanged runs after the
            // lock is released, so listener code does not hold up other threads waiting on lock.
            snapshot = new ArrayList();
            for (String id : (ArrayList<String>) this.itemOrder) {
                FileTransferItem current = (FileTransferItem) this.items.get(id);
                if (current != null) {
                    snapshot.add(current);
                }
            }
        }
        this.onFilesChanged.invoke(snapshot);
    }

    public void putItem(FileTransferItem item) {
        ArrayList snapshot;
        synchronized (this.lock) {
            // Only a new ID is inserted at the front. Putting an existing ID again replaces the
            // row but keeps its position.
            if (!this.items.containsKey(item.getTransferID())) {
                this.itemOrder.add(0, item.getTransferID());
            }

            this.items.put(item.getTransferID(), item);
            // Rows beyond 40 are dropped from the end, which holds the oldest; adding a 41st ID
            // removes the last one from both itemOrder and items.
            while (this.itemOrder.size() > 40) {
                String removedId = (String) this.itemOrder.remove(CollectionsKt.getLastIndex(this.itemOrder));
                this.items.remove(removedId);
            }
            snapshot = new ArrayList();
            for (String id : (ArrayList<String>) this.itemOrder) {
                FileTransferItem current = (FileTransferItem) this.items.get(id);
                if (current != null) {
                    snapshot.add(current);
                }
            }
        }
        this.onFilesChanged.invoke(snapshot);
    }
}
