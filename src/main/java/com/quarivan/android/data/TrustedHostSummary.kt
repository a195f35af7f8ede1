package com.quarivan.android.data

/** Summary of a pinned host identity and whether a trusted device exists for it. */
data class TrustedHostSummary(
    val pin: HostIdentityPin,
    val hasTrustedDevice: Boolean,
    val trustedDeviceID: String?,
)
