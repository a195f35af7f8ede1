/*
 * Carries the settings for one remote connection as an immutable value: relay and direct address
 * fields, access code, stream codec, frame rate, bitrate, color and display options.
 */
package com.quarivan.android.ui

import app.remote.ScreenMode

/**
 * Fields from screenMode onward have defaults, so callers may leave them out, and copy() builds a
 * variant with only chosen fields changed.
 */
data class ConnectParams(
    val useRelay: Boolean,
    val relayUrl: String,
    val deviceID: String,
    val relaySecret: String,
    val directHost: String,
    val directPort: Int,
    val directMediaPort: Int,
    val accessCode: String,
    val codec: String,
    val fps: Int,
    val bitrate: Int,
    val colorMode: String,
    val dynamicRange: String,
    val viewOnly: Boolean,
    val screenMode: ScreenMode = ScreenMode.PHONE,
    val hideMacMenuBar: Boolean = true,
    val privacyOnConnect: Boolean = false,
    val lockOnDisconnect: Boolean = false,
    val localCursorEnabled: Boolean = true,
    val orientationPreference: String = "system",
    val forceAccessCode: Boolean = false,
    val replacesTrustedDeviceID: String? = null,
    val isCustomRelay: Boolean = false,
    val relaySpkiPins: List<String> = emptyList(),
)
