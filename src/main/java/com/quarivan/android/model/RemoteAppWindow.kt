package com.quarivan.android.model

/**
 * One window of a running remote app, as the current-app drawer lists it. command names the app
 * to the host (its app ID); processId is the window's ID as text.
 */
data class RemoteAppWindow(
    val appId: String,
    val appProcessId: String?,
    val appName: String,
    val processId: String,
    val title: String,
    val command: String,
    val updatedAt: String?,
) {
    val uniqueKey: String get() = "$appId/$processId"

    /** Packaging of a Linux host's app (flatpak, snap, usr, local); the host sends none, so null. */
    val linuxAppLabel: String? get() = null

    val iconUrl: String? get() = null

    val iconName: String? get() = null

    val openFallback: String? get() = null

    /** What a close names: the window's ID, as the window may have no title. */
    val unavailableWindowTitle: String get() = processId
}
