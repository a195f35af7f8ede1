package app.remote

/** Which reference gave the parking top: the dock frame or the screen-height fallback. */
enum class TransferStatus(@JvmField val label: String) {
    DROP_DOCK("dockFrame"),
    FALLBACK("screenHeight"),
}
