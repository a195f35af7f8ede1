/*
 * Marks a transfer item completed or failed from a remote result. The item's own speed is kept
 * unless a positive override is given.
 */
package app.hosts

import com.quarivan.android.net.FileTransferItem

internal class TransferResultMapper(
    private val speedOverride: Long,
    private val savedPath: String?,
    private val errorMessage: String?,
    private val success: Boolean,
) : (FileTransferItem) -> FileTransferItem {
    /**
     * On failure the byte count stays as it is, and a null message falls back to the remote-check
     * text.
     */
    override fun invoke(item: FileTransferItem) = item.copy(
        transferredBytes = if (success) item.totalBytes else item.transferredBytes,
        status = if (success) TransferStatus.COMPLETED else TransferStatus.FAILED,
        speedBytesPerSec = if (speedOverride > 0) speedOverride else item.speedBytesPerSec,
        savedPath = if (success) savedPath else null,
        errorMessage = if (success) null else errorMessage ?: "远端校验失败",
    )
}
