package app.hosts

enum class TransferDirection {
    UPLOAD,
    DOWNLOAD,
}
