package com.quarivan.android.protocol

/**
 * 主机身份变更提示载荷。
 */
data class HostIdentityMismatchInfo(
    val pinKey: String,
    val hostName: String,
    val pinnedFingerprint: String,
    val presentedFingerprint: String,
    val pinnedAtUtc: String
)
