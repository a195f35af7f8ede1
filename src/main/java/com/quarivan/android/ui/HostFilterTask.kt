/*
 * Refreshes host reachability while no session is connected or connecting. Relay query configs are
 * built from the hosts, and non-relay hosts with a nonblank direct address are picked out. Both
 * are handed to `hostListLoader` on the IO dispatcher, and the results are published into the
 * given state holders. `busy` is true during the work.
 */
package com.quarivan.android.ui

import androidx.compose.runtime.MutableState
import com.quarivan.android.data.RecentHostEntry
import app.hosts.HostListBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun hostFilterTask(
    hosts: List<RecentHostEntry>,
    sessionState: SessionUiState,
    busy: MutableState<Boolean>,
    hostStatusMap: MutableState<Map<String, Boolean>>,
    onlineHosts: MutableState<Set<String>>,
    offlineHosts: MutableState<Set<String>>,
) {
    // An empty list or a live or pending session skips probing, but `busy` is still cleared.
    if (hosts.isEmpty() || sessionState.connected || sessionState.connecting) {
        busy.value = false
        return
    }
    busy.value = true
    try {
        val relayConfigs = HostListBuilder.buildRelayConfigs(hosts)
        val directHosts = hosts.filter { !it.useRelay && !it.directHost.isBlank() }
        val (statusResults, probeResults) = withContext(Dispatchers.IO) {
            hostListLoader(relayConfigs, directHosts)
        }
        if (statusResults.isNotEmpty()) {
            // Map plus merges into the old entries, and a new value wins on a key clash.
            hostStatusMap.value = hostStatusMap.value + statusResults
        }
        // The sets are replaced, not merged. For example, probes of ("a", true) and ("b", false)
        // give online {a} and offline {b}.
        if (probeResults.isNotEmpty()) {
            val onlineIds = mutableSetOf<String>()
            val offlineIds = mutableSetOf<String>()
            probeResults.forEach { (id, online) ->
                if (online) onlineIds.add(id) else offlineIds.add(id)
            }
            onlineHosts.value = onlineIds
            offlineHosts.value = offlineIds
        }
    } finally {
        // `busy` is cleared in `finally`, so it resets even on failure or cancellation.
        busy.value = false
    }
}
