/*
 * Immutable record of one file transfer's identity, direction, byte progress and status.
 */
package com.quarivan.android.ui

data class TransferProgressItem(
    val transferID: String,
    val fileName: String,
    val direction: String,
    val transferredBytes: Long,
    val totalBytes: Long,
    val status: String,
)
