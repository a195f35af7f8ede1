/*
 * Pairs a reason with an optional device ID; the nanoTime nonce keeps otherwise equal prompts
 * unequal.
 */
package com.quarivan.android.ui

data class AccessCodeFallbackPrompt(
    val reason: String,
    val replacesTrustedDeviceID: String? = null,
    val nonce: Long = System.nanoTime()
)
