/*
 * Updates a transfer item after the received file's checksum check. Success marks it completed at
 * full size with the destination path; failure marks it failed at the given byte count.
 */
package app.hosts

import com.quarivan.android.net.FileTransferItem

internal class ChecksumResultMapper(
    private val success: Boolean,
    private val transferredBytes: Long,
    private val file: IncomingJob,
    private val speedBytesPerSec: Long,
) : (FileTransferItem) -> FileTransferItem {
    override fun invoke(item: FileTransferItem) = item.copy(
        transferredBytes = if (success) item.totalBytes else transferredBytes,
        speedBytesPerSec = speedBytesPerSec,
        status = if (success) TransferStatus.COMPLETED else TransferStatus.FAILED,
        savedPath = if (success) file.destinationFile.absolutePath else null,
        errorMessage = if (success) null else "SHA-256 校验失败",
    )
}
