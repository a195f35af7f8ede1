/*
 * A relay chosen for connection: custom relays use system-CA TLS, others are pinned to spkiPins.
 */
package com.quarivan.android.net

data class ResolvedRelay(
    val endpoint: String?,
    val secret: String?,
    val isCustom: Boolean,
    val spkiPins: List<String> = emptyList(),
    val nodeId: String? = null,
) {
    fun tlsPolicy(): RelayTlsPolicy =
        if (isCustom) RelayTlsPolicy.CustomSystemCa else RelayTlsPolicy.BuiltInPinned(spkiPins)
}
