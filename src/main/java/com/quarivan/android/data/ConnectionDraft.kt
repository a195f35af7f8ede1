/*
 * Holds one connection's settings as an immutable value. Every field has a default, and
 * @JvmOverloads lets Java callers pass any leading subset of the arguments.
 */
package com.quarivan.android.data

import app.remote.ScreenMode

/**
 * directPort stays a String, so parsing and range checks happen wherever the draft is used. With
 * the defaults, the relay is on and the direct host is a private LAN address.
 */
data class ConnectionDraft @JvmOverloads constructor(
    val useRelay: Boolean = true,
    val deviceID: String = "",
    val directHost: String = "192.168.1.100",
    val directPort: String = "9500",
    val customRelayUrl: String = "",
    val customRelaySecret: String = "",
    val rememberAccessCode: Boolean = false,
    val accessCode: String = "",
    val fps: Int = 60,
    val hdr10: Boolean = false,
    val screenMode: ScreenMode = ScreenMode.PHONE,
    val hideMacMenuBar: Boolean = true,
    val promptAutoReturn: Boolean = true,
    val allAppsHoneycomb: Boolean = true,
    val autoPipOnBackground: Boolean = true,
    val privacyOnConnect: Boolean = false,
    val lockOnDisconnect: Boolean = false,
    val orientationPreference: String = "system",
    val localCursorEnabled: Boolean = true,
    val mapCtrlToCommandOnMac: Boolean = false,
    val viewOnly: Boolean = false,
    // A recent host's saved access code, carried to the connect; not stored with the draft.
    val hasSavedAccessCode: Boolean = false,
    val savedAccessCode: String = "",
)
