/*
 * Takes a FileTransferItem and, if its status reports active, returns a copy marked TRANSFERRING
 * with the given byte count and speed; otherwise it returns the same item.
 */
package app.hosts

import com.quarivan.android.net.FileTransferItem

class ActiveTransferUpdate(val transferred: Long, val speed: Long) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val item = value as FileTransferItem
        return if (item.status.isActive()) {
            item.copy(
                transferredBytes = transferred,
                status = TransferStatus.TRANSFERRING,
                speedBytesPerSec = speed,
            )
        } else {
            item
        }
    }

}
