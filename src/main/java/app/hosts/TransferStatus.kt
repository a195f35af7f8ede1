package app.hosts

/** State of one file transfer; the sheet colours it by ordinal (2 accent, 3 and 4 danger). */
enum class TransferStatus {
    PENDING,
    TRANSFERRING,
    COMPLETED,
    FAILED,
    CANCELLED;

    fun isActive(): Boolean = this == PENDING || this == TRANSFERRING

    /** The status as the transfer sheet shows it. */
    @JvmField
    val label: String = when (name) {
        "PENDING" -> "等待中"
        "TRANSFERRING" -> "传输中"
        "COMPLETED" -> "已完成"
        "FAILED" -> "失败"
        else -> "已取消"
    }
}
