/*
 * Classifies a free-form platform string into a platform kind carrying a display label and noun.
 */
package com.quarivan.android.protocol

enum class HostPlatformKind(val displayLabel: String, val noun: String) {
    MACOS("macOS", "Mac"),
    WINDOWS("Windows", "Windows"),
    LINUX("Linux", "Linux"),
    UNKNOWN("未知", "电脑");

    companion object {
        fun fromPlatformString(raw: String?): HostPlatformKind {
            // Null becomes empty, and lowercasing plus trimming make matching ignore case and
            // surrounding spaces.
            val lower = raw?.lowercase()?.trim().orEmpty()
            return when {
                // Checks run in order using substring matches, so " Darwin 23 " gives MACOS.
                lower.isEmpty() -> UNKNOWN
                "mac" in lower || "darwin" in lower -> MACOS
                "windows" in lower -> WINDOWS
                "linux" in lower -> LINUX
                else -> UNKNOWN
            }
        }
    }
}
