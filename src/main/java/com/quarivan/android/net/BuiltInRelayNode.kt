/*
 * One relay node's id, role, endpoint, optional secret and SPKI pin strings.
 */
package com.quarivan.android.net

data class BuiltInRelayNode(
    val id: String,
    val role: String,
    val endpoint: String,
    val secret: String?,
    val spkiPins: List<String>,
)
