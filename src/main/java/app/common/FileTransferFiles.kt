@file:JvmName("ResultKt")

package app.common

import java.io.File
import java.security.MessageDigest
import java.util.Locale

/** Keeps the last path segment, with control characters and separators replaced by '_'. */
fun sanitizeFileName(name: String): String {
    val base = name.substringAfterLast('/').substringAfterLast('\\')
    val clean = base.map { if (it < ' ' || it == '\u007f' || it == ':') '_' else it }.joinToString("").trim()
    return if (clean.isEmpty() || clean == "." || clean == "..") "file" else clean
}

/** Drops empty, "." and ".." segments and absolute roots; null when nothing is left. */
fun sanitizeRelativePath(path: String?): String? {
    if (path == null) return null
    val segments = path.split('/', '\\')
        .map { it.trim() }
        .filter { it.isNotEmpty() && it != "." && it != ".." }
        .map { sanitizeFileName(it) }
    return if (segments.isEmpty()) null else segments.joinToString("/")
}

/** name in dir, or "name (2).ext", "name (3).ext", ... when that is taken. */
fun finalFile(dir: File, name: String): File {
    val first = File(dir, name)
    if (!first.exists()) return first
    val dot = name.lastIndexOf('.')
    val stem = if (dot > 0) name.substring(0, dot) else name
    val ext = if (dot > 0) name.substring(dot) else ""
    var n = 2
    while (true) {
        val candidate = File(dir, "$stem ($n)$ext")
        if (!candidate.exists()) return candidate
        n++
    }
}

/** Stable name of an offer's .part and .meta files: the same checksum and name give the same key. */
fun fileKey(sha256Hex: String, fileName: String): String {
    val digest = MessageDigest.getInstance("SHA-256")
        .digest("${sha256Hex.lowercase(Locale.ROOT)}\n$fileName".toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { "%02x".format(it) }.take(32)
}

/** Lower-case hex SHA-256 of the file's content. */
fun computeSha256(file: File): String {
    val digest = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val read = input.read(buffer)
            if (read <= 0) break
            digest.update(buffer, 0, read)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}

fun formatSpeed(bytesPerSec: Long): String = when {
    bytesPerSec >= 1024L * 1024L -> String.format(Locale.US, "%.1f MB/s", bytesPerSec / (1024.0 * 1024.0))
    bytesPerSec >= 1024L -> String.format(Locale.US, "%.1f KB/s", bytesPerSec / 1024.0)
    else -> "$bytesPerSec B/s"
}
