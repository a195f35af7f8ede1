package app.hosts

/** State of one file transfer; the sheet colours it by ordinal (2 accent, 3 and 4 danger). */
enum class TransferStatus {
    PENDING,
    TRANSFERRING,
    COMPLETED,
    FAILED,
    CANCELLED;

    fun isActive(): Boolean = this == PENDING || this == TRANSFERRING
}
