/*
 * Wraps `hostMapCollector` in `coroutineScope`, so its async jobs share one scope: it returns
 * after all finish, and one failure cancels the rest.
 */
package com.quarivan.android.ui

import com.quarivan.android.data.RecentHostEntry
import com.quarivan.android.net.RelayQueryGroup
import kotlinx.coroutines.coroutineScope

internal suspend fun hostListLoader(
    clients: List<RelayQueryGroup>,
    recentHosts: List<RecentHostEntry>
): Pair<Map<String, Boolean>, List<Pair<String, Boolean>>> = coroutineScope {
    hostMapCollector(clients, recentHosts)
}
