/*
 * TLS modes for a relay: hex SPKI pins, or system CAs.
 */
package com.quarivan.android.net

sealed class RelayTlsPolicy {
    data class BuiltInPinned(val spkiPinsHex: List<String>) : RelayTlsPolicy()
    data object CustomSystemCa : RelayTlsPolicy()
}
