/*
 * Starts one async per relay group and one per recent host, all at once, then awaits them. Relay
 * maps merge into an insertion-ordered map, and the probe pairs come back in input order.
 */
package com.quarivan.android.ui

import com.quarivan.android.data.RecentHostEntry
import com.quarivan.android.net.RelayQueryGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.hostMapCollector(
    clients: List<RelayQueryGroup>,
    recentHosts: List<RecentHostEntry>
): Pair<Map<String, Boolean>, List<Pair<String, Boolean>>> {
    val queries = clients.map {
        async { QueryPresenceCoroutine(it) }
    }
    val probes = recentHosts.map {
        async { ReachabilityProbe(it) }
    }

    val merged = linkedMapOf<String, Boolean>()
    for (item in queries.awaitAll()) {
        // Null results are skipped, and later maps overwrite earlier keys.
        item?.let { merged.putAll(it) }
    }
    // probes.awaitAll() 返回 List<Pair<String, Boolean>>
    val probeResults = probes.awaitAll()
    return Pair(merged, probeResults)
}
