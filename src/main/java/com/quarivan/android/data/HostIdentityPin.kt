/*
 * Stores a pinned host's identity key, as Base64, with its display and timestamp metadata, and
 * checks the key's form when decoding.
 */
package com.quarivan.android.data

import java.util.Base64

data class HostIdentityPin(
    val pinKey: String,
    val hostIdentityKeyB64: String,
    val fingerprintUi: String,
    val hostName: String,
    val platform: String,
    val pinnedAtUtc: String,
    val lastVerifiedAtUtc: String,
) {
    /** Decoded 65-byte SEC1 uncompressed key, or null if malformed. */
    fun hostIdentityKeyBytes(): ByteArray? {
        // Invalid Base64 throws inside runCatching and becomes null.
        val raw = runCatching { Base64.getDecoder().decode(hostIdentityKeyB64) }.getOrNull()
            ?: return null
        // Uncompressed SEC1 is 0x04 followed by two 32-byte coordinates, so 1 + 32 + 32 = 65
        // bytes.
        return if (raw.size == 65 && raw[0].toInt() == 0x04) raw else null
    }
}
