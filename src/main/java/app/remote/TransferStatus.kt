package app.remote

/** Which reference gave the parking top: the dock frame or the screen-height fallback. */
enum class TransferStatus {
    DROP_DOCK,
    FALLBACK,
}
