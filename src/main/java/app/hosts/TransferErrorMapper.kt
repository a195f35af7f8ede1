/*
 * Marks a transfer item failed with the exception's message. A null message falls back to a
 * write-failure text when operation is 0 and to a read-failure text otherwise.
 */
package app.hosts

import com.quarivan.android.net.FileTransferItem

internal class TransferErrorMapper(
    private val cause: Exception,
    private val operation: Int,
) : (FileTransferItem) -> FileTransferItem {
    override fun invoke(item: FileTransferItem): FileTransferItem {
        return when (operation) {
            0 -> item.copy(status = TransferStatus.FAILED, errorMessage = cause.message ?: "写入文件失败")
            else -> item.copy(status = TransferStatus.FAILED, errorMessage = cause.message ?: "读取文件失败")
        }
    }
}
