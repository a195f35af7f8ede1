/*
 * Snapshot of one file transfer's state, with a display name and a progress fraction derived from
 * it.
 */
package com.quarivan.android.net

import app.hosts.TransferDirection
import app.hosts.TransferStatus

data class FileTransferItem(
    val transferID: String,
    val fileName: String,
    val relativePath: String? = null,
    val direction: TransferDirection,
    val transferredBytes: Long,
    val totalBytes: Long,
    val status: TransferStatus,
    val resumedFromOffset: Long = 0,
    val speedBytesPerSec: Long = 0,
    val savedPath: String? = null,
    val errorMessage: String? = null,
) {
    val displayName: String
        get() {
            val path = relativePath
            // A null or blank path yields just the file name; path "docs" with "a.txt" gives
            // "docs/a.txt".
            return if (path.isNullOrBlank()) fileName else "$path/$fileName"
        }

    val progress: Float
        get() = if (totalBytes <= 0L) {
            if (status == TransferStatus.COMPLETED) 1f else 0f
        } else {
            (transferredBytes.toFloat() / totalBytes.toFloat()).coerceIn(0f, 1f)
        }
}
