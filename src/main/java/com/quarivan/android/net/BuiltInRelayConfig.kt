/*
 * Versioned list of relay nodes, with a derived pick of the primary node.
 */
package com.quarivan.android.net

data class BuiltInRelayConfig(
    val manifestVersion: Long,
    val nodes: List<BuiltInRelayNode>,
) {
    /**
     * The first node whose role is "primary", in any letter case, else the first node; throws
     * NoSuchElementException when nodes is empty.
     */
    val primaryNode: BuiltInRelayNode
        get() = nodes.firstOrNull { it.role.equals("primary", ignoreCase = true) } ?: nodes.first()
}
