/*
 * Stores a remembered host connection, either relay or direct, with optional relay, access-code
 * and device details defaulting to empty.
 */
package com.quarivan.android.data

import com.quarivan.android.protocol.QuariVanConstants

/** A recently connected host, reached either through a relay or directly. */
data class RecentHostEntry(
    val id: String,
    val hostName: String,
    val useRelay: Boolean,
    val deviceID: String,
    val directHost: String,
    val directPort: Int,
    val customRelayUrl: String = "",
    val customRelaySecret: String = "",
    val savedAccessCode: String = "",
    val lastConnectedAtMs: Long = 0L,
    val platform: String = "",
    val model: String = "",
    val machineType: String = "",
    val osVersion: String = "",
) {
    /**
     * Any non-empty code counts as saved.
     */
    val hasSavedAccessCode: Boolean get() = savedAccessCode.isNotEmpty()
    /**
     * Relay entries show the normalized device ID, while direct ones join host and port, so "pc"
     * and 8443 give "pc:8443".
     */
    val displayTarget: String
        get() = if (useRelay) QuariVanConstants.normalizeDeviceID(deviceID) else "$directHost:$directPort"
}
