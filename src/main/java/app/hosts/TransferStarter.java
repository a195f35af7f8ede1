package app.hosts;

import com.quarivan.android.net.FileTransferItem;

import java.io.File;


/**
 * Hashes the file, then announces the upload through resultCallback. Cancellation is checked both
 * before and after hashing, so a cancelled transfer is never announced.
 */
public final class TransferStarter implements Runnable {
    public final FileTransfer service;
    public final boolean deleteSource;
    public final File file;
    public final String id;
    public final String fileName;
    public final String relativePath;
    public final long fileSize;

    public TransferStarter(FileTransfer service, boolean deleteSource, File file, String id, String fileName, String relativePath, long fileSize) {
        this.service = service;
        this.deleteSource = deleteSource;
        this.file = file;
        this.id = id;
        this.fileName = fileName;
        this.relativePath = relativePath;
        this.fileSize = fileSize;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileTransferItem fileTransferItem;
        FileTransferItem fileTransferItem2;
        FileTransfer transferManager = service;
        boolean deleteSource = this.deleteSource;
        File file = this.file;
        String id = this.id;
        String fileName = this.fileName;
        String relativePath = this.relativePath;
        long fileSize = this.fileSize;
        try {
            synchronized (transferManager.lock) {
                fileTransferItem = (FileTransferItem) transferManager.items.get(id);
            }
            // A transfer cancelled before hashing skips the hash entirely. The source file is
            // deleted only when deleteSource is set.
            if ((fileTransferItem != null ? fileTransferItem.getStatus() : null) == TransferStatus.CANCELLED) {
                if (deleteSource) {
                    file.delete();
                    return;
                }
                return;
            }
            String sha256Hex = app.common.ResultKt.computeSha256(file);
            OutgoingJob outgoingJob = new OutgoingJob(id, file, fileName, relativePath, fileSize, sha256Hex, deleteSource);
            // The job is registered before the second check, so a cancel during hashing must also
            // remove it from uploads.
            transferManager.uploads.put(id, outgoingJob);
            // The transfer may have been cancelled while the hash was computed.
            synchronized (transferManager.lock) {
                fileTransferItem2 = (FileTransferItem) transferManager.items.get(id);
            }
            if ((fileTransferItem2 != null ? fileTransferItem2.getStatus() : null) == TransferStatus.CANCELLED) {
                transferManager.uploads.remove(id);
                if (deleteSource) {
                    file.delete();
                    return;
                }
                return;
            }
            // The chunk size sent here must match OutgoingJob.chunkSize, which is fixed at 65536.
            transferManager.sender.invoke(new TransferOffer(id, fileName, relativePath, fileSize, sha256Hex, 65536));
        } catch (Exception e) {
            if (deleteSource) {
                file.delete();
            }
            String message = e.getMessage();
            // Any failure, including in hashing, deletes a flagged source and records a FAILED
            // item. The item carries the exception message, or the fixed text when there is none.
            FileTransferItem failedItem = new FileTransferItem(id, fileName, relativePath, TransferDirection.UPLOAD, 0L, fileSize, TransferStatus.FAILED, 0L, 0L, null, message != null ? message : "文件哈希计算失败");
            transferManager.putItem(failedItem);
        }
    }
}
