package com.quarivan.android.net

/** The saved relay hosts that one queryPresence asks about: one endpoint, secret and TLS policy. */
data class RelayQueryGroup(
    @JvmField val endpoint: String,
    @JvmField val authToken: String?,
    @JvmField val deviceIDs: List<String>,
    @JvmField val tlsPolicy: RelayTlsPolicy,
)
