@file:JvmName("ByteFormat")

package format

import java.util.Locale

// Sizes and speeds as the transfer sheet shows them.

fun formatSpeed(bytesPerSec: Long): String = app.common.formatSpeed(bytesPerSec)

fun formatBytes(bytes: Long): String = when {
    bytes >= 1024L * 1024L * 1024L -> String.format(Locale.US, "%.1f GB", bytes / (1024.0 * 1024.0 * 1024.0))
    bytes >= 1024L * 1024L -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
    bytes >= 1024L -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
    else -> "$bytes B"
}
