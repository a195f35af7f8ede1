/*
 * Turns saved host entries, LAN discovery results and probe outcomes into relay query groups,
 * per-entry route states and a list of discovered hosts not yet saved. Matching uses normalized
 * device ids or trimmed direct addresses.
 */
package app.hosts

import com.quarivan.android.data.RecentHostEntry
import com.quarivan.android.net.RelayConfig
import com.quarivan.android.net.RelayQueryGroup
import com.quarivan.android.protocol.QuariVanConstants

/** 将本地收藏、探测缓存和发现结果归一为设备列表展示与查询输入。 */
object HostListBuilder {
    /**
     * Groups relay entries by endpoint, secret and TLS policy, so each relay is queried once.
     * Entries with an empty id or a blank endpoint are dropped, and duplicate ids are removed. For
     * example, ids A and B on one relay give a single group [A, B].
     */
    fun buildRelayConfigs(entries: List<RecentHostEntry>): List<RelayQueryGroup> = entries
        .filter { it.useRelay }
        .mapNotNull { entry ->
            val deviceId = QuariVanConstants.normalizeDeviceID(entry.deviceID)
            if (deviceId.isEmpty()) return@mapNotNull null
            val relay = RelayConfig.resolve(entry.customRelayUrl, entry.customRelaySecret)
            val endpoint = relay.endpoint?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            Triple(endpoint, relay.secret, relay.tlsPolicy()) to deviceId
        }.groupBy({ it.first }, { it.second }).map { (config, ids) ->
            RelayQueryGroup(config.first, config.second, ids.distinct(), config.third)
        }

    /**
     * Only the LAN and relay online routes count; Offline and Unprobed both count as unreachable.
     */
    fun countReachableHosts(
        entries: List<RecentHostEntry>,
        lanHosts: List<LanDiscoveredHost>,
        directReachableIds: Set<String>,
        directUnreachableIds: Set<String>,
        relayStatuses: Map<String, Boolean>,
    ): Int = entries.count { entry ->
        when (resolveHostRoute(entry, lanHosts, directReachableIds, directUnreachableIds, relayStatuses)) {
            is OnlineLan, is OnlineRelay -> true
            else -> false
        }
    }

    /**
     * A LAN host matching a relay entry's id takes priority over the relay status. Direct entries
     * match LAN hosts by address first, then fall back to probe results.
     */
    fun resolveHostRoute(
        entry: RecentHostEntry,
        lanHosts: List<LanDiscoveredHost>,
        directReachableIds: Set<String>,
        directUnreachableIds: Set<String>,
        relayStatuses: Map<String, Boolean>,
    ): DeviceRowState {
        // Direct entries get an empty id, so they never match LAN hosts by id.
        val deviceId = if (entry.useRelay) QuariVanConstants.normalizeDeviceID(entry.deviceID) else ""
        if (deviceId.isNotEmpty()) {
            val lanHost = lanHosts.firstOrNull { host ->
                val hostDeviceId = host.deviceId?.takeUnless(String::isEmpty) ?: return@firstOrNull false
                QuariVanConstants.normalizeDeviceID(hostDeviceId) == deviceId
            }
            if (lanHost != null) {
                return OnlineLan(lanHost.controlPort, lanHost.host, lanHost.mediaPort)
            }
        }

        if (!entry.useRelay) {
            val directHost = entry.directHost.trim()
            val directLanHost = lanHosts.firstOrNull { it.host == directHost }
            if (directLanHost != null) {
                return OnlineLan(directLanHost.controlPort, directLanHost.host, directLanHost.mediaPort)
            }
            if (directReachableIds.contains(entry.id)) {
                // A probed direct host keeps its stored port, with a fixed media port of 9501.
                return OnlineLan(entry.directPort, directHost, 9501)
            }
            return if (directUnreachableIds.contains(entry.id)) Offline else Unprobed
        }

        if (deviceId.isNotEmpty()) {
            // A relay device with no status yet is Unprobed, not Offline.
            val relayOnline = relayStatuses[deviceId] ?: return Unprobed
            return if (relayOnline) OnlineRelay else Offline
        }
        return Unprobed
    }

    /** 成员排除以归一化 device_id / host 为键；空 device_id 永不参与排除。 */
    fun selectUncoveredLanHosts(
        entries: List<RecentHostEntry>,
        lanHosts: List<LanDiscoveredHost>,
    ): List<LanDiscoveredHost> {
        val coveredRelayIds = entries
            .filter { it.useRelay }
            .map { QuariVanConstants.normalizeDeviceID(it.deviceID) }
            .filter { it.isNotEmpty() }
            .toSet()
        val coveredDirectHosts = entries
            .filter { !it.useRelay }
            .map { it.directHost.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
        // A LAN host is kept unless its id belongs to a relay entry or its address equals a direct
        // entry's host.
        return lanHosts.filter { host ->
            val rawDeviceId = host.deviceId
            val deviceId = rawDeviceId?.let(QuariVanConstants::normalizeDeviceID) ?: ""
            val coveredById = deviceId.isNotEmpty() && deviceId in coveredRelayIds
            !coveredById && host.host !in coveredDirectHosts
        }
    }
}
