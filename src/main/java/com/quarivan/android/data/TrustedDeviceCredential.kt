package com.quarivan.android.data

import java.util.Base64

/**
 * Credential of a device trusted by a pinned host. The 32-byte device secret is kept as base64;
 * [toString] redacts it.
 */
data class TrustedDeviceCredential(
    val pinKey: String,
    val hostIdentityKeyB64: String,
    val fingerprintUi: String,
    val trustedDeviceID: String,
    val deviceSecretB64: String,
    val pairedAtUtc: String,
    val lastUsedAtUtc: String,
) {
    /**
     * Null on malformed base64 or on any decoded length other than 32 bytes.
     */
    fun deviceSecretBytes(): ByteArray? =
        runCatching { Base64.getDecoder().decode(deviceSecretB64) }.getOrNull()?.takeIf { it.size == 32 }

    /**
     * Accepts only a 65-byte uncompressed EC point with a leading 0x04; anything else yields null.
     */
    fun hostIdentityKeyBytes(): ByteArray? =
        runCatching { Base64.getDecoder().decode(hostIdentityKeyB64) }.getOrNull()
            ?.takeIf { it.size == 65 && it[0] == 0x04.toByte() }

    override fun toString(): String =
        "TrustedDeviceCredential(pinKey=$pinKey, trustedDeviceID=$trustedDeviceID, secret=redacted)"
}
